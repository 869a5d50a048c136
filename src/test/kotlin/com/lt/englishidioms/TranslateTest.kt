package com.lt.englishidioms

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.databinding.FragmentQuizzBinding
import com.lt.englishidioms.function.quizzes.activity.QuizzListActivity
import com.lt.englishidioms.function.translate.TranslateDialogFragment
import com.lt.englishidioms.model.Language
import com.lt.englishidioms.translate.LangDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The first category from getQuizzIdiomCategory; lazy so the database is read only when a test
     * first builds the activity.
     */
    private val cat by lazy { DBQuery(app).getQuizzIdiomCategory()[0].catID }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume; the "ID" extra picks which
     * category's quizzes it lists.
     */
    private fun activity() = Robolectric.buildActivity(
        QuizzListActivity::class.java, Intent(app, QuizzListActivity::class.java).putExtra("ID", cat)
    ).setup().get().also { idle() }

    private fun fromMenu(): TranslateDialogFragment {
        val activity = activity()
        shadowOf(activity).clickMenuItem(R.id.action_open_translate)
        idle()
        // The cast throws if the menu action added no fragment under this tag.
        return activity.supportFragmentManager.findFragmentByTag("translateDialogFragment") as TranslateDialogFragment
    }

    private fun TranslateDialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Sets the text directly, so leading or trailing spaces reach the sheet unchanged.
     */
    private fun TranslateDialogFragment.translate(input: String) {
        requireView().findViewById<EditText>(R.id.edt_input).setText(input)
        requireView().findViewById<View>(R.id.btn_translate).performClick()
        idle()
    }

    @Test
    fun translatesClipboardTextFromTheMenuSheet() {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("text", "break a leg"))
        val sheet = fromMenu()
        assertEquals("English", sheet.text(R.id.tv_source_name))
        assertEquals("Vietnamese", sheet.text(R.id.tv_target_name))
        assertEquals("break a leg", sheet.text(R.id.edt_input))
        sheet.translate(sheet.text(R.id.edt_input))
        assertEquals("[vi] break a leg", sheet.text(R.id.tv_response_data))
    }

    @Test
    fun savedTargetRestoredPickedTargetSavedAndGivenContentUsed() {
        val pref = MySharePreference(app).getInstance()
        // Saved before the activity exists, so the sheet opens with French instead of the
        // Vietnamese that the menu test sees.
        pref.saveLanguageTarget(Language("fr", "French", "fr"))
        val activity = activity()
        val sheet = TranslateDialogFragment.newInstance("over the moon")
        sheet.show(activity.supportFragmentManager, "sheet")
        idle()
        assertEquals("French", sheet.text(R.id.tv_target_name))
        assertEquals("over the moon", sheet.text(R.id.edt_input))

        sheet.requireView().findViewById<View>(R.id.tv_choose_target).performClick()
        idle()
        val picker = sheet.childFragmentManager.fragments.filterIsInstance<LangDialogFragment>().single()
        val dialog = picker.dialog as AlertDialog
        // Clicks row 4, the fifth entry, which the asserts below expect to be Japanese; choosing
        // it closes the dialog and saves the target.
        dialog.listView.performItemClick(null, 4, 0)
        idle()
        assertFalse(dialog.isShowing)
        assertEquals("Japanese", sheet.text(R.id.tv_target_name))
        assertEquals("ja", pref.getLanguageTarget().language)
        sheet.translate("over the moon")
        assertEquals("[ja] over the moon", sheet.text(R.id.tv_response_data))
    }

    @Test
    fun emptyInputNoNetworkAndFailureEachToast() {
        val sheet = fromMenu()
        sheet.translate("")
        assertEquals(app.getString(R.string.msg_not_input_data), ShadowToast.getTextOfLatestToast())
        // Spaces pass the empty check but reach the service empty, which fails.
        sheet.translate("   ")
        assertEquals(app.getString(R.string.msg_error_request), ShadowToast.getTextOfLatestToast())

        // The network is cut only after the first two checks, so those still reach the empty check
        // and the service; with a disconnected active network the sheet stops at its connectivity
        // check.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED
            )
        )
        sheet.translate("hello")
        assertEquals(app.getString(R.string.msg_no_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun quizPageTranslatesItsQuestionToTheSavedTarget() {
        MySharePreference(app).getInstance().saveLanguageTarget(Language("de", "German", "de"))
        val activity = activity()
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this is
        // the first quiz page.
        val page = FragmentQuizzBinding.bind(
            activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager_quizz}:0")!!.requireView()
        )
        page.btnChooseLanguage.performClick()
        idle()
        assertEquals(View.VISIBLE, page.tvQuestionTranslate.visibility)
        // Expects the first quiz's question in this category, tagged with the saved German code.
        assertEquals("[de] " + DBQuery(app).getListQuizzByCategory(cat)[0].question, page.tvQuestionTranslate.text.toString())
    }
}
