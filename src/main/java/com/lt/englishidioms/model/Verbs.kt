package com.lt.englishidioms.model

import java.io.Serializable

/** A verb or a phrasal verb; content is the HTML explanation. */
class Verbs(val verbID: Int, val verb: String, val content: String?, var favorite: Int) : Serializable
