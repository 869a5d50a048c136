package com.lt.englishidioms.translate

import android.app.ProgressDialog
import android.content.Context
import com.lt.englishidioms.R

/**
 * One progress dialog at a time: showing another first dismisses the current one, and hiding
 * with none shown does nothing.
 */
class DialogUtils {
    companion object {
        private var progressDialog: ProgressDialog? = null

        @Suppress("DEPRECATION")
        fun showProgressDialog(context: Context) {
            hideProgressDialog()
            progressDialog = ProgressDialog(context).apply {
                setMessage(context.getString(R.string.msg_loading))
                setCancelable(false)
                show()
            }
        }

        fun hideProgressDialog() {
            progressDialog?.let { if (it.isShowing) it.dismiss() }
            progressDialog = null
        }
    }
}
