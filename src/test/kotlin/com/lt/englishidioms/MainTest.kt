/*
 * Drives MainActivity under Robolectric and checks which screen or intent each user action leads
 * to: tab rows after a recreate, the back button with the drawer and the close dialog, the drawer
 * menu items, the ad-display counter, and the notification permission flow. Each test builds a
 * fresh activity with start() and reads launches through next(), which consumes started intents
 * one at a time in launch order. When a step posts work to the main looper, idle() must run before
 * the result is checked. The ads test attaches a collecting subscriber to the default EventBus and
 * removes it again at the end, so it leaves no listener behind.
 */
package com.lt.englishidioms

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.idioms.FragmentIdioms
import com.lt.englishidioms.function.idioms.IdiomCategoryActivity
import com.lt.englishidioms.function.idioms.IdiomListActivity
import com.lt.englishidioms.function.idioms.alphabet.IdiomAlphabetActivity
import com.lt.englishidioms.function.main.MainActivity
import com.lt.englishidioms.function.phrases.FragmentPhrases
import com.lt.englishidioms.function.phrases.activity.PhrasalFavoriteActivity
import com.lt.englishidioms.function.phrases.activity.ProverbsListActivity
import com.lt.englishidioms.function.phrases.activity.VerbsActivity
import com.lt.englishidioms.function.quizzes.FragmentQuizzes
import com.lt.englishidioms.function.quizzes.activity.QuizzCateActivity
import com.lt.englishidioms.function.setting.FragmentSetting
import com.lt.englishidioms.function.slang.SlangsActivity
import com.lt.englishidioms.model.DisplayAdsEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * setup() runs the activity through create, start and resume, so its views and tab fragments
     * exist when this returns.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs every task already due on the main looper without moving the clock forward, so delayed
     * tasks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the oldest started intent that has not been read yet, so a sequence of calls matches a
     * sequence of launches in order.
     */
    private fun next(activity: MainActivity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * The store URI for a package id, used to check the rate, upgrade and pro links.
     */
    private fun market(id: String) = "market://details?id=$id"

    @Test
    fun tabRowsOpenTheirScreensAlsoAfterRecreate() {
        // Recreated (rotation, theme change), the tabs are fragments the system restored.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        // Drops intents launched while the activity was set up and recreated, so the first row's
        // click is the first intent read.
        shadowOf(activity).clearNextStartedActivities()
        // Serves both as a marker in the table below and as the extra name whose value the
        // favourite idiom row must carry.
        val favorite = "FAVORITE"
        // Each tab fragment maps to its rows in adapter order, as the screen the row opens and an
        // extra to check (null means no extra is checked); both quiz rows open QuizzCateActivity
        // and differ only in their Configs.TYPE value.
        val expected = mapOf<Class<out Fragment>, List<Pair<Class<*>, String?>>>(
            FragmentIdioms::class.java to listOf(
                IdiomListActivity::class.java to null, IdiomCategoryActivity::class.java to null,
                IdiomAlphabetActivity::class.java to null, IdiomListActivity::class.java to favorite
            ),
            FragmentPhrases::class.java to listOf(
                ProverbsListActivity::class.java to null, VerbsActivity::class.java to null,
                SlangsActivity::class.java to null, PhrasalFavoriteActivity::class.java to null
            ),
            FragmentQuizzes::class.java to listOf(
                QuizzCateActivity::class.java to Configs.TYPE, QuizzCateActivity::class.java to Configs.TYPE
            )
        )
        // Other fragments in the manager are ignored; exactly three must match, one per tab.
        val tabs = activity.supportFragmentManager.fragments.filter { it.javaClass in expected }
        assertEquals(3, tabs.size)
        for (tab in tabs) {
            val list = tab.requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment)
            // An unspecified measure followed by a fixed 1000x2000 layout makes the list bind its
            // rows; without it findViewHolderForAdapterPosition returns null and the !! fails.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            val rows = expected.getValue(tab.javaClass)
            // The tab must show exactly the rows listed, no more and no fewer.
            assertEquals(rows.size, list.adapter!!.itemCount)
            rows.forEachIndexed { i, (screen, extra) ->
                list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
                val intent = next(activity)
                assertEquals(screen.name, intent.component!!.className)
                // For the favourite idiom row, the FAVORITE extra must be 999; the default of 0
                // makes a missing extra fail.
                if (extra == favorite) assertEquals(999, intent.getIntExtra(extra, 0))
                // For quiz rows, TYPE must equal the row index (0, then 1); the default of -1
                // makes a missing extra fail even for row 0.
                if (extra == Configs.TYPE) assertEquals(i, intent.getIntExtra(extra, -1))
            }
        }
    }

    @Test
    fun backClosesDrawerElseCloseDialogWithCloseAndRate() {
        val activity = start()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opens the drawer without animation, so it is fully open before the first back press.
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        // Robolectric draws no frames: run the one that ends the slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll()
        idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // No dialog was shown, so the first back press only closed the drawer.
        assertEquals(null, ShadowDialog.getLatestDialog())

        // With the drawer closed, back shows the close dialog; its rate button opens the store
        // page of this app and leaves the activity running.
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_rate).performClick()
        val rate = next(activity)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(market(activity.packageName), rate.dataString)
        assertFalse(activity.isFinishing)

        // A third back press shows the dialog again, and its close button finishes the activity.
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerItemsRunTheirActions() {
        val activity = start()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Dispatches the item as if it had been picked in the drawer; the flags argument of 0
        // requests no special handling.
        menu.performIdentifierAction(R.id.nav_upgrade, 0)
        val upgrade = ShadowDialog.getLatestDialog()
        assertTrue(upgrade.isShowing)
        upgrade.findViewById<View>(R.id.btn_detail).performClick()
        // The detail button opens the store page of the pro package and dismisses the upgrade
        // dialog.
        assertEquals(market(activity.getString(R.string.pro_package_name)), next(activity).dataString)
        assertFalse(upgrade.isShowing)

        menu.performIdentifierAction(R.id.nav_setting, 0)
        // FragmentSetting is launched as an activity, so the started intent names it as its
        // component.
        assertEquals(FragmentSetting::class.java.name, next(activity).component!!.className)
        menu.performIdentifierAction(R.id.nav_rate, 0)
        assertEquals(market(activity.packageName), next(activity).dataString)
        menu.performIdentifierAction(R.id.nav_share, 0)
        // Share goes through a chooser: the ACTION_SEND intent sits in EXTRA_INTENT, and its text
        // ends with this app's store id.
        val share = next(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + activity.packageName))
        menu.performIdentifierAction(R.id.nav_more, 0)
        // "More apps" opens a store search rather than a details page.
        assertTrue(next(activity).dataString!!.startsWith("market://search?q="))
    }

    /**
     * Test subscriber that records the preLoadAds flag of every DisplayAdsEvent, in posting order.
     */
    class AdsEvents {
        val posted = ArrayList<Boolean>()

        @Subscribe
        fun on(event: DisplayAdsEvent) {
            posted.add(event.preLoadAds)
        }
    }

    /**
     * Calling the helper N = CLICKS_TO_PRELOAD times posts a preload event (true) and then a show
     * event (false); after that the count starts over.
     */
    @Test
    fun displayAdsPreloadsThenShowsThenStartsOver() {
        start()
        // Clears the stored click counter so this count starts from zero.
        MySharePreference(RuntimeEnvironment.getApplication()).resetNumberClick()
        val events = AdsEvents()
        EventBus.getDefault().register(events)
        try {
            // The first N-2 calls post nothing.
            repeat(Utils.CLICKS_TO_PRELOAD - 2) { Utils.displayAds() }
            assertEquals(listOf<Boolean>(), events.posted)
            // The next two calls post exactly two events: a preload (true) followed by a show
            // (false).
            repeat(2) { Utils.displayAds() }
            assertEquals(listOf(true, false), events.posted)
            // Another N-2 calls add nothing, which shows the counter went back to zero after the
            // show.
            repeat(Utils.CLICKS_TO_PRELOAD - 2) { Utils.displayAds() }
            assertEquals(2, events.posted.size)
        } finally {
            // Runs even when an assertion fails, so the subscriber never stays registered on the
            // shared default bus.
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun notificationPermissionAskedThenSnackbarAfterRefusal() {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        val first = start()
        // On a first launch the activity asks for POST_NOTIFICATIONS.
        assertTrue(permission in shadowOf(first).lastRequestedPermission.requestedPermissions)

        // A pending rationale stands for an earlier refusal; the next launch must show the
        // "Notification blocked" snackbar instead.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(permission, true)
        val activity = start()
        idle()
        val texts = ArrayList<TextView>()
        // Collects every TextView under the coordinator depth-first, because the snackbar's
        // message and action are found here by their text and not by an id.
        fun collect(view: View) {
            if (view is TextView) texts.add(view)
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.findViewById(R.id.coordinator))
        assertTrue(texts.any { it.text.toString() == "Notification blocked" })
        // The snackbar's "Settings" action opens the system app-details screen for this package.
        texts.first { it.text.toString() == "Settings" }.performClick()
        val settings = next(activity)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
    }
}
