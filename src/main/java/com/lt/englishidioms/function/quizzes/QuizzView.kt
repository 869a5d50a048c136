/*
 * Callback for quiz category lists; the empty default body makes overriding optional.
 */
package com.lt.englishidioms.function.quizzes

import com.lt.englishidioms.model.QuizzesMenu

interface QuizzView {
    fun showQuizzCate(arrQuizzCate : ArrayList<QuizzesMenu>) {}
}
