/*
 * Shows one verb as a flashcard page: newInstance stores the verb in the arguments, and
 * onViewCreated reads it back to fill the views and wire the buttons. The star toggles the
 * favorite flag on the in-memory Verbs object and in the database together, so the icon and the
 * stored value stay in step while the page lives.
 */
package com.lt.englishidioms.function.phrases.phrasal_flashcard

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.lt.englishidioms.MyTextToSpeech
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseFragment
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.model.Verbs
import kotlinx.android.synthetic.main.fragment_flash_card.*

class FragmentFlashCard : BaseFragment() {

    // This is a member function, not a companion one, so the caller needs some instance to call it
    // on; that instance is thrown away and a fresh fragment is returned.
    fun newInstance(verbs: Verbs): FragmentFlashCard {
        val f = FragmentFlashCard()
        // Pass the verb as an argument.
        val args = Bundle()
        args.putSerializable("Verbs", verbs)
        f.arguments = args
        return f
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_flash_card
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // This throws if the fragment was built without newInstance, because the arguments bundle
        // and the "Verbs" key set there are required.
        val verbs = arguments!!.getSerializable("Verbs") as Verbs
        tv_proverb.text = verbs.verb
        tv_proverb.setOnClickListener {
            Utils.copyClipboard(requireActivity(), tv_proverb.text.toString())
            Toast.makeText(requireActivity(), "Copy ${tv_proverb.text} to Clipboard! ", Toast.LENGTH_SHORT).show()
        }

        // When getDART() is true the HTML is flattened to a plain string; otherwise the helper
        // renders it into the view. Either way, a null content throws.
        if (MySharePreference(tv_meaning.context).getInstance().getDART())
            tv_meaning.text = Utils.convertHTMLToString(verbs.content!!)
        else
            Utils.showHTMLTextView(tv_meaning, verbs.content!!)
        //Set data for favorite
        if (verbs.favorite == 0)
            img_favorite.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_border))
        else img_favorite.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_full))
        //Set up for speech text
        img_sound_us.setOnClickListener {
            img_sound_us.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click))
            MyTextToSpeech.getInstance(activity).speechText(verbs.verb, false)

        }
        img_sound_uk.setOnClickListener {
            img_sound_uk.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click))
            // The second argument is false for the US icon and true for the UK icon, and that flag
            // is the only difference between the two handlers.
            MyTextToSpeech.getInstance(activity).speechText(verbs.verb, true)

        }
        //Set up for click favorite
        img_favorite.setOnClickListener {
            img_favorite.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click))
            // Any stored value other than 1 counts as not favorite here and is switched to 1.
            if (verbs.favorite == 1) {
                verbs.favorite = 0
                DBQuery(requireActivity()).setFavoriteVerbs(verbs.verbID, 0)
                img_favorite.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_border))
            } else {
                verbs.favorite = 1
                DBQuery(requireActivity()).setFavoriteVerbs(verbs.verbID, 1)
                img_favorite.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_star_full))
            }

        }

        //Set up for button Share
        btn_share.setOnClickListener {
            // This uses the meaning as shown on screen, so the shared text has the HTML already
            // converted rather than the raw content.
            val messageStr = "${verbs.verb}\n${tv_meaning.text}"
            Utils.shareText(requireActivity(), messageStr)

        }
        //Set up for button copy
        btn_copy.setOnClickListener {
            val messageStr = "${verbs.verb}\n${tv_meaning.text}"
            Utils.copyClipboard(requireActivity(), messageStr)
            Toast.makeText(requireActivity(), getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show()

        }
    }

}
