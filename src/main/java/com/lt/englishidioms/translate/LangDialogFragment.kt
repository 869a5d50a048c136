/*
 * Offers the fixed LANGUAGES list as a tap-to-pick AlertDialog and passes the picked Language to
 * the callback. The callback is set with setCallBack before the dialog is shown. Without a
 * callback, a tap only closes the dialog.
 */
package com.lt.englishidioms.translate

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lt.englishidioms.R
import com.lt.englishidioms.model.Language

/**
 * Lists the target languages; a tap calls back with that Language and closes the dialog.
 */
class LangDialogFragment : DialogFragment() {
    private var callBack: OnLangClickListener? = null

    fun setCallBack(callBack: OnLangClickListener) {
        this.callBack = callBack
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.title_choose_language)
            .setItems(LANGUAGES.map { it.name }.toTypedArray()) { _, which ->
                callBack?.onLangClickListener(LANGUAGES[which])
            }
            .create()
    }

    companion object {
        /**
         * List order is display order. The first field goes to the translator, and the third picks
         * the flag.
         */
        val LANGUAGES = arrayListOf(
            Language("vi", "Vietnamese", "vn"),
            Language("fr", "French", "fr"),
            Language("es", "Spanish", "es"),
            Language("de", "German", "de"),
            Language("ja", "Japanese", "jp"),
            Language("zh", "Chinese", "cn"),
            Language("ko", "Korean", "kr")
        )
    }
}
