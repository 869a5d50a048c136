package com.lt.englishidioms.model

import java.io.Serializable

/** One question with its four options; answer is the text of the right option. */
class Quizzes(
    val quizzID: Int,
    val question: String,
    val optionOne: String,
    val optionTwo: String,
    val optionThree: String,
    val optionFor: String,
    val answer: String
) : Serializable
