/*
 * Wraps a full-screen interstitial ad behind init, show and a suspend getInstance. As written,
 * init clears instance and reports false at once, so unless instance is set from outside, show
 * takes its no-ad path and calls onAdDismissed straight away.
 */
package com.ralvevik.chipmunk

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AdManager {

    var instance: AdManagerInterstitialAd? = null

    var adUnitId: String = "/6499/example/interstitial"

    /**
     * The callback runs synchronously, once, with false; context is not read.
     */
    fun init(context: Context, callback: (Boolean) -> Unit = {}) {
        instance = null
        callback(false)
    }

    /**
     * Dismissal, failure to show and a null instance all end in onAdDismissed, so callers resume
     * their flow from that single hook.
     */
    fun show(activity: Activity, onAdDismissed: () -> Unit) {
        instance?.apply {
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onAdDismissed()
                    Timber.d("onAdDismissedFullScreenContent: %s", 1)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onAdDismissed()
                    Timber.d("onAdFailedToShowFullScreenContent: %s", adError)
                }
            }
            show(activity)
        } ?: run { onAdDismissed() }
    }

    suspend fun getInstance(context: Context): Boolean = withContext(Dispatchers.Main) {
        // suspendCoroutine needs one resume; init's single synchronous callback gives it, and
        // withContext keeps init on the main thread.
        suspendCoroutine { continuation ->
            init(context = context) { continuation.resume(it) }
        }
    }
}
