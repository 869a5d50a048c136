package com.lt.englishidioms.function.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(
    fm: FragmentManager,
    private val arrFragment: ArrayList<Fragment>,
    private val titleFragment: ArrayList<out String?>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Return the fragment for the tab position
        return arrFragment[position]
    }

    override fun getCount(): Int {
        // Return the total number of tabs
        return arrFragment.size
    }

    // Define the tab titles based on position
    override fun getPageTitle(position: Int): CharSequence? {
        // titleFragment needs an entry for every fragment position, or this index throws.
        return titleFragment[position]
    }
}
