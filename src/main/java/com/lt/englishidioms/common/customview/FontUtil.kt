/*
 * Maps a Typeface style to a Lato file under assets/fonts and caches each loaded Typeface by file
 * name in this singleton, so a file is read from assets once per process.
 */
package com.lt.englishidioms.common.customview

import android.content.Context
import android.graphics.Typeface

object FontUtil {
    private val fontCache = HashMap<String, Typeface>()

    fun getTCFont(ctx: Context, style: Int): Typeface? {
        return getTCFont(ctx, getFontName(style))
    }


    private fun getTCFont(ctx: Context, asset: String): Typeface? {
        var tf = fontCache[asset]
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(ctx.assets, "fonts/$asset")
            } catch (e: Exception) {
                // A failure is not cached, so the next call tries the asset again.
                return null
            }

            fontCache[asset] = tf
        }
        return tf
    }


    private fun getFontName(fonts: Int): String {
        // BOLD_ITALIC (3) and any unknown style get the regular Lato.ttf.
        when (fonts) {
            Typeface.NORMAL -> {
                return "Lato.ttf"
            }
            Typeface.BOLD -> {
                return "Lato-Bold.ttf"
            }
            Typeface.ITALIC -> {
                return "Lato-Italic.ttf"
            }
            else -> {
                return "Lato.ttf"
            }
        }
    }
}
