/*
 * Shows a list of Proverbs rows in a RecyclerView, each inflated from item_proverbs into a
 * ProverbsHolder. Binding fills in the proverb and its HTML meaning and sets the star icon from
 * the favorite flag. It also wires the row's taps: the star toggles the flag and reports it
 * through ProverbListener, a row tap reports the item, a long press copies it, and the speech
 * button reads it aloud. The adapter keeps the list it was given and edits favorite flags in it
 * directly, so the caller's list sees those changes.
 */
package com.lt.englishidioms.function.phrases.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.MyTextToSpeech
import com.lt.englishidioms.R
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.model.Proverbs

class ProverbsAdapter(
    arrProverbs: ArrayList<Proverbs>,
    private val mContext: Context,
    private val proverbsListenr: ProverbListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val arrProverbs: ArrayList<Proverbs>
    private var ITEM_VIEW_TYPE: Int = 0

    init {
        this.arrProverbs = arrProverbs
    }

    /**
     * Returns ITEM_VIEW_TYPE, which stays 0 in this class, so every row shares one view type and
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(mContext).inflate(R.layout.item_proverbs, parent, false)

        return ProverbsHolder(view)
    }

    override fun getItemCount(): Int {
        return arrProverbs.size
    }

    override fun onBindViewHolder(parentHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = parentHolder as ProverbsHolder
        val proverbs = arrProverbs[position]

        holder.tvProverbs.setText(proverbs.proVerb)
        // meanings is asserted non-null, so a Proverbs with null meanings throws
        // NullPointerException while binding.
        Utils.showHTMLTextView(holder.tvMeaning, proverbs.meanings!!)

        if (proverbs.favorite == 1) {
            holder.imgFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_star_full
                )
            )
        } else {
            holder.imgFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_star_border
                )
            )
        }

        // The listener is called before the flag changes, so it receives the item with its old
        // favorite value; then the list entry's flag is flipped, e.g. 1 becomes 0 and the icon
        // turns to ic_star_border.
        holder.imgFavorite.setOnClickListener {
            proverbsListenr.setFavorite(proverbs)
            if (proverbs.favorite == 1) {
                arrProverbs[position].favorite = 0
                holder.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_star_border
                    )
                )
            } else {
                arrProverbs[position].favorite = 1
                holder.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_star_full
                    )
                )
            }
        }
        holder.itemView.setOnClickListener {
            proverbsListenr.proverbClick(proverbs)
        }
        holder.itemView.setOnLongClickListener {
            // Copies the proverb and its meaning on two lines, with the HTML converted to plain
            // text.
            Utils.copyClipboard(
                mContext,
                proverbs.proVerb + "\n" + Utils.convertHTMLToString(proverbs.meanings)
            )
            Toast.makeText(mContext, "Copy " + proverbs.proVerb + " to Clipboard!", Toast.LENGTH_SHORT).show()
            // Returning true marks the long press as consumed, so the row's click listener does
            // not also fire.
            return@setOnLongClickListener true
        }

        holder.btnSpeech.setOnClickListener {
            MyTextToSpeech.getInstance(holder.btnSpeech.context).speechText(
                proverbs.proVerb,
                MySharePreference(holder.btnSpeech.context).getInstance().getLangSpeak()
            )
        }
    }

    interface ProverbListener {
        fun setFavorite(proverb: Proverbs)
        fun proverbClick(proverb: Proverbs)

    }
}
