/*
 * Shows one kind of favourite, chosen by the TYPE argument, in a RecyclerView. onViewCreated asks
 * PhrasesPersenter for the favourites, and the presenter calls back showListProverbs,
 * showListVerbs or showListSlang, each of which builds the matching adapter. The adapters report
 * star and row taps through the three listener interfaces. A star change is written through the
 * presenter, which sends no view callback, so the list is not reloaded afterwards.
 */
package com.lt.englishidioms.function.phrases.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseFragment
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.phrases.PhrasesPersenter
import com.lt.englishidioms.function.phrases.PhrasesView
import com.lt.englishidioms.function.phrases.activity.DetaiIProverbFragment
import com.lt.englishidioms.function.phrases.adapter.ProverbsAdapter
import com.lt.englishidioms.function.phrases.adapter.SlangsAdapter
import com.lt.englishidioms.function.phrases.adapter.VerbsAdapter
import com.lt.englishidioms.function.phrases.phrasal_flashcard.PhrasalCardActivity
import com.lt.englishidioms.model.Proverbs
import com.lt.englishidioms.model.Slangs
import com.lt.englishidioms.model.Verbs
import kotlinx.android.synthetic.main.fragment_favorite.*

/**
 * A tab of PhrasalFavoriteActivity: the favourited rows of one kind (TYPE 0 proverbs, 1 verbs,
 * 2 slangs), or the empty message when there are none.
 */
class PhrasalFavoriteFragment : BaseFragment(), PhrasesView, ProverbsAdapter.ProverbListener,
    VerbsAdapter.VerbListener, SlangsAdapter.SlangListener {
    // Set in onViewCreated; the setFavorite callbacks use it, so they must not run before the view
    // exists.
    lateinit var phraPresenter: PhrasesPersenter

    // Called on a throwaway instance. The fragment it returns carries TYPE in its arguments, which
    // are kept across recreation.
    fun newInstance(type: Int): PhrasalFavoriteFragment {
        val bundle = Bundle()
        bundle.putInt(Configs.TYPE, type)
        val fragment = PhrasalFavoriteFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite
    }

    // The presenter calls back directly after its query, so the list is shown before this method
    // returns.
    override fun onViewCreated(savedInstanceState: Bundle?) {
        phraPresenter = PhrasesPersenter(this, requireActivity())
        rcv_favorite_phrasal.layoutManager = LinearLayoutManager(requireActivity())
        rcv_favorite_phrasal.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        // A missing TYPE reads as 0 and shows proverbs; any value other than 0 or 1 shows slangs.
        when (requireArguments().getInt(Configs.TYPE)) {
            0 -> phraPresenter.getListProverbsFavorite()
            1 -> phraPresenter.getListVerbsFavorite()
            else -> phraPresenter.getListSlangsFavorite()
        }
    }

    override fun showListProverbs(arrProverbs: ArrayList<Proverbs>) {
        showList(ProverbsAdapter(arrProverbs, requireActivity(), this))
    }

    override fun showListVerbs(arrVerbs: ArrayList<Verbs>) {
        showList(VerbsAdapter(arrVerbs, this))
    }

    override fun showListSlang(arrSlangs: ArrayList<Slangs>) {
        showList(SlangsAdapter(arrSlangs, requireActivity(), this))
    }

    private fun showList(adapter: RecyclerView.Adapter<*>) {
        rcv_favorite_phrasal.adapter = adapter
        // For example, an empty favourites query gives itemCount 0, so the empty message shows.
        tv_message_empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun setFavorite(proverb: Proverbs) {
        // The value written is the opposite of favorite as it is when this runs: 1 writes 0, and 0
        // writes 1.
        phraPresenter.setFavoriteProverbs(proverb.PVID, if (proverb.favorite == 1) 0 else 1)
        Utils.toastFavorite(requireActivity(), proverb.favorite)
    }

    override fun proverbClick(proverb: Proverbs) {
        Utils.displayAds()
        // The sheet writes its own star changes to the database; nothing here refreshes this list
        // when it closes.
        DetaiIProverbFragment().newInstance(proverb).show(parentFragmentManager, "detailWordFragment")
    }

    override fun setFavorite(verb: Verbs) {
        phraPresenter.setFavoriteVerbs(verb.verbID, if (verb.favorite == 1) 0 else 1)
        Utils.toastFavorite(requireActivity(), verb.favorite)
    }

    override fun showDetailVerb(verb: Verbs) {
        // Opens the verb card screen at this verb.
        PhrasalCardActivity.openAt(requireActivity(), verb)
    }

    override fun setFavorite(slang: Slangs) {
        // The same flip rule as the proverb and verb overloads.
        phraPresenter.setFavoriteSlang(slang.slangID, if (slang.favorite == 1) 0 else 1)
        Utils.toastFavorite(requireActivity(), slang.favorite)
    }
}
