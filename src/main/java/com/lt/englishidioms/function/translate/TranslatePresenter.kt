/*
 * Sends the query to TranslateAPI with newlines turned into <br>, and forwards the translated text
 * or a failure to the TranslateView.
 */
package com.lt.englishidioms.function.translate

import com.lt.englishidioms.model.Translation
import com.mannan.translateapi.TranslateAPI

class TranslatePresenter(var translateView: TranslateView)  {
    fun translateLanguage(q:String,source:String,target:String){

        TranslateAPI(
            source,    //Source Language Code
            target, //Target Language Code
            q.replace("\n","<br>")       //Query Text
        ).setTranslateListener(object : TranslateAPI.TranslateListener {
            override fun onSuccess(translatedText: String) {
                translateView.showResultTranslate(Translation(translatedText))
            }

            override fun onFailure(ErrorText: String) {
                // The error text is discarded, so the view receives a bare Throwable.
                translateView.showErrorRequest(Throwable())
            }
        })
    }
}
