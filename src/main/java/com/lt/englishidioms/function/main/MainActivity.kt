/*
 * Hosts the app's main screen: a navigation drawer, a toolbar menu and a three-tab pager of
 * idioms, phrases and quizzes fragments. Each fragment gets this activity as its callback, so a
 * menu tap inside a fragment reaches checkClickMenu, which starts the matching activity. On
 * creation the activity sets up notification scheduling, text-to-speech and a database update, and
 * on Android 13 and later it asks for the notification permission. Interstitial ads work in two
 * steps driven by DisplayAdsEvent over EventBus: an event with preLoadAds true loads an ad into
 * mInterstitialAd, and a later event with false shows it.
 */
package com.lt.englishidioms.function.main

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.lt.englishidioms.MyTextToSpeech
import com.lt.englishidioms.R
import com.lt.englishidioms.common.baseclass.BaseActivity
import com.lt.englishidioms.common.constant.Configs
import com.lt.englishidioms.common.customview.CustomTextView
import com.lt.englishidioms.common.helper.DBQuery
import com.lt.englishidioms.common.utils.RequestFactory
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.adapter.ViewPagerAdapter
import com.lt.englishidioms.function.idioms.FragmentIdioms
import com.lt.englishidioms.function.idioms.IdiomCategoryActivity
import com.lt.englishidioms.function.idioms.IdiomListActivity
import com.lt.englishidioms.function.idioms.alphabet.IdiomAlphabetActivity
import com.lt.englishidioms.function.notification.MyBroadcastReceiver
import com.lt.englishidioms.function.notification.ScheduleUtils
import com.lt.englishidioms.function.phrases.FragmentPhrases
import com.lt.englishidioms.function.phrases.activity.PhrasalFavoriteActivity
import com.lt.englishidioms.function.phrases.activity.ProverbsListActivity
import com.lt.englishidioms.function.phrases.activity.VerbsActivity
import com.lt.englishidioms.function.quizzes.FragmentQuizzes
import com.lt.englishidioms.function.quizzes.activity.QuizzCateActivity
import com.lt.englishidioms.function.setting.FragmentSetting
import com.lt.englishidioms.function.slang.SlangsActivity
import com.lt.englishidioms.function.translate.TranslateDialogFragment
import com.lt.englishidioms.model.DisplayAdsEvent
import com.lt.englishidioms.model.MenuItems
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, MainCallBack {
    /**
     * Holds the last loaded interstitial. It is null until a preload succeeds, and it is set back
     * to null after the ad is dismissed or fails to show; while it is null, showInterstitialAd
     * does nothing.
     */
    private var mInterstitialAd: InterstitialAd? = null
    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the isRegistered check keeps EventBus
        // from rejecting a second registration; registration is only undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        // The toggle ties the drawer to the toolbar's navigation icon, and syncState sets that
        // icon to match whether the drawer is currently open.
        val toggle = ActionBarDrawerToggle(
            this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()
        nav_view.setNavigationItemSelectedListener(this)
        // A null tint list keeps the drawer icons in their own colours instead of the default
        // tint.
        nav_view.itemIconTintList = null

        Utils.createChancelNotification(this)
        // From API 21 (Lollipop), notifications are scheduled through a job; below that, an alarm
        // is set through the broadcast receiver. The channel is created first in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ScheduleUtils.scheduleJob(this)
        } else {
            MyBroadcastReceiver().setupAlarm(this)
        }
        MyTextToSpeech.getInstance(this).initTextToSpeech()
        initTabLayout()

        // This runs on every creation, including when the activity is recreated after a
        // configuration change.
        DBQuery(this).updateWrongData()

        requestNotificationAndroid13()
    }

    /**
     * Only API 33 and later treat POST_NOTIFICATIONS as a runtime permission, so nothing is asked
     * below that. There are three cases: if the permission is already granted, it is only logged;
     * if a rationale should be shown, a snackbar offers the app's system settings page instead of
     * asking again; otherwise the system permission dialog is launched.
     */
    private fun requestNotificationAndroid13() {
        // check permissionNotify in Android 13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.e("TAG", "onCreate: PERMISSION GRANTED")
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                Snackbar.make(
                    findViewById<View>(R.id.coordinator),
                    "Notification blocked",
                    Snackbar.LENGTH_LONG
                ).setAction("Settings") {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The package scheme plus this app's package name points the settings intent
                    // at this app's own details page.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }.show()
            } else {
                Log.e("TAG", "onCreate: ask for permissions")
                Log.e("TAG", "onCreate: 33")
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * The launcher is registered in a property initializer, so it exists before the activity
     * reaches STARTED, as registerForActivityResult requires. The granted or denied result is only
     * logged.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        Log.e("TAG", "requestPermissionLauncher: $it")


    }

    override fun onDestroy() {
        super.onDestroy()
        MyTextToSpeech.getInstance(this).stopTTS()
        // This pairs with the registration in onStart, so events posted while the activity is
        // stopped but not destroyed are still delivered here.
        EventBus.getDefault().unregister(this);
    }

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * The fragment list and the title list run in parallel: index 0 is idioms, 1 is phrases and 2
     * is quizzes, titled tab_one to tab_three in that order.
     */
    private fun initTabLayout() {
        val mListFragment: ArrayList<Fragment> = ArrayList()
        val fragmentIdioms = FragmentIdioms()
        fragmentIdioms.callback = this
        mListFragment.add(fragmentIdioms)

        val fragmentPhrases = FragmentPhrases()
        fragmentPhrases.callback = this
        mListFragment.add(fragmentPhrases)

        val fragmentQuizzes = FragmentQuizzes()
        fragmentQuizzes.callback = this
        mListFragment.add(fragmentQuizzes)

        val mListTitle: ArrayList<String?> = ArrayList()
        mListTitle.add(getString(R.string.tab_one))
        mListTitle.add(getString(R.string.tab_two))
        mListTitle.add(getString(R.string.tab_three))
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, mListFragment, mListTitle)
        view_pager.adapter = viewPagerAdapter
        tab_layout.setupWithViewPager(view_pager)
        // A limit of 3 is more than the two neighbours any of the three pages has, so every tab
        // stays alive once created instead of being rebuilt when the user switches tabs.
        view_pager.offscreenPageLimit = 3
        view_pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout))

        Utils.loadAdsBanner(this, adContainer)
    }

    /**
     * Back first closes an open drawer. Otherwise it shows an exit dialog rather than finishing,
     * so the activity only closes from here through the dialog's close button; that button calls
     * finishAffinity, which also finishes activities below this one in the task that share its
     * affinity.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.setWindowAnimations(R.style.DialogAnimation)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_confirm_close)
            dialog.window?.setGravity(Gravity.BOTTOM)
            val btnClose = dialog.findViewById<CustomTextView>(R.id.btn_close)
            val btnRate = dialog.findViewById<CustomTextView>(R.id.btn_rate)
            btnClose.setOnClickListener {
                dialog.dismiss()
                finishAffinity()
            }
            btnRate.setOnClickListener {
                Utils.launchMarket(this)
                dialog.dismiss()
            }
            // The dialog is sized to full width and content height, and the earlier setGravity
            // call anchors it to the bottom of the screen.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the translate and our-app items are handled here; any other item id is passed to
        // the superclass.
        return when (item.itemId) {
            R.id.action_open_translate -> {
                TranslateDialogFragment().show(supportFragmentManager, "translateDialogFragment")
                true
            }
            R.id.action_our_app -> {
                Utils.downloadMore(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every drawer item, whether matched below or not, closes the drawer and returns true, so the
     * tapped item is displayed as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_upgrade -> Utils.checkUpgrade(this)
            // FragmentSetting is started through an Intent, so it has to be an Activity subclass
            // declared in the manifest.
            R.id.nav_setting -> startActivity(Intent(this, FragmentSetting::class.java))
            R.id.nav_rate -> Utils.launchMarket(this)
            R.id.nav_share -> Utils.shareSocical(this)
            R.id.nav_more -> Utils.downloadMore(this)
        }
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * The tab fragments call this when one of their menu entries is tapped; menu.id selects the
     * screen, and unlisted ids are ignored. FAVORITE reuses IdiomListActivity with a FAVORITE
     * extra of 999. Both quiz entries open QuizzCateActivity, with Configs.TYPE set to 0 for
     * idioms and 1 for phrasal verbs.
     */
    override fun checkClickMenu(menu: MenuItems) {
        when (menu.id) {
            Configs.CATEGORIES -> startActivity(Intent(this, IdiomCategoryActivity::class.java))
            Configs.IDIOM_ALPHABET -> startActivity(Intent(this, IdiomAlphabetActivity::class.java))
            Configs.DICTIONARY -> startActivity(Intent(this, IdiomListActivity::class.java))
            Configs.FAVORITE -> startActivity(
                Intent(this, IdiomListActivity::class.java).putExtra(
                    "FAVORITE", 999
                )
            )
            Configs.PROVERBS -> startActivity(Intent(this, ProverbsListActivity::class.java))
            Configs.PHRASAL_VERB -> startActivity(Intent(this, VerbsActivity::class.java))
            Configs.SLANG -> startActivity(Intent(this, SlangsActivity::class.java))
            Configs.PHRASES_FAVORITE -> startActivity(
                Intent(
                    this, PhrasalFavoriteActivity::class.java
                )
            )
            Configs.IDIOM_QUIZZ -> startActivity(
                Intent(this, QuizzCateActivity::class.java).putExtra(Configs.TYPE, 0)
            )
            Configs.PHRASAL_QUIZZ -> startActivity(
                Intent(this, QuizzCateActivity::class.java).putExtra(Configs.TYPE, 1)
            )
        }
    }

    /**
     * The interstitial ad unit id is read from the ads_full string resource.
     */
    private fun getAdsCode(): String {
        return getStr(R.string.ads_full)
    }

    /**
     * Loading is asynchronous, and mInterstitialAd is filled only in onAdLoaded. A show event that
     * arrives before loading finishes, or after a failed load, therefore shows nothing, and a
     * second successful preload replaces any ad not yet shown.
     */
    private fun preLoadAds() {
        InterstitialAd.load(this, getAdsCode(), RequestFactory.createAdRequest(), object :
            InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("InterstitialAd", "onAdFailedToLoad")
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("InterstitialAd", "onAdLoaded")
                mInterstitialAd = interstitialAd
            }
        })
    }

    private fun showInterstitialAd() {
        if (mInterstitialAd != null) {
            // The callback is attached before show, so a dismissal or a failure to show clears the
            // field and forces a new preload before the next ad. Both null checks test the same
            // field, so either both blocks run or neither does.
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("InterstitialAd", "onAdDismissedFullScreenContent")
                    mInterstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    Log.d("InterstitialAd", "onAdFailedToShowFullScreenContent")
                    mInterstitialAd = null
                }
            }
        }

        if (mInterstitialAd != null) {
            mInterstitialAd!!.show(this)
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where the ad is loaded and shown.
     * preLoadAds true starts a load, and false shows whatever ad is already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DisplayAdsEvent) {
        Log.d("InterstitialAd", "onMessageEvent " + event.preLoadAds)
        if (event.preLoadAds) {
            preLoadAds()
        } else {
            showInterstitialAd()
        }
    }
}
