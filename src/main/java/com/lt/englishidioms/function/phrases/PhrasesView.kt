/*
 * Callbacks a PhrasesPersenter answers into; each has an empty default body, so a screen overrides
 * only the lists it shows and ignores the rest.
 */
package com.lt.englishidioms.function.phrases

import com.lt.englishidioms.model.Proverbs
import com.lt.englishidioms.model.Slangs
import com.lt.englishidioms.model.Verbs

interface PhrasesView {
    fun showListProverbs(arrProverbs: ArrayList<Proverbs>) {}

    fun showListProverbsLoadMore(arrProverbs: ArrayList<Proverbs>) {}

    fun showListSlang(arrSlangs: ArrayList<Slangs>) {}

    fun showListVerbs(arrVerbs: ArrayList<Verbs>) {}

    fun showListVerbsLoadMore(arrIVerbs: ArrayList<Verbs>) {}
}
