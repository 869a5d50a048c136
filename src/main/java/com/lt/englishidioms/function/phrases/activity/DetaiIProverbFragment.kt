/*
 * Shows one proverb in a rounded bottom sheet. newInstance stores the proverb under "PROVERB", and
 * onViewCreated reads it back, fills the text and wires speech and the favourite star. A star tap
 * writes straight to the database through DBQuery and redraws the star from the proverb's own
 * favorite field, which each tap flips.
 */
package com.lt.englishidioms.function.phrases.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lt.englishidioms.MyTextToSpeech
import com.lt.englishidioms.R
import com.lt.englishidioms.common.customview.RoundedBottomSheetDialogFragment
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.model.Proverbs
import kotlinx.android.synthetic.main.fragment_detail_proverb.*

/** Bottom sheet with one proverb: its meaning, speech and the favourite star. */
class DetaiIProverbFragment : RoundedBottomSheetDialogFragment() {

    /** Builds a new sheet for the proverb (the receiver is not used), as SlangFragment.newInstance. */
    fun newInstance(proverb: Proverbs): DetaiIProverbFragment {
        val bundle = Bundle()
        // The key must match the one read in onViewCreated; arguments are kept across a recreate,
        // so the sheet can rebuild from them.
        bundle.putSerializable("PROVERB", proverb)
        val fragment = DetaiIProverbFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the view itself.
        return inflater.inflate(R.layout.fragment_detail_proverb, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the sheet was built without newInstance: requireArguments needs arguments and
        // the cast needs a Proverbs.
        val proverb = requireArguments().getSerializable("PROVERB") as Proverbs

        tv_proverb.text = proverb.proVerb
        // A null meanings field shows as empty text.
        Utils.showHTMLTextView(tv_meaning, proverb.meanings ?: "")
        showStar(proverb.favorite == 1)

        val preference = MySharePreference(requireContext()).getInstance()
        btn_speech.setOnClickListener {
            // The speech language comes from the preference read once, when the view was created.
            MyTextToSpeech.getInstance(requireContext()).speechText(proverb.proVerb, preference.getLangSpeak())
        }
        // Auto sound speaks the proverb as the sheet opens.
        if (preference.getAutoSound()) {
            MyTextToSpeech.getInstance(requireContext()).speechText(proverb.proVerb, preference.getLangSpeak())
        }
        btnFavorite.setOnClickListener {
            // The toast gets the value from before the flip.
            Utils.toastFavorite(requireContext(), proverb.favorite)
            // The field flips with the database, so the next tap toggles back.
            proverb.favorite = if (proverb.favorite == 1) 0 else 1
            DBQuery(requireContext()).setFavoriteProverbs(proverb.PVID, proverb.favorite)
            showStar(proverb.favorite == 1)
        }
    }

    // Full star when favourite, border otherwise.
    private fun showStar(favorite: Boolean) {
        btnFavorite.setImageResource(if (favorite) R.drawable.ic_star_full else R.drawable.ic_star_border)
    }
}
