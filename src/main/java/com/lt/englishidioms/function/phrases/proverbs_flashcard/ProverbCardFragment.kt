/*
 * One page of ProverbsCardActivity's pager. newInstance stores the proverb under "PROVERB", and
 * onViewCreated reads it back, fills the card and wires its buttons. Favourite taps flip the
 * proverb's field and write it through DBQuery. Share and copy both send the proverb and the
 * meaning joined by a newline.
 */
package com.lt.englishidioms.function.phrases.proverbs_flashcard

import android.os.Bundle
import android.widget.Toast
import com.lt.englishidioms.MyTextToSpeech
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseFragment
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.model.Proverbs
import kotlinx.android.synthetic.main.fragment_flash_card.*

/** One proverb card in the fragment_flash_card layout: favourite, US / UK speech, share and copy. */
class ProverbCardFragment : BaseFragment() {

    fun newInstance(proverb: Proverbs): ProverbCardFragment {
        val args = Bundle()
        args.putSerializable("PROVERB", proverb)
        val fragment = ProverbCardFragment()
        fragment.arguments = args
        return fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_flash_card
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A fragment not built through newInstance has no arguments, so this throws.
        val proverb = requireArguments().getSerializable("PROVERB") as Proverbs
        tv_proverb.text = proverb.proVerb
        Utils.showHTMLTextView(tv_meaning, proverb.meanings ?: "")
        showStar(proverb.favorite == 1)

        // The boolean picks the accent: false for the US button, true for the UK button.
        img_sound_us.setOnClickListener { MyTextToSpeech.getInstance(activity).speechText(proverb.proVerb, false) }
        img_sound_uk.setOnClickListener { MyTextToSpeech.getInstance(activity).speechText(proverb.proVerb, true) }
        // The star is redrawn from the field after each write, so it always shows the value just
        // stored.
        img_favorite.setOnClickListener {
            // The field flips with the database, so the next tap toggles back.
            proverb.favorite = if (proverb.favorite == 1) 0 else 1
            DBQuery(requireActivity()).setFavoriteProverbs(proverb.PVID, proverb.favorite)
            showStar(proverb.favorite == 1)
        }
        // Uses the meaning as the TextView holds it after showHTMLTextView, not the raw meanings
        // field.
        btn_share.setOnClickListener { Utils.shareText(requireActivity(), proverb.proVerb + "\n" + tv_meaning.text) }
        btn_copy.setOnClickListener {
            Utils.copyClipboard(requireActivity(), proverb.proVerb + "\n" + tv_meaning.text)
            Toast.makeText(requireActivity(), getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show()
        }
    }

    // Full star when favourite, border otherwise.
    private fun showStar(favorite: Boolean) {
        img_favorite.setImageResource(if (favorite) R.drawable.ic_star_full else R.drawable.ic_star_border)
    }
}
