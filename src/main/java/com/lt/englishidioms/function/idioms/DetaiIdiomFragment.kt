package com.lt.englishidioms.function.idioms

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
import com.lt.englishidioms.model.Idioms
import kotlinx.android.synthetic.main.fragment_detail_idiom.*

/** Bottom sheet with one idiom: its meaning and example, speech and the favourite star. */
class DetaiIdiomFragment : RoundedBottomSheetDialogFragment() {

    /** Builds a new sheet for the idiom (the receiver is not used), as SlangFragment.newInstance. */
    fun newInstance(idiom: Idioms): DetaiIdiomFragment {
        val bundle = Bundle()
        bundle.putSerializable("IDIOM", idiom)
        val fragment = DetaiIdiomFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail_idiom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val idiom = requireArguments().getSerializable("IDIOM") as Idioms
        val preference = MySharePreference(requireContext()).getInstance()

        tv_idiom.text = idiom.idiom
        Utils.showHTMLTextView(tv_meaning, idiom.meaning ?: "")
        Utils.showHTMLTextView(tv_example, idiom.example ?: "")
        showStar(idiom.favorite == 1)

        btn_speech.setOnClickListener {
            MyTextToSpeech.getInstance(requireContext()).speechText(idiom.idiom, preference.getLangSpeak())
        }
        // Auto sound speaks the idiom as the sheet opens.
        if (preference.getAutoSound()) {
            MyTextToSpeech.getInstance(requireContext()).speechText(idiom.idiom, preference.getLangSpeak())
        }
        btnFavorite.setOnClickListener {
            Utils.toastFavorite(requireContext(), idiom.favorite)
            // The field flips with the database, so the next tap toggles back.
            idiom.favorite = if (idiom.favorite == 1) 0 else 1
            DBQuery(requireContext()).setFavoriteIdiom(idiom.IID, idiom.favorite)
            showStar(idiom.favorite == 1)
        }
    }

    private fun showStar(favorite: Boolean) {
        btnFavorite.setImageResource(if (favorite) R.drawable.ic_star_full else R.drawable.ic_star_border)
    }
}
