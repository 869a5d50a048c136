/*
 * Shows the quiz categories in a RecyclerView, one item_quizz_cat row per QuizzesMenu, and hands
 * the tapped row's category to a QuizzCatListener. The adapter reads the list it was given on
 * every bind and never changes it, so the caller owns the list's contents.
 */
package com.lt.englishidioms.function.quizzes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.customview.CustomTextView
import com.lt.englishidioms.model.QuizzesMenu

/**
 * One row a quiz category (item_quizz_cat); a tap hands the category to the listener.
 */
class QuizzCatAdapter(
    private val arrQuizzCat: ArrayList<QuizzesMenu>,
    private val mContext: Context,
    private val listener: QuizzCatListener
) : RecyclerView.Adapter<QuizzCatAdapter.QuizzCatHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizzCatHolder {
        return QuizzCatHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quizz_cat, parent, false))
    }

    override fun getItemCount(): Int {
        return arrQuizzCat.size
    }

    override fun onBindViewHolder(holder: QuizzCatHolder, position: Int) {
        val quizzMenu = arrQuizzCat[position]
        holder.tvCatName.text = quizzMenu.catName
        // The click listener is set again on every bind and captures this position's item, so a
        // recycled row reports the category it now shows.
        holder.itemView.setOnClickListener {
            listener.itemCatClick(quizzMenu)
        }
    }

    class QuizzCatHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so a bind only sets text and does not search the row's views
         * again.
         */
        var tvCatName: CustomTextView = itemView.findViewById(R.id.tv_cat_name)
    }

    interface QuizzCatListener {
        fun itemCatClick(quizzMenu: QuizzesMenu)
    }
}
