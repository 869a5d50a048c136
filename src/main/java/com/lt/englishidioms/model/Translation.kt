/*
 * Holds one text that the translator returned.
 */
package com.lt.englishidioms.model

class Translation(val translatedText: String)
