/*
 * A TextView that swaps in a Lato font from FontUtil, chosen by the android:textStyle value from
 * XML, or the regular font when built in code.
 */
package com.lt.englishidioms.common.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class CustomTextView : TextView {
    val ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android"

    constructor(context: Context) : super(context) {
        typeface = FontUtil.getTCFont(context, Typeface.NORMAL)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Read from the raw attributes: bold gives 1 and italic 2, matching the Typeface
        // constants, while bold|italic gives 3, which falls to the regular file.
        val fontType = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL)
        val t = FontUtil.getTCFont(context, fontType)
        // If the asset fails to load, the typeface set up by the superclass stays.
        if (t != null) {
            typeface = t
        }
    }
}
