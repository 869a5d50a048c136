package com.lt.englishidioms

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * One TextToSpeech engine for the whole app, on the application context, speaking English with a
 * UK or US voice.
 */
class MyTextToSpeech private constructor(private val context: Context) {
    private var textToSpeech: TextToSpeech? = null

    companion object {
        private var instance: MyTextToSpeech? = null

        /** A fragment may pass a null activity: the context is needed only for the first call. */
        @Synchronized
        fun getInstance(context: Context?): MyTextToSpeech {
            if (instance == null) {
                instance = MyTextToSpeech(context!!.applicationContext)
            }
            return instance!!
        }
    }

    /** Starts the engine, releasing one started before. */
    fun initTextToSpeech() {
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(context) { }
    }

    /** Speaks the text in Locale.UK when uk is true, else in Locale.US; it replaces any speech under way. */
    fun speechText(text: String, uk: Boolean) {
        // Screens opened without MainActivity, or after stopTTS, start the engine here.
        if (textToSpeech == null) {
            initTextToSpeech()
        }
        textToSpeech!!.setLanguage(if (uk) Locale.UK else Locale.US)
        textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    /** Stops speaking and releases the engine; the next speechText starts a new one. */
    fun stopTTS() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
    }
}
