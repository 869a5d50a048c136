package com.lt.englishidioms.function.idioms.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.IItemClickListener
import com.lt.englishidioms.common.customview.CustomTextView

/** One text a row (idiom categories, A to Z letters); a tap reports the row's position. */
class NameAdapter(
    private val arrName: List<String>,
    private val listener: IItemClickListener
) : RecyclerView.Adapter<NameAdapter.NameHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_name, parent, false)
        return NameHolder(view)
    }

    override fun getItemCount(): Int {
        return arrName.size
    }

    override fun onBindViewHolder(holder: NameHolder, position: Int) {
        holder.tvName.text = arrName[position]
        holder.itemView.setOnClickListener {
            listener.itemClickPos(position)
        }
    }

    class NameHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: CustomTextView = itemView.findViewById(R.id.tv_name)
    }
}
