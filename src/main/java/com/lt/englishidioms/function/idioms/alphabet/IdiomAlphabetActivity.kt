package com.lt.englishidioms.function.idioms.alphabet

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.baseclass.IItemClickListener
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.adapter.EndlessRecyclerOnScrollListener
import com.lt.englishidioms.function.idioms.DetaiIdiomFragment
import com.lt.englishidioms.function.idioms.IdiomsPersenter
import com.lt.englishidioms.function.idioms.IdiomsView
import com.lt.englishidioms.function.idioms.adapter.IdiomsAdapter
import com.lt.englishidioms.function.idioms.adapter.NameAdapter
import com.lt.englishidioms.model.Idioms
import kotlinx.android.synthetic.main.activity_alphabet.*

/** A grid of the letters A to Z; a tap lists the idioms starting with that letter, paged. */
class IdiomAlphabetActivity : BaseActivity(), IdiomsView, IdiomsAdapter.IdiomsListener, IItemClickListener {
    private val arrLetters = ('A'..'Z').map { it.toString() }
    private var letter = arrLetters[0]

    lateinit var idiomsPresenter: IdiomsPersenter
    lateinit var arrIdioms: ArrayList<Idioms>
    lateinit var adapter: IdiomsAdapter
    lateinit var layoutManager: LinearLayoutManager

    override fun getLayoutId(): Int = R.layout.activity_alphabet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        idiomsPresenter = IdiomsPersenter(this, this)

        rcv_alphabet.layoutManager = GridLayoutManager(this, 7)
        rcv_alphabet.adapter = NameAdapter(arrLetters, this)

        layoutManager = LinearLayoutManager(this)
        rcv_idioms.layoutManager = layoutManager
        rcv_idioms.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))

        itemClickPos(0)
        Utils.loadAdsBanner(this, adContainer)
    }

    // A letter tapped: its first page replaces the list.
    override fun itemClickPos(pos: Int) {
        letter = arrLetters[pos]
        title = getString(R.string.idioms_title_alphabet, letter)
        idiomsPresenter.getListIdiomAlphabet(letter, 0)
    }

    override fun showListIdioms(arrIdioms: ArrayList<Idioms>) {
        this.arrIdioms = arrIdioms
        adapter = IdiomsAdapter(arrIdioms, this, this)
        rcv_idioms.adapter = adapter
        // A fresh listener for each letter, so its page count starts again.
        rcv_idioms.clearOnScrollListeners()
        rcv_idioms.addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                // The offset is the number of rows already loaded.
                idiomsPresenter.getListIdiomAlphabet(letter, this@IdiomAlphabetActivity.arrIdioms.size)
            }
        })
    }

    override fun showidiomsLoadMore(arrIdioms: ArrayList<Idioms>) {
        if (arrIdioms.isNotEmpty()) {
            val prevSize = this.arrIdioms.size
            this.arrIdioms.addAll(arrIdioms)
            // Posted: RecyclerView rejects notifies made inside its scroll callback.
            val shown = adapter
            rcv_idioms.post { shown.notifyItemRangeInserted(prevSize, arrIdioms.size) }
        }
    }

    override fun showDetail(idiom: Idioms) {
        Utils.displayAds()
        DetaiIdiomFragment().newInstance(idiom).show(supportFragmentManager, "detailWordFragment")
    }

    override fun setFavorite(idiom: Idioms) {
        idiomsPresenter.setFavorite(idiom.IID, if (idiom.favorite == 1) 0 else 1)
        Utils.toastFavorite(this, idiom.favorite)
    }
}
