/*
 * Connects IdiomsView to the DBQuery database helper: each method runs one query and passes the
 * resulting list straight to the matching view callback, on the caller's thread. For paged loads,
 * offset 0 goes to showListIdioms, which builds the list, and any other offset goes to
 * showidiomsLoadMore, which appends.
 */
package com.lt.englishidioms.function.idioms

import android.content.Context

import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.model.Idioms

class IdiomsPersenter(private val idiomView: IdiomsView, private val mContext: Context) {

    private val dbQuery: DBQuery = DBQuery(mContext)

    fun getCategoryIdioms() {
        idiomView.showCategory(dbQuery.getCategoryIdioms())
    }

    fun getListIdiom(offset: Int) {
        if (offset == 0)
        idiomView.showListIdioms(dbQuery.getListIdioms(offset))
        else
            idiomView.showidiomsLoadMore(dbQuery.getListIdioms(offset))
    }

    fun getListIdiomAlphabet(keyword: String, offset:Int) {
        if(offset == 0)
        idiomView.showListIdioms(dbQuery.getListIdiomsAlphabet(keyword,offset))
        else {
            idiomView.showidiomsLoadMore(dbQuery.getListIdiomsAlphabet(keyword, offset))
        }
    }

    fun getListIdiomWithCat(cat: Int) {
        idiomView.showListIdioms(dbQuery.getListIdiomsWithCat(cat))
    }

    /**
     * This only writes the flag. No view callback follows, so the list on screen is not refreshed.
     */
    fun setFavorite(idIdiom: Int, value: Int) {
        dbQuery.setFavoriteIdiom(idIdiom, value)
    }

    fun getListIdiomsFavorite() {
        idiomView.showListIdiomFavorite(dbQuery.getListIdiomsFavorite())
    }

    /**
     * Unlike the other methods, this returns its result to the caller instead of passing it to the
     * view.
     */
    fun searchIdiomValue(value: String): ArrayList<Idioms> {
        return dbQuery.searchListIdioms(value)
    }

}
