/*
 * Starts copying the bundled database on a single-thread executor, then either loads an app-open
 * ad or, when offline, schedules the start of MainActivity straight away. Every exit path goes
 * through openApp, which queues its delayed launch on that same executor, so MainActivity starts
 * only after copyDB has returned. A five-second CountDownTimer handles a slow ad load. The
 * isAdsLoaded flag and the timer cancel in onAdLoaded stop the timer from firing once an ad is
 * about to show, and onDestroy cancels the timer as well.
 */
package com.lt.englishidioms.function.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lt.englishidioms.R
import com.lt.englishidioms.common.helper.SqlHelper
import com.lt.englishidioms.common.utils.MySharePreference
import com.lt.englishidioms.common.utils.RequestFactory
import com.lt.englishidioms.common.utils.Utils
import com.lt.englishidioms.function.main.MainActivity
import com.lt.englishidioms.translate.DialogUtils
import java.util.concurrent.Executors

/**
 * Splash screen: copies the bundled database on a background thread, tries an app-open ad, then
 * opens MainActivity once the copy is done and finishes.
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Created in onCreate and cancelled by openApp, onAdLoaded and onDestroy.
     */
    var timer : CountDownTimer? = null
    /**
     * Set only in onAdLoaded. The timer's onFinish reads it so it does not launch the app
     * underneath a showing ad.
     */
    var isAdsLoaded= false
    /**
     * A single thread runs tasks in the order they are submitted, which is what makes openApp's
     * launch task wait for copyDB.
     */
    private val dbCopy = Executors.newSingleThreadExecutor()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        // The copy runs on its own thread; openApp queues the start behind it on the same thread.
        dbCopy.execute {
            SqlHelper(applicationContext).copyDB()
        }
        // onCreate already runs on the main thread, so this calls loadOpenAds immediately.
        runOnUiThread{
            loadOpenAds()
        }
        // Fallback: open the app if no ad has loaded within 5 seconds
        timer = object :CountDownTimer(5_000L,1_000){
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if(!isAdsLoaded){
                    // The delay is 100 ms, counted from when the copy task has finished.
                    openApp(100)
                }
            }
        }
        timer?.start()
    }

    private fun loadOpenAds() {
        // Offline, no ad is requested and the app opens after a fixed delay.
        if(Utils.isInternetOn(this)){
            try {
                // This dialog is hidden again on every path: ad loaded, load failure, exception,
                // or through openApp.
                DialogUtils.showProgressDialog(this)
                AppOpenAd.load(this,
                    getString(R.string.ads_open_app),
                    RequestFactory.createAdRequest(),
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            isAdsLoaded= true
                            ad.fullScreenContentCallback =  object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    Log.d("AppOpenAd", "onAdDismissedFullScreenContent")
                                    openApp(500)
                                }

                                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                    Log.d("AppOpenAd", "onAdFailedToShowFullScreenContent")
                                    openApp(500)
                                }
                            }
                            // If a launch has already called finish (for example from the timer),
                            // the ad is dropped rather than shown over a closing activity.
                            if(isFinishing) return
                            timer?.cancel()
                            DialogUtils.hideProgressDialog()
                            ad.show(this@SplashActivity)
                        }

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            Log.d("AppOpenAd", "onAdFailedToLoad")
                            DialogUtils.hideProgressDialog()
                            openApp(500)
                        }
                    }
                )
            } catch (e: Exception) {
                DialogUtils.hideProgressDialog()
                Log.d("AppOpenAd",e.message.toString())
                e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                openApp(500)
            }
        }else{
            openApp(
                if (MySharePreference(this).getInstance().checkDB()){
                    1_500
                }else{
                    2_000
                })        }
    }

    /**
     * Called from the timer, ad dismissal, ad failures and load errors. It cancels the timer and
     * hides the progress dialog first, then launches after value ms (default 1 s), counted from the
     * end of the database copy.
     */
    internal fun openApp(value:Long =1_000 ){
        timer?.cancel()
        DialogUtils.hideProgressDialog()
        dbCopy.execute {
            // Posting to the main looper moves startActivity and finish back onto the UI thread.
            // The delay starts only when the executor reaches this task.
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(Intent(this, MainActivity::class.java))
                MySharePreference(this).saveCopyDB()
                finish()
            },value)
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
