package com.lt.englishidioms.function.phrases.proverbs_flashcard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.phrases.PhrasesPersenter
import com.lt.englishidioms.function.phrases.PhrasesView
import com.lt.englishidioms.model.Proverbs
import kotlinx.android.synthetic.main.activity_proverb_card.*

/** One proverb a page, from the "POSITION" extra on; more load when the last page is reached. */
class ProverbsCardActivity : BaseActivity(), PhrasesView {
    val arrProverbs = ArrayList<Proverbs>()
    private var position = 0
    lateinit var phraPresenter: PhrasesPersenter
    private lateinit var adapter: ProverbsCardPagerAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_proverb_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.phrases_proverb_cards)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        Utils.loadAdsBanner(this, adContainer)
        phraPresenter = PhrasesPersenter(this, this)
        // The list passes -1 when no row is visible; the cards then start at the first proverb.
        position = maxOf(intent.getIntExtra("POSITION", 0), 0)
        adapter = ProverbsCardPagerAdapter(supportFragmentManager, arrProverbs)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                if (i == arrProverbs.size - 1) loadCards()
            }
        })
        loadCards()
    }

    // The next cards start where the loaded ones end. The presenter answers offset 0 with
    // showListProverbs and any other with showListProverbsLoadMore; both append here.
    private fun loadCards() {
        phraPresenter.getListProverbs(position + arrProverbs.size)
    }

    override fun showListProverbs(arrProverbs: ArrayList<Proverbs>) {
        showListProverbsLoadMore(arrProverbs)
    }

    override fun showListProverbsLoadMore(arrProverbs: ArrayList<Proverbs>) {
        this.arrProverbs.addAll(arrProverbs)
        adapter.notifyDataSetChanged()
    }

    class ProverbsCardPagerAdapter(fm: FragmentManager, private val arrProverbs: ArrayList<Proverbs>) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = ProverbCardFragment().newInstance(arrProverbs[position])

        override fun getCount(): Int = arrProverbs.size
    }
}
