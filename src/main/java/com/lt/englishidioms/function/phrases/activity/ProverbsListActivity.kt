/*
 * Shows a scrolling list of proverbs that loads more rows as the user scrolls, using
 * PhrasesPersenter as the data source. getDataProverbs asks the presenter for rows starting at an
 * offset, and the presenter answers through the PhrasesView callbacks. showListProverbs builds the
 * RecyclerView and keeps the list it receives as the backing list. showListProverbsLoadMore
 * appends later pages to that same list, so it needs showListProverbs to have run first. Row
 * clicks and favorite toggles come back from ProverbsAdapter through ProverbListener.
 */
package com.lt.englishidioms.function.phrases.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.phrases.PhrasesPersenter
import com.lt.englishidioms.function.phrases.PhrasesView
import com.lt.englishidioms.function.phrases.adapter.ProverbsAdapter
import com.lt.englishidioms.function.phrases.proverbs_flashcard.ProverbsCardActivity
import com.lt.englishidioms.function.adapter.EndlessRecyclerOnScrollListener
import com.lt.englishidioms.function.search.SearchActivity
import com.lt.englishidioms.function.translate.TranslateDialogFragment
import com.lt.englishidioms.model.Proverbs
import kotlinx.android.synthetic.main.activity_base.*

class ProverbsListActivity : BaseActivity(), PhrasesView, ProverbsAdapter.ProverbListener {
    lateinit var phraPresenter: PhrasesPersenter
    lateinit var adapter : ProverbsAdapter
    // Shared by the adapter and the load-more path; it is first assigned in showListProverbs.
    lateinit var arrProverbs: ArrayList<Proverbs>

    override fun getLayoutId(): Int {
        return R.layout.activity_base
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "500 " + getString(R.string.english_proverbs)
        phraPresenter = PhrasesPersenter(this, this)
        // The first request starts at offset 0; later offsets come from the scroll listener.
        getDataProverbs(0)
        Utils.loadAdsBanner(this, adContainer)
        btn_change_to_card.visibility = View.VISIBLE
        btn_change_to_card.setOnClickListener {
            // The first visible index is passed under the POSITION extra to the flashcard screen.
            val manager = rcv_base.layoutManager as LinearLayoutManager
            val position = manager.findFirstVisibleItemPosition()
            var intent = Intent(this, ProverbsCardActivity::class.java)
            intent.putExtra("POSITION", position)
            startActivity(intent)
        }
        btn_favorite.visibility = View.VISIBLE
        btn_favorite.setOnClickListener {
            startActivity(Intent(this, PhrasalFavoriteActivity::class.java))
        }
    }

    internal fun getDataProverbs(offset: Int) {
        phraPresenter.getListProverbs(offset)
    }
    override fun proverbClick(proverb: Proverbs) {
        Utils.displayAds()
        DetaiIProverbFragment().newInstance(proverb).show(supportFragmentManager, "detailWordFragment")
    }

    // Sends the opposite of the current favorite flag to the presenter, keyed by PVID: a flag of 1
    // sends 0, and any other value sends 1.
    override fun setFavorite(proverb: Proverbs) {
        if (proverb.favorite == 1) {
            phraPresenter.setFavoriteProverbs(proverb.PVID, 0)
            Toast.makeText(this, getStr(R.string.remove_favorite), Toast.LENGTH_SHORT).show()
        } else {
            phraPresenter.setFavoriteProverbs(proverb.PVID, 1)
            Toast.makeText(this, getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()

        }
    }

    // Sets up the RecyclerView and its adapter for the list the presenter returns.
    override fun showListProverbs(arrProverbs: ArrayList<Proverbs>) {
        this.arrProverbs = arrProverbs
        this.adapter = ProverbsAdapter(arrProverbs, this, this)
        var manager = LinearLayoutManager(this)
        rcv_base.layoutManager = manager
        rcv_base.setHasFixedSize(true)
        rcv_base.itemAnimator = DefaultItemAnimator()
        rcv_base.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        rcv_base.adapter = adapter
        // Each time the listener asks for more, the current list size is used as the next offset.
        // For example, after 20 rows are loaded, the next request starts at offset 20.
        rcv_base.addOnScrollListener(object:EndlessRecyclerOnScrollListener(manager){
            override fun onLoadMore(current_page: Int) {
                Log.d("OnLoadMore: Page -> ",current_page.toString())
                Log.d("OnLoadMore: Size ->", arrProverbs.size.toString())
                getDataProverbs(arrProverbs.size)
            }
        })
    }

    // An empty page changes nothing.
    override fun showListProverbsLoadMore(arrProverbs: ArrayList<Proverbs>) {
        if (arrProverbs.isNotEmpty()){
            // prevSize is the index where new rows begin, and insertedCount is how many rows were
            // added. For example, 20 existing rows plus 15 new rows notify the range (20, 15).
            var prevSize = this.arrProverbs.size
            this.arrProverbs.addAll(arrProverbs)
            var insertedCount =  this.arrProverbs.size - prevSize
            Log.d("prevSize",prevSize.toString())
            Log.d("newPositionPosition",insertedCount.toString())

            // The notification is posted so it runs after the current scroll or layout pass.
            // RecyclerView rejects adapter changes made during that pass.
            rcv_base.post { adapter.notifyItemRangeInserted(prevSize,insertedCount) }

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
                // The search screen receives "PROVERBS" under Configs.TYPE.
                startActivity(Intent(this, SearchActivity::class.java).putExtra(Configs.TYPE,"PROVERBS"))
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
