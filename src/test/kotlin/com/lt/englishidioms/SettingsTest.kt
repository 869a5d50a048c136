/*
 * Checks the settings activity and the features it controls: dark mode, the speech voice and auto
 * sound, and the daily push time. Each choice is made on the screen, then read back through
 * MySharePreference and a newly opened settings instance, so persistence is tested apart from the
 * view state. Dark mode is also checked on the main and quiz screens by measuring the luminance of
 * the background and the text. The push tests check the job and alarm scheduled for the chosen
 * hour and the notifications that MyBroadcastReceiver and NotificationJobService post, then follow
 * a notification into MainActivity's detail sheet.
 */
package com.lt.englishidioms

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.function.main.MainActivity
import com.lt.englishidioms.function.notification.MyBroadcastReceiver
import com.lt.englishidioms.function.notification.NotificationJobService
import com.lt.englishidioms.function.quizzes.activity.QuizzListActivity
import com.lt.englishidioms.function.setting.FragmentSetting
import com.lt.englishidioms.model.Idioms
import kotlinx.android.synthetic.main.activity_setting.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * pref reads the same preferences the settings screen writes.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val pref = MySharePreference(app)

    /**
     * Each call builds a new instance, so a second call shows what was restored from preferences.
     */
    private fun openSettings(): FragmentSetting {
        val activity = Robolectric.buildActivity(FragmentSetting::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Calls getThemeResId by reflection to read the theme resource the activity applied.
     */
    private fun themeOf(activity: Any): Int = ReflectionHelpers.callInstanceMethod(activity, "getThemeResId")

    private fun hourAt(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    /**
     * Every TextView's text under a view, depth-first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Climbs from the text to the nearest CardView or ancestor with a ColorDrawable background,
     * then requires a dark background (luminance under 0.3) and light text (over 0.5).
     */
    private fun assertDarkWithLightText(text: TextView) {
        var view = text.parent as View
        while (view !is CardView && view.background !is ColorDrawable) view = view.parent as View
        val background = if (view is CardView) view.cardBackgroundColor.defaultColor else (view.background as ColorDrawable).color
        assertTrue(Color.luminance(background) < 0.3f && Color.luminance(text.currentTextColor) > 0.5f)
    }

    @Test
    fun darkModeSwitchTurnsTheScreenDarkAndSurvivesARestart() {
        val activity = openSettings()
        // The default is the light theme, with the switch off.
        assertEquals(R.style.THEME_LIGHT_MAIN, themeOf(activity))
        assertFalse(activity.switch_dark_mode.isChecked)

        activity.switch_dark_mode.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The click saves the dark flag, and a new instance then uses the dark theme with the
        // switch checked.
        assertTrue(pref.getDART())
        val restarted = openSettings()
        assertEquals(R.style.THEME_DART_MAIN, themeOf(restarted))
        assertTrue(restarted.switch_dark_mode.isChecked)

        // The main screen and a quiz page take the dark theme's background and text colours too.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first row of the main screen's tab list.
        val row = main.findViewById<RecyclerView>(R.id.rcv_base_fragment).findViewHolderForAdapterPosition(0)!!.itemView
        assertDarkWithLightText(row.findViewById(R.id.tv_name))
        val intent = Intent(app, QuizzListActivity::class.java).putExtra("ID", DBQuery(app).getQuizzIdiomCategory()[0].catID)
        val quizz = Robolectric.buildActivity(QuizzListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertDarkWithLightText(quizz.findViewById(R.id.tvQuizzQuestion))
        assertDarkWithLightText(quizz.findViewById(R.id.optionOne))
    }

    @Test
    fun voiceAndAutoSoundAreSavedAndSpeechUsesTheChosenVoice() {
        val activity = openSettings()
        // The defaults are the US voice with auto sound on.
        assertTrue(activity.rb_us.isChecked)
        assertTrue(activity.switch_auto_sound.isChecked)

        activity.rb_uk.performClick()
        activity.switch_auto_sound.performClick()

        // Both changes are saved as they are made and restored on a new instance.
        val restarted = openSettings()
        assertTrue(restarted.rb_uk.isChecked)
        assertFalse(restarted.switch_auto_sound.isChecked)

        val speech = MyTextToSpeech.getInstance(app)
        speech.initTextToSpeech()
        // After the UK choice, the saved speech flag selects Locale.UK; passing false selects
        // Locale.US.
        speech.speechText("Break a leg", pref.getLangSpeak())
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("Break a leg", engine.lastSpokenText)
        assertEquals(Locale.UK, engine.currentLanguage)
        speech.speechText("Hit the sack", false)
        assertEquals("Hit the sack", engine.lastSpokenText)
        assertEquals(Locale.US, engine.currentLanguage)

        speech.stopTTS()
        // Stopping speech shuts the engine down.
        assertTrue(engine.isShutdown)
    }

    @Test
    fun aNewPushTimeFromTheWheelReschedulesTheJob() {
        val activity = openSettings()
        // The default push hour is 6, and the wheel's item position equals the hour.
        assertEquals("06:00", activity.tv_push_time.text.toString())
        activity.layout_push_time.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<WheelPicker>(R.id.wheel_list)
        assertEquals(6, wheel.currentItemPosition)

        // Two hours from now, wrapping past midnight (for example 23 becomes 1), so the chosen
        // hour is never the current one.
        val hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2) % 24
        // Simulates a tap on the wheel item for that hour, with no view attached.
        wheel.performItemClick(null, hour, hour.toLong())
        dialog.findViewById<View>(R.id.btn_select).performClick()

        assertEquals(hour, pref.getPushTime())
        assertEquals(String.format("%02d:00", hour), activity.tv_push_time.text.toString())
        assertFalse(dialog.isShowing)
        // Exactly one job is pending, so the earlier schedule was replaced and not added to.
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(NotificationJobService::class.java.name, job.service.className)
        // Now plus the job's minimum latency must fall exactly on the chosen hour, at minute 0.
        val fires = hourAt(System.currentTimeMillis() + job.minLatencyMillis)
        assertEquals(hour, fires.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, fires.get(Calendar.MINUTE))
    }

    @Test
    fun eachDeliveryShowsTheNextIdiomWhichOpensItsDetail() {
        // The push hour has begun, so the next alarm and job are set for tomorrow.
        pref.savePushTime(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val db = DBQuery(app)

        // A delivery through the receiver posts one notification on the app channel, titled with
        // the idiom from getIdiomPush(1).
        MyBroadcastReceiver().onReceive(app, Intent())
        val first = notifications.allNotifications.single()
        assertEquals(Configs.ANDROID_CHANNEL_ID, first.channelId)
        assertEquals(db.getIdiomPush(1)!!.idiom, first.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        // The push hour has begun, so the next alarm is more than 22 hours away; the margin allows
        // for minutes already passed in that hour.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() > 22 * 3600_000L)

        // The job delivery posts the idiom from getIdiomPush(2), and only that one notification is
        // left.
        Robolectric.setupService(NotificationJobService::class.java).onStartJob(null)
        val second = notifications.allNotifications.single()
        val idiom = db.getIdiomPush(2)!!
        assertEquals(idiom.idiom, second.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(idiom.meaning, second.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        // The job is rescheduled for the next day as well.
        assertTrue(job.minLatencyMillis > 22 * 3600_000L)

        // The notification's content intent opens MainActivity with the pushed Idioms in the
        // "IDIOM_PUSH" extra, and starting it opens the detail sheet showing that idiom.
        val intent = shadowOf(second.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(idiom.IID, (intent.getSerializableExtra("IDIOM_PUSH") as Idioms).IID)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("detailWordFragment")!!
        assertTrue(texts(sheet.requireView()).contains(idiom.idiom))
        // Auto sound (on by default) speaks the idiom as its sheet opens.
        assertEquals(idiom.idiom, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }
}
