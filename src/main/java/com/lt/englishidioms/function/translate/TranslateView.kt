/*
 * Callbacks through which the presenter delivers a translation or a failure to the screen.
 */
package com.lt.englishidioms.function.translate

import com.lt.englishidioms.model.Translation

interface TranslateView {
    fun showResultTranslate(translation: Translation)
    fun showErrorRequest(throwable: Throwable)
}
