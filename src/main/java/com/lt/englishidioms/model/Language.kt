package com.lt.englishidioms.model

/** A translation target: language is the code sent to the translator, country the flag code. */
class Language(val language: String, val name: String, val country: String)
