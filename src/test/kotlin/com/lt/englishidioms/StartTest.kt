/*
 * Checks the app's cold start under Robolectric. The splash screen hands over to the main screen
 * and finishes. After that, the database file in the app's database directory must be non-empty
 * and the main screen must show its three tabs.
 */
package com.lt.englishidioms

import com.google.android.material.tabs.TabLayout
import com.lt.englishidioms.function.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherSplashCopiesDatabaseAndHandsOverToMainWithThreeTabs() {
        val (splash, main) = AppStart.launch()
        assertTrue(splash is SplashActivity)
        assertTrue(splash.isFinishing)
        assertTrue(main.getDatabasePath("EnglishIdioms_1.db").length() > 0)
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        // Reads each tab title by index, so both the count and the order must match.
        assertEquals(listOf("Idioms", "Phrases", "Quizzes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
