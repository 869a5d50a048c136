/*
 * Bottom-sheet dialog fragment styled with BottomSheetDialogTheme: getTheme returns that style and
 * onCreateDialog passes it into the BottomSheetDialog it builds.
 */
package com.lt.englishidioms.common.customview

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lt.englishidioms.R

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =

        BottomSheetDialog(requireContext(),theme)

    override fun getTheme() :Int  = R.style.BottomSheetDialogTheme
}
