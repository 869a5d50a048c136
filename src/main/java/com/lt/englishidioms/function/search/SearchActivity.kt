/*
 * Searches one kind of entry as the user types and lists the matches in rcv_search. The kind is
 * read once from the Configs.TYPE extra. Proverbs and verbs are queried through DBQuery and idioms
 * through IdiomsPersenter. The activity listens to all three adapters. A row tap opens a detail
 * sheet, or the phrasal card screen for a verb. A star tap flips the stored favorite between 0 and
 * 1 and shows a toast.
 */
package com.lt.englishidioms.function.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.idioms.DetaiIdiomFragment
import com.lt.englishidioms.function.idioms.IdiomsPersenter
import com.lt.englishidioms.function.idioms.IdiomsView
import com.lt.englishidioms.function.idioms.adapter.IdiomsAdapter
import com.lt.englishidioms.function.phrases.activity.DetaiIProverbFragment
import com.lt.englishidioms.function.phrases.adapter.ProverbsAdapter
import com.lt.englishidioms.function.phrases.adapter.VerbsAdapter
import com.lt.englishidioms.function.phrases.phrasal_flashcard.PhrasalCardActivity
import com.lt.englishidioms.model.Idioms
import com.lt.englishidioms.model.Proverbs
import com.lt.englishidioms.model.Verbs
import kotlinx.android.synthetic.main.activity_search.*

/**
 * Searches the kind named by the Configs.TYPE extra: "PROVERBS", "VERBS", otherwise idioms. Each
 * change of the typed text lists the matching rows, or the empty message when none match.
 */
class SearchActivity : BaseActivity(), IdiomsView, IdiomsAdapter.IdiomsListener,
    ProverbsAdapter.ProverbListener, VerbsAdapter.VerbListener {
    private var type: String? = null
    lateinit var dbQuery: DBQuery
    lateinit var idiomsPresenter: IdiomsPersenter

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Null when the extra is missing; null falls to the else branches and searches idioms.
        type = intent.getStringExtra(Configs.TYPE)
        title = getString(
            when (type) {
                "PROVERBS" -> R.string.idioms_search_proverbs
                "VERBS" -> R.string.idioms_search_verbs
                else -> R.string.idioms_search_idioms
            }
        )
        // Both are made before the text watcher is attached, because search uses them on the first
        // change.
        dbQuery = DBQuery(this)
        idiomsPresenter = IdiomsPersenter(this, this)

        rcv_search.layoutManager = LinearLayoutManager(this)
        rcv_search.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL))
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so each keystroke queries again; trimming makes "  look "
                // and "look" the same search.
                search(s.toString().trim())
            }
        })
    }

    private fun search(value: String) {
        // A cleared box empties the list and hides the empty message instead of reporting no
        // matches for blank text.
        if (value.isEmpty()) {
            rcv_search.adapter = null
            tv_search_empty.visibility = View.GONE
            return
        }
        // A new adapter over fresh results replaces the old one whole on each search, so no notify
        // calls are needed.
        val adapter: RecyclerView.Adapter<*> = when (type) {
            "PROVERBS" -> ProverbsAdapter(dbQuery.searchListProverbs(value), this, this)
            "VERBS" -> VerbsAdapter(dbQuery.searchListVerbs(value), this)
            else -> IdiomsAdapter(idiomsPresenter.searchIdiomValue(value), this, this)
        }
        rcv_search.adapter = adapter
        // The new adapter's count is the number of rows just queried: 0 matches shows the empty
        // message, 3 hides it.
        tv_search_empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showDetail(idiom: Idioms) {
        Utils.displayAds()
        DetaiIdiomFragment().newInstance(idiom).show(supportFragmentManager, "detailWordFragment")
    }

    override fun setFavorite(idiom: Idioms) {
        // The flag written is the opposite of the current one: favorite 1 writes 0, 0 writes 1.
        // The toast reads the item's favorite field, which this method does not change.
        idiomsPresenter.setFavorite(idiom.IID, if (idiom.favorite == 1) 0 else 1)
        Utils.toastFavorite(this, idiom.favorite)
    }

    override fun proverbClick(proverb: Proverbs) {
        Utils.displayAds()
        DetaiIProverbFragment().newInstance(proverb).show(supportFragmentManager, "detailWordFragment")
    }

    // Same toggle for proverbs, keyed by PVID.
    override fun setFavorite(proverb: Proverbs) {
        dbQuery.setFavoriteProverbs(proverb.PVID, if (proverb.favorite == 1) 0 else 1)
        Utils.toastFavorite(this, proverb.favorite)
    }

    override fun showDetailVerb(verb: Verbs) {
        // A verb opens the card deck at that verb rather than a detail sheet.
        PhrasalCardActivity.openAt(this, verb)
    }

    override fun setFavorite(verb: Verbs) {
        dbQuery.setFavoriteVerbs(verb.verbID, if (verb.favorite == 1) 0 else 1)
        Utils.toastFavorite(this, verb.favorite)
    }
}
