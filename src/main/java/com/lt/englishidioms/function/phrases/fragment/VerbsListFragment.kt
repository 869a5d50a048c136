package com.lt.englishidioms.function.phrases.fragment

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseFragment
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.adapter.EndlessRecyclerOnScrollListener
import com.lt.englishidioms.function.phrases.PhrasesPersenter
import com.lt.englishidioms.function.phrases.PhrasesView
import com.lt.englishidioms.function.phrases.adapter.VerbsAdapter
import com.lt.englishidioms.function.phrases.phrasal_flashcard.PhrasalCardActivity
import com.lt.englishidioms.model.Verbs
import kotlinx.android.synthetic.main.fragment_verbs.*

/** A tab of VerbsActivity: the verbs of one type (0 verbs, 1 phrasal verbs), a page more on scroll. */
abstract class VerbsListFragment(private val type: Int) : BaseFragment(), PhrasesView, VerbsAdapter.VerbListener {
    lateinit var phraPresenter: PhrasesPersenter
    lateinit var adapter: VerbsAdapter
    lateinit var arrVerbs: ArrayList<Verbs>

    override fun getLayoutId(): Int {
        return R.layout.fragment_verbs
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        phraPresenter = PhrasesPersenter(this, requireActivity())
        phraPresenter.getListVerbsByType(type, 0)
    }

    override fun showListVerbs(arrVerbs: ArrayList<Verbs>) {
        // Load-more appends into this list, so it stays the adapter's backing data.
        this.arrVerbs = arrVerbs
        adapter = VerbsAdapter(arrVerbs, this)
        val manager = LinearLayoutManager(requireActivity())
        rcv_verbs.layoutManager = manager
        rcv_verbs.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        rcv_verbs.adapter = adapter
        rcv_verbs.addOnScrollListener(object : EndlessRecyclerOnScrollListener(manager) {
            override fun onLoadMore(current_page: Int) {
                // The next page starts at the number of rows already loaded.
                phraPresenter.getListVerbsByType(type, arrVerbs.size)
            }
        })
    }

    override fun showListVerbsLoadMore(arrIVerbs: ArrayList<Verbs>) {
        // An empty page appends nothing, so scrolling past the last verb is a no-op.
        if (arrIVerbs.isNotEmpty()) {
            val prevSize = arrVerbs.size
            arrVerbs.addAll(arrIVerbs)
            // Posted, because RecyclerView rejects notifications made inside its scroll callback.
            rcv_verbs.post { adapter.notifyItemRangeInserted(prevSize, arrIVerbs.size) }
        }
    }

    override fun setFavorite(verb: Verbs) {
        // The adapter calls this before it flips the row, so `favorite` is still the old value.
        phraPresenter.setFavoriteVerbs(verb.verbID, if (verb.favorite == 1) 0 else 1)
        Utils.toastFavorite(requireActivity(), verb.favorite)
    }

    override fun showDetailVerb(verb: Verbs) {
        PhrasalCardActivity.openAt(requireActivity(), verb)
    }
}
