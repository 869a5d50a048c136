/*
 * Shared constants: the key "TYPE", distinct integer codes 0 through 9, and channel id and name
 * strings.
 */
package com.lt.englishidioms.common.constant

class Configs {
    companion object {

        // TYPE
        val TYPE = "TYPE"
        val DICTIONARY = 0
        val CATEGORIES = 1
        val FAVORITE = 2
        val PROVERBS = 3
        val PHRASAL_VERB = 4
        val SLANG = 5
        val IDIOM_QUIZZ = 6
        val PHRASAL_QUIZZ = 7
        val PHRASES_FAVORITE = 8
        val IDIOM_ALPHABET = 9


        val ANDROID_CHANNEL_ID = "com.lt.englishidioms"
        val ANDROID_CHANNEL_NAME = "EnglishIdioms"
    }
}
