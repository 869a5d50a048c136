/*
 * Shows a list of Verbs rows in a RecyclerView, reusing the item_proverbs layout and
 * ProverbsHolder. Binding fills in the verb and its content and sets the star from the favorite
 * flag. It also wires the row's taps: the star toggles the flag and reports it through
 * VerbListener, a row tap asks for the verb's detail, a long press copies the verb, and the speech
 * button reads it aloud. Unlike ProverbsAdapter, it takes no Context and reads one from each view,
 * and it edits favorite flags directly in the list it was given.
 */
package com.lt.englishidioms.function.phrases.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishidioms.MyTextToSpeech
import com.lt.englishidioms.R
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.model.Verbs

class VerbsAdapter(
    arrVerbs: ArrayList<Verbs>,
    private val verbsListenr: VerbListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val arrVerbs: ArrayList<Verbs>
    private var ITEM_VIEW_TYPE: Int = 0

    init {
        this.arrVerbs = arrVerbs
    }

    /**
     * ITEM_VIEW_TYPE stays 0, so all rows use one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_proverbs, parent, false)

        return ProverbsHolder(view)
    }

    override fun getItemCount(): Int {
        return arrVerbs.size
    }

    override fun onBindViewHolder(parentHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = parentHolder as ProverbsHolder
        val verbs = arrVerbs[position]

        holder.tvProverbs.text = verbs.verb
        // When the getDART preference is true, the content is shown as plain text converted from
        // HTML; otherwise it is rendered as HTML. content is asserted non-null in both branches,
        // so a null value throws NullPointerException.
        if (MySharePreference(holder.tvMeaning.context).getInstance().getDART())
            holder.tvMeaning.text=Utils.convertHTMLToString(verbs.content!!)
        else
        Utils.showHTMLTextView(holder.tvMeaning, verbs.content!!)

        if (verbs.favorite == 1) {
            holder.imgFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.imgFavorite.context,
                    R.drawable.ic_star_full
                )
            )
        } else {
            holder.imgFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.imgFavorite.context,
                    R.drawable.ic_star_border
                )
            )
        }

        // setFavorite sees the verb with its pre-toggle favorite value; the flag is flipped
        // afterwards, e.g. 0 becomes 1 and the icon shows ic_star_full.
        holder.imgFavorite.setOnClickListener {
            verbsListenr.setFavorite(verbs)
            if (verbs.favorite == 1) {
                arrVerbs[position].favorite = 0
                holder.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.imgFavorite.context,
                        R.drawable.ic_star_border
                    )
                )
            } else {
                arrVerbs[position].favorite = 1
                holder.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.imgFavorite.context,
                        R.drawable.ic_star_full
                    )
                )
            }
        }
        holder.itemView.setOnClickListener {
            verbsListenr.showDetailVerb(verbs)
        }
        holder.itemView.setOnLongClickListener {
            // Only the verb text is copied, not its content.
            Utils.copyClipboard(
                holder.itemView.context,
                verbs.verb
            )
            Toast.makeText(holder.itemView.context, "Copy " + verbs.verb + " to Clipboard!", Toast.LENGTH_SHORT).show()
            return@setOnLongClickListener true
        }

        holder.btnSpeech.setOnClickListener {
            MyTextToSpeech.getInstance(holder.btnSpeech.context).speechText(
                verbs.verb,
                MySharePreference(holder.btnSpeech.context).getInstance().getLangSpeak()
            )
        }

    }

    interface VerbListener {
        fun setFavorite(verb: Verbs)
        fun showDetailVerb(verb: Verbs)
    }
}
