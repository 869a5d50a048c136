/*
 * Pages through verb flashcards, starting at a deck position taken from the launching intent.
 * onCreate asks the presenter for the first batch, which arrives through showListVerbs. The pager
 * adapter is built over arrVerbsFull itself, so later batches appended to that list show up once
 * the adapter is notified.
 */
package com.lt.englishidioms.function.phrases.phrasal_flashcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.AppLog
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.phrases.PhrasesPersenter
import com.lt.englishidioms.function.phrases.PhrasesView
import com.lt.englishidioms.function.translate.TranslateDialogFragment
import com.lt.englishidioms.model.Verbs
import kotlinx.android.synthetic.main.activity_proverb_card.*

class PhrasalCardActivity : BaseActivity(), PhrasesView {
    // This list is shared with the pager adapter by reference; it grows by appended batches and is
    // never cleared here.
    lateinit var arrVerbsFull: ArrayList<Verbs>
    // Deck index of the first card; later batches are fetched at this value plus the number of
    // cards already loaded.
    var position = 0
    lateinit var phraPresenter: PhrasesPersenter

    override fun getLayoutId(): Int {
        return R.layout.activity_proverb_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrVerbsFull = ArrayList()
        title = "Phrasal Flashcards"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        Utils.loadAdsBanner(this, adContainer)
        phraPresenter = PhrasesPersenter(this, this)
        // Defaults to 0 when no POSITION extra was supplied.
        position = intent.getIntExtra("POSITION", 0)
        AppLog.log("POSITION", position.toString())
        phraPresenter.getListVerbsCard(position)
    }

    override fun showListVerbs(arrVerbs: ArrayList<Verbs>) {
        arrVerbsFull.addAll(arrVerbs)
        val adapter = PhrasalCardActivityPagerAdapter(supportFragmentManager, arrVerbsFull)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(i: Int, v: Float, i2: Int) {

            }

            override fun onPageSelected(i: Int) {
                // More cards load only when the last page is selected. For example, with 20 cards
                // from position 5, selecting index 19 calls getListVerbs(25), after the last card.
                if (i == arrVerbsFull.size - 1) {
                    val verbsList = DBQuery(this@PhrasalCardActivity).getListVerbs(position + arrVerbsFull.size)
                    // If the query returns nothing, the list is unchanged, and selecting the last
                    // page again repeats the same query.
                    arrVerbsFull.addAll(verbsList)
                    // This is needed so the pager rereads getCount and shows the appended cards.
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // The shared main menu is reused, with this one item hidden on this screen.
        menu.findItem(R.id.action_our_app).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_open_translate) {
            TranslateDialogFragment().show(supportFragmentManager, "translateDialogFragment")
            return true
        }
        // Other items, including the home-up arrow enabled in onCreate, fall through to the
        // superclass.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Opens the cards at this verb: its place in the deck is the POSITION the cards start from. */
        fun openAt(context: Context, verb: Verbs) {
            context.startActivity(
                Intent(context, PhrasalCardActivity::class.java)
                    .putExtra("POSITION", DBQuery(context).getVerbPosition(verb.verbID))
            )
        }
    }
}
