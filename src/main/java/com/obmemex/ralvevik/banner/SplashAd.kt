/*
 * Shows a full-screen Ad Manager interstitial over the given activity and reports what happens to
 * it to the rest of the app. The setters choose the ad unit and a callback, and each returns this
 * so calls can be chained. When an ad loads, the load callback stores it in the shared instance,
 * attaches the full-screen callback and shows it at once. The full-screen callback then records
 * tracking events, broadcasts opened, closed or failed actions, hides or shows the floating player
 * and calls the listener. instance, isShowing and the show history live in the companion, so every
 * SplashAd object shares them.
 */
package com.obmemex.ralvevik.banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.ralvevik.chipmunk.FloatingPlayerService
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.utils.getTimeMillis
import com.obmemex.ralvevik.helpers.TrackerHelper
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar

class SplashAd(val activity: Activity) {

    private val adRequest = AdManagerAdRequest.Builder().apply {
        Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }
    private var adUnitId = ""
    private var listener: ((Boolean) -> Unit)? = null

    private val context: Context? get() = activity

    private val adListener = object : AdManagerInterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(p0: LoadAdError) {
            super.onAdFailedToLoad(p0)
            Timber.e("-171, onAdClosed: %s", adUnitId)

            TrackerHelper.sendEvent("AdCall", "SplashAd", "Call_Failed")
            context?.sendBroadcast(Intent("com.obmemex.ralvevik.action.ACTION_SPLASH_FAILED"))
            // Clearing the shared instance here means a failed load leaves no ad from an earlier
            // load referenced.
            instance = null
        }

        override fun onAdLoaded(p0: AdManagerInterstitialAd) {
            super.onAdLoaded(p0)
            Timber.d("-177, onAdLoaded: %s", adUnitId)

            instance = p0
            // The content callback is attached before show so the shown and dismissed events reach
            // it.
            p0.fullScreenContentCallback = fullScreenContentCallback
            p0.show(activity)
        }
    }

    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Timber.d("-171, onAdDismissedFullScreenContent: %s", 1234)

            FloatingPlayerService.show(context)
            context?.sendBroadcast(Intent("com.obmemex.ralvevik.action.ACTION_SPLASH_CLOSED"))
            // true tells the listener the ad is gone; onAdShowedFullScreenContent passes false
            // when it appears.
            listener?.invoke(true)
            instance = null
            isShowing = false
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            TrackerHelper.sendEvent("AdCall", "SplashAd", "Call_Failed")
            context?.sendBroadcast(Intent("com.obmemex.ralvevik.action.ACTION_SPLASH_FAILED"))

            Timber.e("-166, onAdFailedToLoad/BroadcastReceiverObserver: %s", p0)
        }

        override fun onAdShowedFullScreenContent() {
            Timber.d("-177, onAdLoaded: %s", 5678)

            // keep only the most recent show times
            if (history.size > 2) {
                // The list starts empty, and once it holds three times the oldest one is removed
                // before the new time is added, so it never grows past three.
                history.removeFirst()
            }
            history.add(getTimeMillis())

            TrackerHelper.sendEvent("AdCall", "SplashAd", "Call_Succeed")
            context?.sendBroadcast(Intent("com.obmemex.ralvevik.action.ACTION_SPLASH_OPENED"))
            FloatingPlayerService.hide(context)
            listener?.invoke(false)
            isShowing = true
        }
    }

    fun setIsLive(isLive: Boolean): SplashAd {
        // Picks the live or the regular AdItem unit id.
        adUnitId = if (isLive) AdItem.CRAZY_AD_LIVE.unitId else AdItem.CRAZY_AD.unitId
        return this
    }

    fun setCallback(callback: ((Boolean) -> Unit)? = null): SplashAd {
        this.listener = callback
        return this
    }

    fun loadAd() {
    }

    companion object {

        private val history: MutableList<Long> = ArrayList()
        private val splashAds = AppConfig.get().splashAds
        /**
         * Holds the loaded ad until it is dismissed; both callbacks that end an ad set it back to
         * null.
         */
        var instance: AdManagerInterstitialAd? = null
        var updateTime = 0L
        var isShowing = false
        var skipAd = false

        @JvmStatic
        fun show(
            activity: Activity,
            isLive: Boolean = false,
            isIgnore: Boolean = false,
            listener: ((Boolean) -> Unit)? = null
        ) {
        }
    }

}
