/*
 * Supplies the slang detail pages to a ViewPager, creating a fresh SlangFragment for each list
 * position and resuming only the visible page.
 */
package com.lt.englishidioms.function.phrases.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.lt.englishidioms.function.phrases.activity.SlangFragment
import com.lt.englishidioms.model.Slangs

import java.util.ArrayList

class SlangViewpager(fm: FragmentManager, private var arrayListSlang: ArrayList<Slangs>) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        val fragment = SlangFragment()
        val slang = arrayListSlang.get(position)
        return fragment.newInstance(slang)
    }

    override fun getCount(): Int {
        return arrayListSlang.size
    }

    /**
     * Reporting every page as gone makes the pager rebuild its pages after notifyDataSetChanged
     * instead of keeping old fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
