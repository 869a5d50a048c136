/*
 * A bottom sheet that translates typed text from English into a chosen target language. On view
 * creation it fills the input field, restores the saved target language, and wires up a language
 * picker and a translate button. The button checks the input, both language codes and
 * connectivity, shows a progress dialog, and passes the trimmed text to TranslatePresenter. The
 * presenter answers through the TranslateView methods, which hide the dialog and then either
 * render the HTML result or report the error. Both callbacks return early once the fragment is no
 * longer added.
 */
package com.lt.englishidioms.function.translate

import android.content.ClipDescription.MIMETYPE_TEXT_HTML
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.lt.englishidioms.R
import com.lt.englishidioms.common.customview.CustomTextView
import com.lt.englishidioms.common.customview.RoundedBottomSheetDialogFragment
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.model.Language
import com.lt.englishidioms.model.Translation
import com.lt.englishidioms.translate.DialogUtils
import com.lt.englishidioms.translate.LangDialogFragment
import com.lt.englishidioms.translate.OnLangClickListener
import io.reactivex.disposables.CompositeDisposable

class TranslateDialogFragment : RoundedBottomSheetDialogFragment(), TranslateView {
    private lateinit var translatePresenter: TranslatePresenter
    val compositeDisposable = CompositeDisposable()
    /**
     * This stays "en" for the whole fragment, matching the hard-coded "English" source label.
     */
    private  var SOURCE_CODE = "en"
    /**
     * Empty until a saved target or a picker choice sets it. While it is empty, the translate
     * button only shows a toast.
     */
    var TARGET_CODE : String = ""
    /**
     * Assigned in onCreate, before onViewCreated reads it.
     */
    var preference: MySharePreference? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter keeps this fragment as its view and reports results back to it.
        translatePresenter = TranslatePresenter(this)
        preference = MySharePreference(requireActivity()).getInstance()
        Toast.makeText(requireActivity(),"Please do not use special characters such as :#*&^...",Toast.LENGTH_LONG)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return  inflater.inflate(R.layout.dialog_translate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            requireView().findViewById<CustomTextView>(R.id.tv_source_name).text = "English"
            // With no saved target, the label keeps its layout text and TARGET_CODE stays empty.
            preference?.getLanguageTarget()?.apply {
                requireView().findViewById<CustomTextView>(R.id.tv_target_name).text = name
                TARGET_CODE = language
            }
            // The text given to newInstance, else the clipboard's; null (read failed) leaves the
            // input untouched, an empty string clears it.
            (arguments?.getString("CONTENT") ?: readFromClipboard())?.apply{
                requireView().findViewById<EditText>(R.id.edt_input).setText(this)
            }
            requireView().findViewById<LinearLayout>( R.id.tv_choose_target).setOnClickListener {
                val  dialog = LangDialogFragment()
                // A choice updates the label and the code, and persists the language so the next
                // opening restores it.
                dialog.setCallBack(object : OnLangClickListener {
                    override fun onLangClickListener(language: Language) {
                        requireView().findViewById<CustomTextView>( R.id.tv_target_name).text = language.name
                        TARGET_CODE = language.language
                        preference?.saveLanguageTarget(language)
                    }
                })
                // Using childFragmentManager ties the picker to this fragment rather than to the
                // activity.
                dialog.show(childFragmentManager,"")

            }

            requireView().findViewById<CustomTextView>( R.id.btn_translate).setOnClickListener { view ->
                if (requireView().findViewById<EditText>( R.id.edt_input).text.toString().isNotEmpty()
                    && SOURCE_CODE!="" && TARGET_CODE!="") {
                    val activity = requireActivity()
                    if (Utils.isInternetOn(activity)) {
                                                // This dialog is hidden by whichever of
                                                // showResultTranslate or showErrorRequest runs.
                                                DialogUtils.showProgressDialog(view.context)
                        translatePresenter.translateLanguage(
                            requireView().findViewById<EditText>( R.id.edt_input).text.toString().trim(),
                            SOURCE_CODE,
                            TARGET_CODE
                        )


                    } else Toast.makeText(
                        requireActivity(),
                        getString(R.string.msg_no_internet),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else Toast.makeText(
                    requireActivity(),
                    getString(R.string.msg_not_input_data),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    override fun showResultTranslate(translation: Translation) {
        // The translation callback can arrive after dismissal, when requireView would throw.
        if(!isAdded)return
        DialogUtils.hideProgressDialog()
        // The result is rendered as HTML, which is why the presenter replaces newlines with <br>.
        Utils.showHTMLTextView(requireView().findViewById<CustomTextView>(R.id.tv_response_data),translation.translatedText)

    }

    override fun showErrorRequest(throwable: Throwable) {
        if(!isAdded)return
        DialogUtils.hideProgressDialog()
        Utils.showErrorRequest(throwable,requireActivity())
    }


    companion object{
        /**
         * The content is stored under "CONTENT", and onViewCreated prefers it over the clipboard.
         */
        fun newInstance(content : String): TranslateDialogFragment{
            val args = Bundle()
            args.putString("CONTENT",content)
            val fragment = TranslateDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    private fun readFromClipboard(): String? {
        return try {
            var pasteData = ""
            val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip()) {
                val description = clipboard.primaryClipDescription
                val data = clipboard.primaryClip
                if (data != null && description != null) {
                    if (description.hasMimeType(MIMETYPE_TEXT_PLAIN)) pasteData =
                        data.getItemAt(0).text.toString() else if (description.hasMimeType(
                            MIMETYPE_TEXT_HTML
                        )
                    ) pasteData =
                        if (SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            data.getItemAt(0).text.toString(),
                            FROM_HTML_MODE_LEGACY
                        ).toString() else Html.fromHtml(data.getItemAt(0).text.toString())
                            .toString()
                }
            }
            pasteData
        } catch (e: Exception) {
            null
        }
    }

}
