package com.lt.englishidioms.function.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.customview.CustomTextView
import com.lt.englishidioms.model.MenuItems

/**
 * One item_menu row (icon and name) per MenuItems; a tap hands that item to the listener.
 */
class MenuAdapter(
    private val list: ArrayList<MenuItems>,
    private val context: Context,
    private val listener: MenuListener
) : RecyclerView.Adapter<MenuAdapter.MenuHolder>() {

    interface MenuListener {
        fun itemClick(menu: MenuItems)
    }

    class MenuHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgIcon: ImageView = view.findViewById(R.id.img_icon)
        val tvName: CustomTextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        return MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false))
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val menu = list[position]
        holder.imgIcon.setImageResource(menu.icon)
        holder.tvName.text = menu.name
        holder.itemView.setOnClickListener { listener.itemClick(menu) }
    }

    override fun getItemCount(): Int = list.size
}
