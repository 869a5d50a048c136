package com.lt.englishidioms.translate

import com.lt.englishidioms.model.Language

/**
 * Told the target language picked in LangDialogFragment.
 */
interface OnLangClickListener {
    fun onLangClickListener(language: Language)
}
