package com.lt.englishidioms.function.idioms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.R
import com.lt.englishidioms.common.customview.CustomTextView
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.model.Idioms

/**
 * One row an idiom with its meaning and a favourite star. The caller's list is kept, not copied,
 * so pages appended to it show after a notify.
 */
class IdiomsAdapter(
    private val arrIdioms: ArrayList<Idioms>,
    private val mContext: Context,
    private val idiomsListener: IdiomsListener
) : RecyclerView.Adapter<IdiomsAdapter.IdiomsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiomsHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_idiom, parent, false)
        return IdiomsHolder(view)
    }

    override fun getItemCount(): Int {
        return arrIdioms.size
    }

    override fun onBindViewHolder(holder: IdiomsHolder, position: Int) {
        val idiom = arrIdioms[position]

        holder.tvIdiom.text = idiom.idiom
        Utils.showHTMLTextView(holder.tvMeaning, idiom.meaning ?: "")
        setStar(holder.imgFavorite, idiom.favorite == 1)

        holder.imgFavorite.setOnClickListener {
            // The listener sees the old value, then the row flips, as in ProverbsAdapter.
            idiomsListener.setFavorite(idiom)
            idiom.favorite = if (idiom.favorite == 1) 0 else 1
            setStar(holder.imgFavorite, idiom.favorite == 1)
        }
        holder.itemView.setOnClickListener {
            idiomsListener.showDetail(idiom)
        }
    }

    private fun setStar(imageView: ImageView, favorite: Boolean) {
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (favorite) R.drawable.ic_star_full else R.drawable.ic_star_border
            )
        )
    }

    class IdiomsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIdiom: CustomTextView = itemView.findViewById(R.id.tv_idiom)
        val tvMeaning: CustomTextView = itemView.findViewById(R.id.tv_meaning)
        val imgFavorite: ImageView = itemView.findViewById(R.id.btnFavorite)
    }

    interface IdiomsListener {
        fun showDetail(idiom: Idioms)
        fun setFavorite(idiom: Idioms)
    }
}
