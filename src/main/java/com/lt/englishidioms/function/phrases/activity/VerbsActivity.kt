/*
 * Hosts two swipeable tabs, one for verbs and one for phrasal verbs, in a ViewPager driven by
 * ViewPagerAdapter. The activity also loads a banner ad and shows a favorites button that opens
 * PhrasalFavoriteActivity. Its toolbar menu opens a translate dialog or a search screen tagged
 * "VERBS".
 */
package com.lt.englishidioms.function.phrases.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.adapter.ViewPagerAdapter
import com.lt.englishidioms.function.phrases.fragment.PhrasalVerbsFragment
import com.lt.englishidioms.function.phrases.fragment.VerbFragment
import com.lt.englishidioms.function.search.SearchActivity
import com.lt.englishidioms.function.translate.TranslateDialogFragment
import kotlinx.android.synthetic.main.activity_verbs.*

class VerbsActivity : BaseActivity() {
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "1800 " + " Verbs + Phrasal Verb"
        initTabLayout()
        Utils.loadAdsBanner(this, adContainer)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verbs
    }

    // The fragment list and the title list are paired by index, so both lists must keep the same
    // order and length.
    private fun initTabLayout() {
        val arrFragment: ArrayList<Fragment> = ArrayList()
        arrFragment.add(VerbFragment())
        arrFragment.add(PhrasalVerbsFragment())
        val arrTitle: ArrayList<String> = ArrayList()
        arrTitle.add("Verbs")
        arrTitle.add("Phrasal Verbs")

        viewPagerAdapter =
            ViewPagerAdapter(supportFragmentManager, arrFragment, arrTitle)
        view_pager.adapter = viewPagerAdapter
        tab_layout.setupWithViewPager(view_pager)
        // With a limit of 2 and only two pages, both fragments stay alive while the user swipes.
        view_pager.offscreenPageLimit = 2
        // Keeps the selected tab in step with swipes on the ViewPager.
        view_pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout))
        btn_favorite.visibility = View.VISIBLE
        btn_favorite.setOnClickListener {
            startActivity(Intent(this, PhrasalFavoriteActivity::class.java))
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_open_translate -> {
                TranslateDialogFragment().show(supportFragmentManager, "translateDialogFragment")
                return true
            }
            R.id.action_search ->{
                // The search screen receives "VERBS" under Configs.TYPE.
                startActivity(Intent(this, SearchActivity::class.java).putExtra(Configs.TYPE,"VERBS"))
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
