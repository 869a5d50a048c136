/*
 * Looks up the six text views of a slang row once, when the holder is created, so binding only
 * sets their contents. The favorite control is a CustomTextView whose star the adapter draws as a
 * compound drawable.
 */
package com.lt.englishidioms.function.phrases.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lt.englishidioms.R
import com.lt.englishidioms.common.customview.CustomTextView

class SlangsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvSlang: CustomTextView
    var tvDefine: CustomTextView
    var tvExample : CustomTextView
    var tvEtymology: CustomTextView
    var tvSynonyms : CustomTextView
    var imgFavorite : CustomTextView

    init {
        tvSlang = itemView.findViewById(R.id.tv_slang)
        tvDefine = itemView.findViewById(R.id.tv_define)
        tvExample = itemView.findViewById(R.id.tv_example)
        tvEtymology = itemView.findViewById(R.id.tv_etymology)
        tvSynonyms = itemView.findViewById(R.id.tv_synonyms)
        imgFavorite = itemView.findViewById(R.id.btnFavorite)
    }
}
