/*
 * Binds a list of Slangs into RecyclerView rows that reuse the detail layout and show the same
 * labeled HTML fields as the detail page. A tap on the favorite star is reported to the
 * SlangListener, then mirrored in the list item and in the star icon. Tapping anywhere on a row
 * speaks the slang aloud in the language stored in preferences.
 */
package com.lt.englishidioms.function.phrases.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lt.englishidioms.MyTextToSpeech
import com.lt.englishidioms.R
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.model.Slangs

import java.util.ArrayList

/**
 * Items are read from arrSlangs by position, and their favorite flags are changed in place when
 * the star is tapped.
 */
class SlangsAdapter(
    private var arrSlangs: ArrayList<Slangs>,
    private var mContext: Context,
    private var slangListener: SlangListener
) : RecyclerView.Adapter<SlangsHolder>() {

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: SlangsHolder, position: Int) {
        val slangs: Slangs = arrSlangs.get(position)

        // Rows are numbered by position starting from 1, not by slang ID, so the first row reads
        // "1:\t " followed by the slang.
        holder.tvSlang.text =
            (position + 1).toString() + ":\t " + slangs.slang
        Utils.showHTMLTextView(
            holder.tvDefine,
            "<font size=\"3\" color=\"blue\">Definition: </font><br>" + slangs.define
        )
        Utils.showHTMLTextView(
            holder.tvExample,
            "<br><font size=\"3\" color=\"blue\">Example: </font>" + slangs.example
        )
        Utils.showHTMLTextView(
            holder.tvEtymology,
            "<font size=\"3\" color=\"blue\">Etymology: </font><br>" + slangs.etymology
        )
        Utils.showHTMLTextView(
            holder.tvSynonyms,
            "<br><font size=\"3\" color=\"blue\">Synonyms: </font><br>" + slangs.synonyms
        )
        // Recycled holders may still have these hidden from a previous item
        if (slangs.etymology == "")
            holder.tvEtymology.visibility = View.GONE
        else
            holder.tvEtymology.visibility = View.VISIBLE
        if (slangs.synonyms == "")
            holder.tvSynonyms.visibility = View.GONE
        else
            holder.tvSynonyms.visibility = View.VISIBLE

        // Both branches set the icon because a recycled holder still shows the star of the item it
        // held before.
        if (slangs.favorite == 1) {
            holder.imgFavorite.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_star_full,
                0,
                0,
                0
            )
        } else {
            holder.imgFavorite.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_star_border,
                0,
                0,
                0
            )
        }
        holder.imgFavorite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The listener is called before the flag flips, so it receives the item still
                // holding its old favorite value.
                slangListener.setFavorite(slangs)
                if (slangs.favorite == 1) {
                    // The position captured at bind time picks the item to update, and the icon is
                    // switched to match the new value.
                    arrSlangs.get(position).favorite = 0
                    holder.imgFavorite.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_star_border,
                        0,
                        0,
                        0
                    )
                } else {
                    arrSlangs.get(position).favorite = 1
                    holder.imgFavorite.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_star_full,
                        0,
                        0,
                        0
                    )
                }

            }
        })
        // The language is read from preferences on each tap, so a changed setting takes effect
        // without rebinding the row.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                MyTextToSpeech.getInstance(mContext).speechText(
                    slangs.slang,
                    MySharePreference(mContext).getInstance().getLangSpeak()
                )

            }
        })
    }

    override fun getItemCount(): Int {
        return arrSlangs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlangsHolder {
        // Inflates the same layout as SlangFragment, which is why the holder finds the same view
        // IDs.
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_slang, parent, false)
        return SlangsHolder(view)
    }

    interface SlangListener {
        fun setFavorite(slang: Slangs)
    }
}
