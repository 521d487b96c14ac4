/*
 * Keeps one interstitial ad preloaded and shows it within session limits read from the app config.
 * load() builds a request with custom targeting and sets the state to Loading, and the load
 * callback then moves it to Loaded or Failed. show() stores the caller's completion block and
 * targeting, then either presents the loaded ad or completes at once. Each completion runs the
 * block once and requests the next ad unless a request is already in flight. Dismissal times are
 * recorded so that canShowAd() can enforce the minimum interval and the per-session count.
 */
package com.ralvevik.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ralvevik.data.NetworkConfig
import com.obmemex.ralvevik.banner.AdItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

@Singleton
class InterstitialAdManager @Inject constructor(
    @ApplicationContext val context: Context,
    private val networkConfig: NetworkConfig,
) {
    /**
     * These are getters, not stored values, so each read uses the current app config.
     */
    private val maxCountInSession get() = networkConfig.appConfig.maxCountInSession
    private val sessionLifeTimeMs get() = networkConfig.appConfig.sessionLifeTimeMs
    private val timeIntervalMs get() = networkConfig.appConfig.timeIntervalMs
    private val startUpTimeOut get() = networkConfig.appConfig.startUpTimeOut

    private val adUnitId = AdItem.CRAZY_AD.unitId
    /**
     * Holds dismissal times in milliseconds, oldest first, and canShowAd() prunes entries older
     * than the session lifetime.
     */
    private val adTimestamps = mutableListOf<Long>()
    private var adState: AdState = AdState.Idle
    /**
     * Set by show() and cleared after a single invocation in notifyAdComplete().
     */
    private var adCompleteListener: (() -> Unit)? = null
    /**
     * Holds the targeting from the last show() call, which notifyAdComplete() reuses to request
     * the next ad.
     */
    private val adRequestBundle = bundleOf()

    init {
        Timber.v("initialize: %s", this)
        Timber.v("maxCountInSession: %s", networkConfig.appConfig?.maxCountInSession)
        Timber.v("sessionLifeTimeMs: %s", networkConfig.appConfig?.sessionLifeTimeMs)
        Timber.v("timeIntervalMs: %s", networkConfig.appConfig?.timeIntervalMs)
        Timber.v("startUpTimeOut: %s", networkConfig.appConfig?.startUpTimeOut)
        MobileAds.initialize(context)
    }

    private fun setAdCompleteListener(listener: () -> Unit) {
        adCompleteListener = listener
    }

    private fun createLoadCallback() = object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            adState = AdState.Loaded(ad)
            Timber.d("onAdLoaded: %s", ad)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            adState = AdState.Failed(adError)
            Timber.w("onAdFailedToLoad: %s", adError)
        }
    }

    private fun createFullScreenCallback() = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            // Once the ad is showing, it is no longer Loaded, so isAdLoaded turns false and a
            // second show() cannot present the same ad.
            adState = AdState.Idle
        }

        override fun onAdDismissedFullScreenContent() {
            Timber.d("onAdDismissedFullScreenContent: %s", 2)
            // Only dismissals count toward the interval and session limits; failures to show are
            // not recorded.
            adTimestamps.add(System.currentTimeMillis())
            adState = AdState.Idle
            notifyAdComplete()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Timber.v("onAdFailedToShowFullScreenContent: %s", adError)
            adState = AdState.Idle
            notifyAdComplete()
        }
    }

    private fun loadAd(adRequest: AdRequest) {
        Timber.e("loadAd: %s => %s => %s", adRequest.customTargeting, adRequestBundle, adState)
        adState = AdState.Loading
        AdManagerInterstitialAd.load(context, adUnitId, adRequest, createLoadCallback())
    }

    suspend fun waitForAdLoad(): Boolean {
        Timber.d("waitForAdLoad: startUpTimeOut=%s", startUpTimeOut)
        // polls until an ad is loaded, giving up after the start-up timeout
        val isLoaded = withTimeoutOrNull(startUpTimeOut) {
            // Returns true as soon as the state is Loaded. A Failed load keeps polling until the
            // timeout, and the timeout yields null, which becomes false.
            while (!isAdLoaded) {
                delay(100)
            }
            true
        }
        return isLoaded ?: false
    }

    private fun handleAdError(message: String) {
        Timber.d("handleAdError: %s", message)
        notifyAdComplete()
    }

    private fun notifyAdComplete() {
        adCompleteListener?.invoke()
        adCompleteListener = null
        // This avoids a second request while one is in flight; from Idle or Failed, a new ad is
        // requested with the last show() targeting.
        if (adState !is AdState.Loading) {
            load(adRequestBundle)
        }
    }

    fun load(bundle: Bundle = Bundle.EMPTY) {
        val adRequest = AdManagerAdRequest.Builder().apply {
            // Only String values become custom targeting, because getString returns null for keys
            // holding other types, so those keys are dropped.
            bundle.keySet().forEach { key -> bundle.getString(key)?.let { addCustomTargeting(key, it) } }
        }.build()
        loadAd(adRequest)
    }

    fun show(activity: Activity, bundle: Bundle = Bundle.EMPTY, block: () -> Unit = {}) {
        setAdCompleteListener(block)

        // The bundle is cleared and refilled rather than replaced, since notifyAdComplete() reads
        // this same instance for the next load.
        this.adRequestBundle.clear()
        this.adRequestBundle.putAll(bundle)

        when {
            // Both error paths still run the block immediately, so the caller can continue without
            // an ad.
            !isAdLoaded -> handleAdError("interstitialAd is null")
            !canShowAd() -> handleAdError(adTimestamps.map { it.secondAgo }.toString())
            else -> showAd(activity)
        }
    }

    private fun showAd(activity: Activity) {
        when (val state = adState) {
            is AdState.Loaded -> {
                state.ad.fullScreenContentCallback = createFullScreenCallback()
                state.ad.show(activity)
            }
            else -> handleAdError("Ad state is not loaded: $state")
        }
    }

    private val isAdLoaded get() = adState is AdState.Loaded

    private fun canShowAd(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example with sessionLifeTimeMs 3600000, timeIntervalMs 60000 and maxCountInSession 3 at
        // time 4000000: a stamp at 300000 is pruned. With stamps at 1000000 and 2000000, the last
        // one is well past the interval and two is below three, so the ad may show.
        adTimestamps.removeAll { it < currentTime - sessionLifeTimeMs }
        val lastDisplay = adTimestamps.lastOrNull()
        // With no earlier dismissal, the interval check does not block.
        val isWithinInterval = lastDisplay?.let { currentTime - it <= timeIntervalMs } ?: false
        val isWithinMaxCount = adTimestamps.size < maxCountInSession
        return !isWithinInterval && isWithinMaxCount
    }
}
