// Stand-in for com.ads.control.AdmobHelp (the app's private ad helper library, not available): no ad ever fills, so loads fail and every show calls its closed or failed callback at once.
package com.ads.control

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

class AdmobHelp private constructor() {

    fun interface AdCloseListener {
        fun onAdClosed()
    }

    fun loadInterstitialAd(activity: Activity?) {
        Log.d(TAG, "interstitial: no fill")
    }

    fun showInterstitialAd(listener: AdCloseListener?, activity: Activity?) {
        Log.d(TAG, "interstitial: none loaded")
        listener?.onAdClosed()
    }

    fun loadRewardedAd(context: Context?) {
        Log.d(TAG, "rewarded: no fill")
    }

    fun showRewarded(activity: Activity, onRewardedCompleted: () -> Unit, onRewardedFailed: () -> Unit) {
        Log.d(TAG, "rewarded: none loaded")
        onRewardedFailed()
    }

    fun loadBannerFragment(activity: Activity, rootView: View) {
        Log.d(TAG, "banner: no fill")
    }

    companion object {
        private const val TAG = "AdmobHelp"
        private val shared by lazy { AdmobHelp() }

        @JvmStatic
        fun getInstance(): AdmobHelp? = shared
    }
}
