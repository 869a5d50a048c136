/*
 * An idiom category; Serializable so it can travel in an Intent extra.
 */
package com.lt.englishidioms.model

import java.io.Serializable

class Categories(val id: Int, val catName: String) : Serializable
