/*
 * Holds the views of one item_proverbs row, looked up once per inflation, so both ProverbsAdapter
 * and VerbsAdapter can bind rows without repeated findViewById calls.
 */
package com.lt.englishidioms.function.phrases.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.customview.CustomTextView

class ProverbsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var btnSpeech: ImageView = itemView.findViewById(R.id.btn_speech);
    var tvProverbs: CustomTextView = itemView.findViewById(R.id.tv_proverb)
    var tvMeaning: CustomTextView = itemView.findViewById(R.id.tv_meaning)
    var imgFavorite: ImageView = itemView.findViewById(R.id.btnFavorite)
}
