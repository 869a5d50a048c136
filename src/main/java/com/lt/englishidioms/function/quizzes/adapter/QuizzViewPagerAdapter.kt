/*
 * Gives a ViewPager one FragmentQuizz page per question, in list order. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package com.lt.englishidioms.function.quizzes.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lt.englishidioms.function.quizzes.FragmentQuizz
import com.lt.englishidioms.model.Quizzes

/**
 * One question page (FragmentQuizz) a Quizzes.
 */
class QuizzViewPagerAdapter(fm: FragmentManager, private val arrListQuizz: ArrayList<Quizzes>) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Position matches list index, so the third question becomes page 2.
        return FragmentQuizz().newInstance(arrListQuizz[position])
    }

    override fun getCount(): Int {
        return arrListQuizz.size
    }
}
