/*
 * Base class for the app's screens. onCreate reads the getDART preference, picks one of six styles
 * by screen class, inflates the subclass layout and plays an entry animation. Both the launch
 * intent and later intents pass through onNewIntent, so an IDIOM_PUSH extra opens the idiom detail
 * dialog either way. onResume recreates the screen if the preference no longer matches the applied
 * theme. Back presses, including the toolbar home button, play the closing animation.
 */
package com.lt.englishidioms.common.baseclass

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lt.englishidioms.R
import com.lt.englishidioms.common.utils.AppLog
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.idioms.DetaiIdiomFragment
import com.lt.englishidioms.function.main.MainActivity
import com.lt.englishidioms.function.phrases.activity.PhrasalFavoriteActivity
import com.lt.englishidioms.function.search.SearchActivity
import com.lt.englishidioms.model.Idioms

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mySharePreference: MySharePreference
    abstract fun getLayoutId(): Int

    protected var TAG = this.javaClass.simpleName
    // The dark mode this screen was themed with.
    private var themeDart = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mySharePreference = MySharePreference(this).getInstance()

        themeDart = mySharePreference.getDART()
        if (themeDart) {
            // MainActivity and PhrasalFavoriteActivity share one style, SearchActivity has its
            // own, and every other screen gets a third; for example, a SearchActivity with getDART
            // true gets THEME_DART_SEARCH. The style is set before setContentView so the layout
            // inflates with it.
            if (this is MainActivity || this is PhrasalFavoriteActivity) {
                setTheme(R.style.THEME_DART_MODE)
            } else if (this is SearchActivity) {
                setTheme(R.style.THEME_DART_SEARCH)
            } else {
                setTheme(R.style.THEME_DART_MAIN)
            }
        } else {
            if (this is MainActivity || this is PhrasalFavoriteActivity) {
                setTheme(R.style.THEME_LIGHT)
            } else if (this is SearchActivity) {
                setTheme(R.style.THEME_LIGHT_SEARCH)
            } else {
                setTheme(R.style.THEME_LIGHT_MAIN)
            }
        }
        AppLog.log("onCreate ", TAG)
        // A subclass that returns 0 sets no content view here.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }

        overridePendingTransition(R.anim.animation_left, R.anim.stay)
        // The system calls onNewIntent only for intents delivered to an existing instance, so this
        // call makes the launch intent's IDIOM_PUSH extra get handled too.
        onNewIntent(intent)

        Utils.displayAds()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // processPush reads the intent property, so the new intent must be stored first.
        setIntent(intent)
        processPush()
    }

    // Shows the idiom passed in the intent extras, then drops the extra so it is shown only once.
    fun processPush() {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("IDIOM_PUSH")) {
                try {
                    val idioms = extras.getSerializable("IDIOM_PUSH") as Idioms
                    val mIdiomDialogFragment = DetaiIdiomFragment().newInstance(idioms)
                    mIdiomDialogFragment.show(supportFragmentManager, "detailWordFragment")

                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }

                // Removed even when showing failed, so a recreate, which runs onCreate and this
                // path again, does not show the same idiom twice.
                intent.removeExtra("IDIOM_PUSH")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.log("onResume", TAG)
        // A screen left open while dark mode changed takes the new theme when it comes back.
        if (themeDart != mySharePreference.getDART()) recreate()
    }

    override fun onStop() {
        super.onStop()
        AppLog.log("onStop ", TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.log("onDestroy ", TAG)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Mirrors the entry animation set in onCreate.
        overridePendingTransition(R.anim.stay, R.anim.animation_close)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuItemId = item.itemId
        // The toolbar home button goes through onBackPressed so it gets the same closing
        // animation.
        if (menuItemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun getStr(id: Int): String {
        return getString(id)
    }

}
