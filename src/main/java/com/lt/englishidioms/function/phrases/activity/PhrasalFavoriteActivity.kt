package com.lt.englishidioms.function.phrases.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.adapter.ViewPagerAdapter
import com.lt.englishidioms.function.phrases.fragment.PhrasalFavoriteFragment
import kotlinx.android.synthetic.main.activity_phrasal_favorite.*

/**
 * The favourited proverbs, verbs and slangs, a tab each. BaseActivity gives this screen a theme
 * without an action bar, so the layout's toolbar takes that place.
 */
class PhrasalFavoriteActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_phrasal_favorite
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.phrases_favorite_title)

        // The fragment's TYPE is its index here: 0 proverbs, 1 verbs, 2 slangs.
        val arrFragment: ArrayList<Fragment> = ArrayList()
        for (type in 0..2) arrFragment.add(PhrasalFavoriteFragment().newInstance(type))
        val arrTitle: ArrayList<String> = arrayListOf(
            getString(R.string.phrases_tab_proverbs),
            getString(R.string.phrases_tab_verbs),
            getString(R.string.phrases_tab_slangs)
        )
        view_pager.adapter = ViewPagerAdapter(supportFragmentManager, arrFragment, arrTitle)
        tab_layout.setupWithViewPager(view_pager)
        // Keeps all three lists alive, so switching tabs never reloads one.
        view_pager.offscreenPageLimit = 2
        Utils.loadAdsBanner(this, adContainer)
    }
}
