/*
 * Loads and shows an app-open ad, tracking the foreground activity through application lifecycle
 * callbacks so there is an activity to show it on. fetchAd loads an ad into appOpenAd and stamps
 * loadTime. showAdIfAvailable attaches a full-screen callback and shows that ad; each dismissal or
 * failed show drops it and starts a new fetch. The last show time and a first-show flag are read
 * from PreferencesHelper rather than kept in memory. Host code follows the flow through the four
 * optional lambda fields.
 */
package com.caltefen.fitpix.mediavault

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.caltefen.fitpix.mediavault.ui.calculator.CalculatorActivity
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdManager(val application: App) :
    LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    /**
     * True from onAdShowedFullScreenContent until dismissal, so a second showAdIfAvailable call
     * while an ad is on screen only triggers a fetch.
     */
    private var isShowingAd = false
    /**
     * Epoch milliseconds of the last successful load, 0 before any load; only fetchAd reads it, to
     * decide whether the held ad is still fresh.
     */
    private var loadTime: Long = 0
    var appOpenAdShowed: (() -> Unit)? = null
    var appOpenAdDismissed: (() -> Unit)? = null
    var appOpenAdFailed: (() -> Unit)? = null
    var appOpenAdLoaded: (() -> Unit)? = null
    /**
     * Nothing in this class sets this true; onActivityStopped only clears it.
     */
    var openAfterOnboarding = false

    private val lastShowTime: Long
        get() = PreferencesHelper.getLong("last_app_open_show_time")

    init {
        // Registering here is what keeps currentActivity updated; without it showAdIfAvailable
        // would never have an activity to show on.
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Shows the ad if one isn't already showing. */
    fun showAdIfAvailable() {

        val firstTimeShowed = PreferencesHelper.getBoolean("first_app_open_show", true)

        // Premium or an ad already on screen always blocks. Otherwise, on the very first show the
        // ad is attempted even when isAdAvailable is false; after that, a loaded ad and more than
        // four hours since the last show are both required.
        if (PreferencesHelper.getBoolean("premium_product", false)
            || isShowingAd
            || !isAdAvailable() && !firstTimeShowed
        ) {
            Log.d("AppOpenManager", "Can not show ad.")

            fetchAd()
            return
        }

        Log.d("AppOpenManager", "Will show ad.")


        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false

                    fetchAd()
                    appOpenAdDismissed?.invoke()
                    log("onAdDismissedFullScreenContent: ${appOpenAdDismissed != null}")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // The ad that failed to show is dropped and a new one fetched, as on dismissal.
                    appOpenAd = null
                    fetchAd()
                    appOpenAdDismissed?.invoke()
                    log(message = "onAdFailedToShowFullScreenContent")
                }

                override fun onAdShowedFullScreenContent() {
                    appOpenAdShowed?.invoke()
                    if (firstTimeShowed) {
                        PreferencesHelper.putBoolean("first_app_open_show", false)
                    }
                    isShowingAd = true

                    PreferencesHelper.putLong("last_app_open_show_time", Date().time)
                    Log.d("AppOpenManager", "lastShowTime $lastShowTime")

                    log(message = "onAdShowedFullScreenContent")
                }
            }
        // The callback must be attached before show so the showed, dismissed and failed events
        // reach it; with no loaded ad both calls do nothing.
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        currentActivity?.let {
            Log.d("AppOpenManager", "appOpenAd call show")
            appOpenAd?.show(it)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d("AppOpenManager", "ON_START")
        Log.d("AppOpenManager", "currentActivity " + currentActivity?.javaClass?.name)
    }

    fun fetchAd(forceFetch: Boolean = false) {
        // Have unused ad, no need to fetch another.
        if (!forceFetch && appOpenAd != null && !wasTimeMoreThanNHoursAgo(HOURS_4, loadTime)) {
            return
        }

        Log.d("AppOpenManager", "fetchAd")

        // A fresh callback is built per fetch; a failed load only notifies appOpenAdFailed and
        // does not retry.
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {

                appOpenAd = ad
                loadTime = Date().time
                appOpenAdLoaded?.invoke()
                Log.d("AppOpenManager", "onAdLoaded, time $loadTime")

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("AppOpenManager", "failed to load")
                appOpenAdFailed?.invoke()
            }
        }
        AppOpenAd.load(
            application,
            AD_UNIT_PROD,
            getAdRequest(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback as AppOpenAd.AppOpenAdLoadCallback
        )
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /** Checks whether more than [sec] seconds have passed since [time]. */
    private fun wasTimeMoreThanNHoursAgo(sec: Long, time: Long): Boolean {
        val dateDifference: Long = Date().time - time
        log("dateDifference: $dateDifference")

        // Converts seconds to milliseconds: HOURS_4 gives 14,400,000 ms, so a time 3 hours old
        // (10,800,000 ms) returns false.
        val time = sec * 1000
        log("time: $time")
        return dateDifference > time
    }

    fun isAdAvailable(): Boolean {
        // Unlike fetchAd, this checks time since the last show, not since the load: an ad shown 5
        // hours ago with a new ad loaded gives true.
        return appOpenAd != null && wasTimeMoreThanNHoursAgo(HOURS_4, lastShowTime)
    }

    fun isTimeRunOut(): Boolean {
        return wasTimeMoreThanNHoursAgo(HOURS_4, lastShowTime)
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("AppOpenManager", "onActivityStarted $activity")
        // The most recently started activity becomes the show target.
        currentActivity = activity
    }


    override fun onActivityStopped(activity: Activity) {
        Log.d("AppOpenManager", "onActivityStopped $activity")
        // Checks currentActivity, not the stopped activity; when one activity replaces another,
        // the new one has usually started before the old one stops.
        if (currentActivity !is CalculatorActivity) openAfterOnboarding = false
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("AppOpenManager", "onActivityDestroyed $activity")
        // Cleared whenever any activity is destroyed, even if it is not the current one.
        currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, state: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        private const val AD_UNIT_PROD = "ca-app-pub-0000000000000000/0000000000"
        private const val AD_UNIT_TEST = "ca-app-pub-3940256099942544/3419835294"
        /**
         * In seconds, as wasTimeMoreThanNHoursAgo expects.
         */
        private const val HOURS_4 = 4 * 60 * 60L
        private const val MINUTE_4 = 4 * 60L
        private const val MINUTE_3 = 3 * 60L

        fun build(application: App): AppOpenAdManager {
            return AppOpenAdManager(application)
        }
    }

}
