package com.lt.englishidioms.model

import java.io.Serializable

/** One idiom row; favorite is 1 when starred, 0 otherwise. */
class Idioms(
    val IID: Int,
    val idiom: String,
    val meaning: String?,
    val example: String?,
    val catID: Int,
    var favorite: Int
) : Serializable
