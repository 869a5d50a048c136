/*
 * Shows every slang as a swipeable page, using the proverb card layout with its pager and ad
 * banner. The presenter loads the list and calls back showListSlang, which sets the pager adapter.
 * The banner is loaded separately in onCreate.
 */
package com.lt.englishidioms.function.slang

import android.os.Bundle
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.phrases.PhrasesPersenter
import com.lt.englishidioms.function.phrases.PhrasesView
import com.lt.englishidioms.function.phrases.adapter.SlangViewpager
import com.lt.englishidioms.model.Slangs
import kotlinx.android.synthetic.main.activity_proverb_card.*

/** The slangs, one SlangFragment page each, in the pager and banner layout of the card screens. */
class SlangsActivity : BaseActivity(), PhrasesView {

    override fun getLayoutId(): Int {
        return R.layout.activity_proverb_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.phrases_slang_title)
        // The presenter is not stored; its result comes back through showListSlang.
        PhrasesPersenter(this, this).getListSlangs()
        Utils.loadAdsBanner(this, adContainer)
    }

    override fun showListSlang(arrSlangs: ArrayList<Slangs>) {
        // Setting a new adapter replaces any pages already shown.
        viewPager.adapter = SlangViewpager(supportFragmentManager, arrSlangs)
    }
}
