/*
 * Loads and shows Google Mobile Ads interstitials, limited by shared splash-ad frequency settings.
 * The companion caches two instances, one per ad unit chosen by the isLive flag, and keeps one
 * shared list of show timestamps in milliseconds, seeded with 0. Companion init preloads both
 * instances. Companion show picks or creates the matching instance and calls its init, which
 * either shows a loaded ad when the limits allow or starts a load and returns straight to the
 * caller's callback. Dismissal or a failure to show clears the held ad, runs the callback and
 * starts a new load.
 */
package com.ralvevik.chipmunk

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.view.ui.SplashActivity
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.helpers.TrackerHelper
import timber.log.Timber
import java.util.concurrent.TimeUnit

class EclipseAd(
    private val isLive:Boolean = false,
) {
    /**
     * The ad unit is fixed at construction; isLive true selects the live unit.
     */
    private val adUnitId:String = if(isLive) AdItem.CRAZY_AD_LIVE.unitId else AdItem.CRAZY_AD.unitId
    /**
     * A non-null value means isReady; it is set by a successful load and cleared on load failure,
     * dismissal or release.
     */
    private var interstitialAd: InterstitialAd? = null

    private fun toSeconds(value:Long) : Long {
        return TimeUnit.MILLISECONDS.toSeconds(value)
    }

    /**
     * Both times are cut to whole seconds before subtracting, so now = 10,999 ms and value = 9,001
     * ms gives 10 − 9 = 1.
     */
    private fun duration(value:Long) : Long {
        return toSeconds(System.currentTimeMillis()).minus(
            toSeconds(value)
        )
    }
    /**
     * Counts shows inside the last period_second seconds, e.g. max_of_splash 2, period 600, shows
     * 100 s and 300 s ago gives a count of 2, so not available; the seed 0 is as old as the epoch
     * and never counts in an ordinary window.
     */
    private fun isAvailable():Boolean { // max 幾次
        val totalItems = historyItems.filter{
            duration(it) < splashAds.period_second
        }.size
        return totalItems < splashAds.max_of_splash
    }

    /**
     * Loading is asynchronous; callback gets true once the ad is stored, or false after the ad is
     * cleared and a failure event is tracked.
     */
    fun adRequest(context: Context, callback: (Boolean) -> Unit = {}) {
        val adRequest = AdRequest.Builder()
            .build()

        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.e("-166 , onAdFailedToLoad : %s", adError)
                TrackerHelper.sendEvent("AdCall", "SplashAd", "Call_Failed")
                this@EclipseAd.interstitialAd = null
                callback(false)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@EclipseAd.interstitialAd = interstitialAd
                callback(true)
            }
        })
    }

    val isReady: Boolean
        get() = interstitialAd != null

    fun show(activity: Activity, callback: () -> Unit) {

        Timber.e("-65 , show : %s", historyItems)

        // The frequency cap applies only when showing from SplashActivity; the callback still runs
        // so the caller can continue.
        if(activity is SplashActivity && !isAvailable()) {
            callback()
            Timber.e("-65 , show : %s", isAvailable())
            return
        }

        if (interstitialAd == null) {
            Timber.e("-69 , show : interstitialAd is null")
            callback()
            return
        }

        // The content callback is attached before show so this instance receives the show and
        // dismiss events.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                Timber.v("-180 , onAdDismissedFullScreenContent : %s", interstitialAd)
                // Clearing first keeps isReady false until the reload started below completes.
                this@EclipseAd.interstitialAd = null
                callback()
                adRequest(activity.baseContext)
            }

            override fun onAdShowedFullScreenContent() {
                Timber.w("-184 , onAdShowedFullScreenContent : %s", interstitialAd)
                TrackerHelper.sendEvent("AdCall", "SplashAd", "Call_Succeed")
                // This timestamp feeds isAvailable and the interval check in init.
                historyItems.add(System.currentTimeMillis())
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                TrackerHelper.sendEvent("AdCall", "SplashAd", "Call_Failed")
                Timber.e("-192 , onAdFailedToShowFullScreenContent : %s", adError)
                // A failed show takes the dismiss path: clear the ad, run the callback, reload.
                this.onAdDismissedFullScreenContent()
            }
        }
        interstitialAd!!.show(activity)
    }

    fun release() {
        this.interstitialAd = null
    }

    /**
     * With an ad loaded, it shows only when under the cap and more than interval_second has passed
     * since the last recorded show (last show 90 s ago, interval 60: shows); otherwise the
     * callback runs at once. Without an ad it starts a load and calls back immediately, never
     * waiting.
     */
    fun init(activity: Activity, callback:()->Unit) {
        if(isReady){
            // While the history holds only the seed 0, the elapsed time is the whole epoch age, so
            // the first check passes.
            val intervalPassed = duration(historyItems.last()) > splashAds.interval_second
            Timber.d("-204 , show : %s => %s" , isAvailable(), intervalPassed)
            if (isAvailable() && intervalPassed) {
                show(activity, callback)
            } else {
                callback()
            }
        }
        else{
            Timber.d("-98 , init : %s => %s" , isLive, interstitialAd)
            adRequest(activity.baseContext)
            callback()
        }
    }
    // Static Variable
    companion object {
        private var eclipseAd1: EclipseAd? = null
        private var eclipseAd2: EclipseAd? = null
        /**
         * Read once, when the companion is first initialised.
         */
        private val splashAds = AppConfig.get().splashAds
        /**
         * Shared by both instances; the seed keeps last() in init from failing on an empty list.
         */
        private val historyItems : MutableList<Long> = mutableListOf(0)

        fun init(context:Context) {

            eclipseAd1 = EclipseAd(true)
            eclipseAd1?.adRequest(context)
            eclipseAd2 = EclipseAd(false).also {
                it.adRequest(context)
            }

            Timber.d("-112 , precache : %s", eclipseAd1)
            Timber.d("-112 , precache : %s", eclipseAd2)

        }

        /**
         * Creates an unloaded instance when none is cached, e.g. after clear, so that call only
         * starts a load and calls back.
         */
        fun show(activity:Activity,  isLive:Boolean = false,  callback:()->Unit = {}) {

            if(isLive) {
                (eclipseAd1 ?: EclipseAd(true).also {
                    Timber.e("-113 , new Instance => %s", ::eclipseAd1.name)
                    eclipseAd1 = it
                }).init(activity, callback)
            }
            else {
                (eclipseAd2 ?: EclipseAd(false).also {
                    Timber.e("-118 , new Instance => %s", ::eclipseAd2.name)
                    eclipseAd2 = it
                }).init(activity, callback)
            }

        }
        fun clear() {
            historyItems.clear()
            // Reseeding with 0 keeps historyItems.last() valid.
            historyItems.add(0)
            Timber.e("-155 , clear ===============================: %s", historyItems)
            eclipseAd1 = null
            eclipseAd2 = null
        }
    }
}
