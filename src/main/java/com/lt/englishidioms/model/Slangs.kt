/*
 * One slang entry with its definition, example, etymology and synonyms; favorite is 1 when
 * starred.
 */
package com.lt.englishidioms.model

import java.io.Serializable

class Slangs(
    val slangID: Int,
    val slang: String,
    val define: String,
    val example: String,
    val etymology: String,
    val synonyms: String,
    var favorite: Int
) : Serializable
