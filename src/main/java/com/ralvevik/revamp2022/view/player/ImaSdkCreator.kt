/*
 * Wraps the IMA SDK to request one VAST ad into a caller-supplied container and player view,
 * reporting status strings to an optional callback. The setters fill fields that requestAds reads,
 * so they must be called first. The loader reports to onAdsManagerLoaded, which initialises the
 * manager, and onAdEvent starts it on LOADED. Errors and completion both report "completed";
 * completion also records a shared timestamp used by playValidAds and then releases everything.
 */
package com.ralvevik.revamp2022.view.player

import android.content.Context
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.exoplayer2.ui.StyledPlayerView
import timber.log.Timber

class ImaSdkCreator(
    val context: Context
) : AdErrorListener, AdsLoadedListener, AdEvent.AdEventListener {
    /**
     * These three are read by requestAds, and Kotlin throws UninitializedPropertyAccessException
     * there if a setter was skipped.
     */
    private lateinit var adUrl: String
    private lateinit var adUiContainer: FrameLayout
    private lateinit var playerView: StyledPlayerView
    /**
     * Receives "start" when the ad is started and "completed" after completion, an error or a
     * recent enough earlier play.
     */
    private var callback: ((String) -> Unit)? = null

    private var mAdsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null

    fun setAdUrl(url: String): ImaSdkCreator {
        this.adUrl = url
        return this
    }

    fun setAdUiContainer(adUiContainer: FrameLayout): ImaSdkCreator {
        this.adUiContainer = adUiContainer
        return this
    }

    fun setPlayerView(playerView: StyledPlayerView): ImaSdkCreator {
        this.playerView = playerView
        return this
    }

    fun setAdEventListener(callback: (String) -> Unit): ImaSdkCreator {
        this.callback = callback
        return this
    }

    fun requestAds(): ImaSdkCreator {
        val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
        val settings: ImaSdkSettings = sdkFactory.createImaSdkSettings()
        settings.language = "zh-tw"
        val player = ImaVideoPlayer(context, playerView)
        val adsContainer = ImaSdkFactory.createAdDisplayContainer(adUiContainer, player)
        mAdsLoader = sdkFactory.createAdsLoader(context, settings, adsContainer)
        mAdsLoader?.addAdErrorListener(this)
        mAdsLoader?.addAdsLoadedListener(this)
        val request = sdkFactory.createAdsRequest()
        request.adTagUrl = adUrl
        // The SDK takes this timeout in milliseconds, so the limit is five seconds.
        request.setVastLoadTimeout(5000F)
        mAdsLoader?.let {
            Timber.d("-56 , requestAds : %s", it)
            it.requestAds(request)
        } ?: onError(Throwable("requestAds : adsLoader is empty"))
        return this

    }

    override fun onAdError(adErrorEvent: AdErrorEvent?) {
        onError(adErrorEvent?.error)
    }

    override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent?) {
        val loaded = 1
        Timber.d("72, onAdsManagerLoaded: %s", loaded)

        adsManager = adsManagerLoadedEvent?.adsManager
        adsManager?.let {
            it.addAdErrorListener(this)
            it.addAdEventListener(this)
            // init() leads the SDK to send LOADED to onAdEvent, which then calls start().
            it.init()
        } ?: onError(Throwable("adsManager is empty"))
    }

    override fun onAdEvent(adEvent: AdEvent?) {
        when (adEvent?.type) {
            AdEventType.LOADED -> {
                Timber.v("-341 , onAdEvent : %s", "LOADED")
                adsManager?.start()
                callback?.invoke("start")
            }
            AdEventType.SKIPPED -> {
                Timber.d("-97 , onAdEvent : %s", "SKIPPED")
                adsManager?.skip()
            }
            AdEventType.ALL_ADS_COMPLETED -> {
                Timber.d("-73 , onAdEvent : %s", "ALL_ADS_COMPLETED")
                // Kept in the companion object, so every instance in the process shares this
                // timestamp.
                lastPlayed = System.currentTimeMillis()
                callback?.invoke("completed")
                release()
            }
            AdEventType.AD_PROGRESS, AdEventType.STARTED -> {
                // Frequent progress and start events are ignored.
            }
            else -> Timber.v("-372 , onAdEvent : %s", adEvent?.type)
        }
    }

    private fun onError(error: Throwable?) {
        Timber.e(error, "-122 , onError : %s", error?.message)
        callback?.invoke("completed")
    }

    fun playValidAds(time: Long): ImaSdkCreator {
        // Example: with time 60000 and the last completion 30000 ms ago, 30000 < 60000, so
        // "completed" is sent at once; with lastPlayed still 0 the difference is the current epoch
        // time, so a new request is made.
        val isValid = (System.currentTimeMillis() - lastPlayed) < time
        if (isValid) {
            Timber.d("-135 , playValidAds : %s", 1)
            callback?.invoke("completed")
        } else {
            Timber.d("-139 , playValidAds : %s", 2)
            requestAds()
        }
        return this
    }

    fun release() {
        adsManager?.destroy()
        adsManager = null
        mAdsLoader?.release()
        mAdsLoader = null
        // After this, later errors or events from this instance reach no listener.
        callback = null
    }

    companion object {
        private var lastPlayed = 0L
    }

}
