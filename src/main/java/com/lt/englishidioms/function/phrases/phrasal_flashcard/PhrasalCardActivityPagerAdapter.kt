/*
 * Builds one FragmentFlashCard page per verb from the list the activity hands in and keeps
 * appending to, so getCount follows that list after each notifyDataSetChanged; only the visible
 * page reaches the resumed state.
 */
package com.lt.englishidioms.function.phrases.phrasal_flashcard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lt.englishidioms.model.Verbs

class PhrasalCardActivityPagerAdapter(fm: FragmentManager, var arrListVerbs: ArrayList<Verbs>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        val frag = FragmentFlashCard()
        val verbs = arrListVerbs.get(position)
        return frag.newInstance(verbs)
    }

    override fun getCount(): Int {
        return arrListVerbs.size
    }

}
