/*
 * Loads idiom or phrasal verb quiz categories from DBQuery and passes the returned list straight
 * to the QuizzView callback on the calling thread.
 */
package com.lt.englishidioms.function.quizzes

import android.content.Context
import com.lt.englishidioms.common.helper.DBQuery

class QuizzesPersenter(private val quizzesView: QuizzView, private val mContext: Context) {
    private val dbQuery = DBQuery(mContext)

    fun getQuizzIdiomCat() {
        val arrMenu = dbQuery.getQuizzIdiomCategory()
        quizzesView.showQuizzCate(arrMenu)
    }

    fun getQuizzPhrasalCat() {
        val arrMenu = dbQuery.getQuizzPhrasalCategory()
        quizzesView.showQuizzCate(arrMenu)
    }

}
