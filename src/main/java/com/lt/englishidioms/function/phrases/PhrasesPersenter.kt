/*
 * Passes screen requests for proverbs, verbs and slangs to a DBQuery made once from the context,
 * and hands each result straight back to the PhrasesView on the calling thread. The set-favorite
 * calls only write to the database and report nothing back, so the view must update its own rows.
 */
package com.lt.englishidioms.function.phrases

import android.content.Context

import com.lt.englishidioms.common.helper.DBQuery

class PhrasesPersenter(private val phrasesView: PhrasesView, private val mContext: Context) {

    private val dbQuery: DBQuery = DBQuery(mContext)

    /**
     * Offset 0 counts as a first load and goes to showListProverbs; any other offset, such as 20,
     * goes to showListProverbsLoadMore so the view can append.
     */
    fun getListProverbs(offset: Int) {
        if (offset == 0)
            phrasesView.showListProverbs(dbQuery.getListProverbs(offset))
        else
            phrasesView.showListProverbsLoadMore(dbQuery.getListProverbs(offset))
    }

    fun setFavoriteProverbs(id: Int, value: Int) {
        dbQuery.setFavoriteProverbs(id, value)
    }

    fun getListProverbsFavorite() {
        phrasesView.showListProverbs(dbQuery.getListProverbsFavorite())
    }

    /** The card deck from the given position, as one list. */
    fun getListVerbsCard(position: Int) {
        phrasesView.showListVerbs(dbQuery.getListVerbs(position))
    }

    fun getListVerbsByType(type: Int, offset: Int) {
        // Same first-page and load-more split as getListProverbs.
        if (offset == 0)
            phrasesView.showListVerbs(dbQuery.getListVerbsByType(type, offset))
        else
            phrasesView.showListVerbsLoadMore(dbQuery.getListVerbsByType(type, offset))
    }

    fun setFavoriteVerbs(id: Int, value: Int) {
        dbQuery.setFavoriteVerbs(id, value)
    }

    fun getListVerbsFavorite() {
        phrasesView.showListVerbs(dbQuery.getListVerbsFavorite())
    }

    /**
     * Slangs have no paging, so the whole list comes back through showListSlang in one call.
     */
    fun getListSlangs() {
        phrasesView.showListSlang(dbQuery.getListSlangs())
    }

    fun setFavoriteSlang(id: Int, value: Int) {
        dbQuery.setFavoriteSlang(id, value)
    }

    fun getListSlangsFavorite() {
        phrasesView.showListSlang(dbQuery.getListSlangsFavorite())
    }
}
