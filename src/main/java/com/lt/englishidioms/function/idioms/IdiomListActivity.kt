/*
 * Shows a scrolling list of idioms from one of three sources picked by the launching intent:
 * favorites, a single category, or the full list loaded page by page by offset. onCreate picks the
 * source and asks IdiomsPersenter, which queries the database and calls back into the IdiomsView
 * methods here. showListIdioms and showListIdiomFavorite build a new adapter over the returned
 * list, and showidiomsLoadMore appends to that same list. Taps come back through IdiomsListener:
 * showDetail opens a detail dialog and setFavorite flips the stored flag.
 */
package com.lt.englishidioms.function.idioms

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.adapter.EndlessRecyclerOnScrollListener
import com.lt.englishidioms.function.idioms.adapter.IdiomsAdapter
import com.lt.englishidioms.function.search.SearchActivity
import com.lt.englishidioms.function.translate.TranslateDialogFragment
import com.lt.englishidioms.model.Categories
import com.lt.englishidioms.model.Idioms
import com.lt.englishidioms.model.Language

import kotlinx.android.synthetic.main.activity_base.*

class IdiomListActivity : BaseActivity(), IdiomsView, IdiomsAdapter.IdiomsListener {
    lateinit var idiomsPresenter: IdiomsPersenter
    lateinit var arrIdioms: ArrayList<Idioms>

    lateinit var adapter: IdiomsAdapter
    // 0 means the full paged list and 1 means a category. showListIdioms attaches the load-more
    // listener only while this is 0.
    var TYPE_IDIOMS: Int = 0

    private var language: Language? = null

    override fun getLayoutId(): Int  = R.layout.activity_base

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        language = mySharePreference.getLanguageTarget()

        title = getString(R.string.idioms_dictionary)

        idiomsPresenter = IdiomsPersenter(this, this)
        arrIdioms = ArrayList()

        btn_favorite.visibility = View.VISIBLE

        // Only the presence of each extra is checked, and the value passed with "FAVORITE" is
        // never read. If both extras are present, favorites wins.
        if (intent.hasExtra("FAVORITE")) {
            title = getStr(R.string.favorite)
            getFavorite()

            btn_favorite.visibility = View.GONE
        } else if (intent.hasExtra("CATEGORY")) {
            val item = intent.getSerializableExtra("CATEGORY") as Categories

            title = item.catName

            // This must be set before getIdiomsByCat, because the presenter calls showListIdioms
            // inside that call and showListIdioms reads this value.
            TYPE_IDIOMS = 1

            getIdiomsByCat(item.id)
        } else {
            getDataIdioms(0)
        }

        Utils.loadAdsBanner(this, adContainer)

        // Each click starts a new instance of this activity in favorites mode.
        btn_favorite.setOnClickListener {
            startActivity(
                Intent(this, IdiomListActivity::class.java).putExtra(
                     "FAVORITE",   999
                )
            )
        }
    }

    private fun getIdiomsByCat(i: Int) {
        idiomsPresenter.getListIdiomWithCat(i)
    }

    private fun getFavorite() {
        idiomsPresenter.getListIdiomsFavorite()
    }

    fun getDataIdioms(offset: Int) {
        idiomsPresenter.getListIdiom(offset)
    }

    // Receives the first page (offset 0) or a whole category. The list passed in becomes the
    // adapter's backing list, so later appends to it show up in the adapter.
    override fun showListIdioms(arrIdioms: ArrayList<Idioms>) {
        this.arrIdioms = arrIdioms

        adapter =
            IdiomsAdapter(
                arrIdioms,
                this, this
            )

        val mLayoutManager = LinearLayoutManager(this)
        rcv_base.layoutManager = mLayoutManager
        rcv_base.itemAnimator = DefaultItemAnimator()
        rcv_base.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))
        rcv_base.adapter = adapter
        if(TYPE_IDIOMS == 0) {
            // The closure's arrIdioms is this call's parameter, the same object as this.arrIdioms,
            // which showidiomsLoadMore grows. Passing its size as the offset therefore moves
            // forward each page: with 40 rows loaded, the next request uses offset 40, and the
            // presenter routes it to showidiomsLoadMore.
            rcv_base.addOnScrollListener(object : EndlessRecyclerOnScrollListener(mLayoutManager) {
                override fun onLoadMore(current_page: Int) {
                    Log.d("OnLoadMore: Page -> ", current_page.toString())
                    Log.d("OnLoadMore: Size ->", arrIdioms.size.toString())

                    getDataIdioms(arrIdioms.size)
                }
            })
        }
    }

    override fun showDetail(idiom: Idioms) {
        Utils.displayAds()

        DetaiIdiomFragment().newInstance(idiom)
            .show(supportFragmentManager, "detailWordFragment")
    }

    // The branch follows the flag the tapped item holds. Only the database is written, and
    // idiom.favorite itself is not changed here.
    override fun setFavorite(idiom: Idioms) {
        if (idiom.favorite == 1) {
            idiomsPresenter.setFavorite(idiom.IID, 0)
            Toast.makeText(this, getString(R.string.remove_favorite), Toast.LENGTH_SHORT).show()
        } else {
            idiomsPresenter.setFavorite(idiom.IID, 1)
            Toast.makeText(this, getString(R.string.add_favorite), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        return true
    }



    // An empty result leaves the list and adapter untouched, so reaching the end of the data
    // changes nothing.
    override fun showidiomsLoadMore(arrIdioms: ArrayList<Idioms>) {
        if (arrIdioms.isNotEmpty()) {
            val prevSize: Int = this.arrIdioms.size
            this.arrIdioms.addAll(arrIdioms)
            // For example, with 20 rows already loaded and 20 added, the range is start 20,
            // count 20.
            val insertedCount: Int = this.arrIdioms.size - prevSize
            Log.d("prevSize", prevSize.toString())
            Log.d("newPositionPosition", insertedCount.toString())
            // This is deferred with post because the load is triggered from inside a RecyclerView
            // scroll callback, where adapter change notifications are not allowed.
            rcv_base.post {
                adapter.notifyItemRangeInserted(
                   prevSize,
                    insertedCount
                )
            }
        }
    }

    // The favorites path shows the empty message when no rows come back. It attaches no load-more
    // listener, so all favorites arrive from one query.
    override fun showListIdiomFavorite(arrIdioms: ArrayList<Idioms>) {
        if (arrIdioms.size > 0) {
            tv_message_empty.visibility = View.GONE
        } else {
            tv_message_empty.visibility = View.VISIBLE
        }

        this.arrIdioms = arrIdioms

        adapter =
            IdiomsAdapter(
                arrIdioms,
                this, this
            )
        val mLayoutManager = LinearLayoutManager(this)
        rcv_base.layoutManager = mLayoutManager
        rcv_base.setHasFixedSize(true)
        rcv_base.itemAnimator = DefaultItemAnimator()
        rcv_base.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))
        rcv_base.adapter = adapter
    }

    // Handled items return true to consume the event. Everything else goes to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                startActivity(
                    Intent(this, SearchActivity::class.java)
                        .putExtra(
                            Configs.TYPE,
                            "IDIOMS"
                        )
                )

                true
            }
            R.id.action_open_translate -> {
                TranslateDialogFragment().show(supportFragmentManager, "translateDialogFragment")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
