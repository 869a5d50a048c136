package com.lt.englishidioms

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lt.englishidioms.function.adapter.ViewPagerAdapter
import com.lt.englishidioms.function.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start. Robolectric is its host here: this takes the launcher activity from the manifest,
 * starts it, lets the splash hand over to MainActivity and prints what the main screen shows.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val main = launch().second
        println("Screen: " + main.supportActionBar!!.title)
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        val pages = main.findViewById<ViewPager>(R.id.view_pager).adapter as ViewPagerAdapter
        for (i in 0 until tabs.tabCount) {
            println("Tab: " + tabs.getTabAt(i)!!.text)
            val rows = pages.getItem(i).requireView().findViewById<RecyclerView>(R.id.rcv_base_fragment)
            for (r in 0 until rows.childCount) {
                println("  - " + rows.getChildAt(r).findViewById<TextView>(R.id.tv_name).text)
            }
        }
    }

    companion object {
        /** Starts the launcher activity as Android does and follows it to MainActivity. */
        fun launch(): Pair<Activity, MainActivity> {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(intent.component!!.className) as Class<Activity>
            val splash = Robolectric.buildActivity(launcher, intent).setup().get()
            // The splash posts the start from its database-copy thread, once the copy is done.
            var next: Intent? = null
            for (i in 0 until 100) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
                next = shadowOf(splash).nextStartedActivity ?: continue
                break
            }
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return Pair(splash, main)
        }
    }
}
