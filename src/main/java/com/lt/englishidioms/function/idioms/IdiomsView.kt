/*
 * These are the callbacks the presenter delivers query results to. Each has an empty default body,
 * so an implementer overrides only the ones it uses.
 */
package com.lt.englishidioms.function.idioms

import com.lt.englishidioms.model.Categories
import com.lt.englishidioms.model.Idioms

interface IdiomsView {
    fun showListIdioms(arrIdioms: ArrayList<Idioms>){

    }

    fun showidiomsLoadMore(arrIdioms: ArrayList<Idioms>){

    }

    fun showCategory(arrCat: ArrayList<Categories>){

    }
    fun showListIdiomFavorite(arrIdioms: ArrayList<Idioms>){

    }
}
