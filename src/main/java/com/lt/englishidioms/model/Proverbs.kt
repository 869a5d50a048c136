/*
 * One proverb row; favorite is 1 when starred and 0 otherwise.
 */
package com.lt.englishidioms.model

import java.io.Serializable

class Proverbs(val PVID: Int, val proVerb: String, val meanings: String?, var favorite: Int) : Serializable
