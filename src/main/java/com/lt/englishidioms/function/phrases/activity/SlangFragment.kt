/*
 * Renders one Slangs entry as a full page. The entry arrives serialized in the fragment arguments
 * and is read back once the view exists; its fields then fill the text views as HTML. A favorite
 * button flips the entry's flag, saves it through the presenter and swaps the star icon. Share and
 * copy both build the same plain text from the rendered views and pass it to the Utils helpers.
 */
package com.lt.englishidioms.function.phrases.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseFragment
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.phrases.PhrasesPersenter
import com.lt.englishidioms.function.phrases.PhrasesView
import com.lt.englishidioms.model.Slangs

import kotlinx.android.synthetic.main.fragment_slang.*

/**
 * Detail page for one slang, shown as a page of the pager. The list callbacks from PhrasesView
 * keep their empty defaults, because this screen shows a single entry.
 */
class SlangFragment : BaseFragment(), PhrasesView {
    // Created in onViewCreated, so it must not be used before the view exists; the fragment passes
    // itself as the PhrasesView the presenter reports to.
    lateinit var phraPresenter: PhrasesPersenter

    // Builds and returns a separate fragment rather than setting up this one; the slang is stored
    // under the key "SLANG", which onViewCreated reads back, so both keys must match.
    fun newInstance(slang: Slangs): SlangFragment {
        var bundle = Bundle()
        bundle.putSerializable("SLANG", slang)
        var slangFragment = SlangFragment()
        slangFragment.setArguments(bundle)
        return slangFragment
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_slang
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        phraPresenter = PhrasesPersenter(this, this.activity!!)

        // Throws if the fragment was created without arguments, so it has to be built through
        // newInstance.
        val slangs: Slangs = arguments!!.getSerializable("SLANG") as Slangs


        // The number shown is the slang's own ID, not its page position; for ID 12 and slang
        // "cool" the title becomes "12:\t cool".
        tv_slang.text =
            slangs.slangID.toString() + ":\t " + slangs.slang
        Utils.showHTMLTextView(
            tv_define,
            "<font size=\"3\" color=\"blue\">Definition: </font><br>" + slangs.define
        )
        Utils.showHTMLTextView(
            tv_example,
            "<br><font size=\"3\" color=\"blue\">Example: </font>" + slangs.example
        )
        Utils.showHTMLTextView(
            tv_etymology,
            "<font size=\"3\" color=\"blue\">Etymology: </font><br>" + slangs.etymology
        )
        Utils.showHTMLTextView(
            tv_synonyms,
            "<br><font size=\"3\" color=\"blue\">Synonyms: </font><br>" + slangs.synonyms
        )
        // Hides the block only when the field is exactly empty; otherwise the label would show
        // with nothing after it.
        if (slangs.etymology == "")
            tv_etymology.visibility = View.GONE
        if (slangs.synonyms == "")
            tv_synonyms.visibility = View.GONE

        // The starting icon follows the stored flag: 1 shows the full star, and any other value
        // shows the outline.
        if (slangs.favorite == 1) {
            btnFavorite.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_star_full,
                0,
                0,
                0
            )
        } else {
            btnFavorite.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_star_border,
                0,
                0,
                0
            )
        }
        btnFavorite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The local object is updated together with the stored value, so a second tap
                // toggles back: favorite 1 becomes 0, setFavoriteSlang(id, 0) is called and the
                // outline star returns.
                if (slangs.favorite == 1) {
                    slangs.favorite = 0
                    phraPresenter.setFavoriteSlang(slangs.slangID, 0)
                    Toast.makeText(
                        activity!!,
                        getString(R.string.remove_favorite),
                        Toast.LENGTH_SHORT
                    )
                        .show()

                    btnFavorite.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_star_border,
                        0,
                        0,
                        0
                    )
                } else {
                    slangs.favorite = 1
                    phraPresenter.setFavoriteSlang(slangs.slangID, 1)
                    Toast.makeText(activity!!, getString(R.string.add_favorite), Toast.LENGTH_SHORT)
                        .show()

                    btnFavorite.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_star_full,
                        0,
                        0,
                        0
                    )
                }
            }
        })
        btn_share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Reads the rendered views, so the shared text includes label words such as
                // "Definition:" as displayed, while the first line is the bare slang without its
                // ID.
                val slang = slangs.slang
                val define = tv_define.text.toString()
                val example = tv_example.text.toString()
                val etymology = tv_etymology.text.toString()
                val synonyms = tv_synonyms.text.toString()
                val text = slang + "\n" + define + "\n" + example + "\n" + etymology + "\n" + synonyms
                Utils.shareText(activity!!, text)
            }
        })
        btn_copy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Builds the same text as the share action, then puts it on the clipboard and
                // confirms with a toast.
                val slang = slangs.slang
                val define = tv_define.text.toString()
                val example = tv_example.text.toString()
                val etymology = tv_etymology.text.toString()
                val synonyms = tv_synonyms.text.toString()
                val text = slang + "\n" + define + "\n" + example + "\n" + etymology + "\n" + synonyms
                Utils.copyClipboard(activity!!, text)
                Toast.makeText(activity!!, getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }
}
