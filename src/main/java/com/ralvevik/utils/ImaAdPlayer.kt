/*
 * Plays IMA video ads through a SimplePlayer shown in a PlayerView inside `adContainer`, acting as
 * the IMA SDK's own `VideoAdPlayer`. The public `loadAd(adTagUrl)` mounts the view, builds an
 * AdsLoader and requests ads. When the AdsManager arrives it is initialised, and the LOADED event
 * starts it. IMA then drives `loadAd`/`playAd`/`pauseAd`/`stopAd` on this object, and each one
 * controls the player and is echoed to every registered IMA callback. Progress is pushed on the
 * main thread every 800 ms once the player is ready. ALL_ADS_COMPLETED reports success through
 * `onAdCompletion`, any loader or manager error reports failure, and `release` tears everything
 * down.
 */
package com.ralvevik.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.ralvevik.revamp2025.player.PlayerUiState
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

/**
 * `onAdCompletion` receives true after ALL_ADS_COMPLETED and false for each error event from the
 * loader or the manager.
 */
class ImaAdPlayer(
    private val context: Context,
    private val adContainer: FrameLayout,
    private val onAdCompletion: (Boolean) -> Unit
) : VideoAdPlayer {

    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    /**
     * The player is built and its listener attached at construction, so state changes are observed
     * before any ad is requested.
     */
    private val exoPlayer = SimplePlayer().apply {
        init(context)
        addListener(createPlayerListener())
    }

    private var stateListener: ((PlayerUiState) -> Unit)? = null
    /**
     * IMA fills this list through `addCallback` and `removeCallback`, and every playback
     * notification loops over it. `release` empties it.
     */
    private val adCallbacks = mutableListOf<VideoAdPlayerCallback>()

    /**
     * Bound to the main looper, so work posted from the Timer thread runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var progressTimer: Timer? = null

    private val imaSdkFactory = ImaSdkFactory.getInstance()
    private var currentAdMediaInfo: AdMediaInfo? = null

    /**
     * READY starts the progress timer and ENDED reports `onEnded` for the current ad. Both do
     * nothing while `currentAdMediaInfo` is null, which is the case before the IMA `loadAd` has
     * been called.
     */
    private fun createPlayerListener() = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    currentAdMediaInfo?.let { onAdProgress(it) }
                }

                Player.STATE_ENDED -> {
                    currentAdMediaInfo?.let { adInfo ->
                        for (callback in adCallbacks) {
                            callback.onEnded(adInfo)
                        }
                    }
                }

                else -> {
                    Timber.w("onPlaybackStateChanged: %s", playbackState)
                }
            }
        }
    }

    enum class AdState {
        Success,
        Failure,
        Loaded,
    }

    /**
     * The timer fires first after 800 ms and then every 800 ms. The previous timer is cancelled
     * first, so repeated READY states never leave two timers running. Each tick posts to the main
     * handler, so the player is read and the callbacks run on the main thread.
     */
    fun onAdProgress(adMediaInfo: AdMediaInfo) {
        progressTimer?.cancel()
        progressTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    handler.post {
                        val currentProgress = adProgress
                        for (callback in adCallbacks) {
                            callback.onAdProgress(adMediaInfo, currentProgress)
                        }
                        Timber.d("run: %s/%s", currentProgress.currentTimeMs, currentProgress.durationMs)
                    }
                }
            }, 800, 800)
        }
    }

    /**
     * With position 3000 and duration 15000 this returns (3000, 15000). A duration of 0 or less is
     * treated as unknown and yields VIDEO_TIME_NOT_READY.
     */
    override fun getAdProgress(): VideoProgressUpdate {
        val currentPosition = exoPlayer.getCurrentPosition()
        val duration = exoPlayer.getDuration()
        if (duration > 0L) {
            return VideoProgressUpdate(currentPosition, duration)
        }
        // Duration unknown yet: report that the ad time is not ready
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY!!
    }

    /**
     * Scales a 0..1 volume to a percentage: 0.5 gives 50, and `toInt` truncates, so 0.999 gives
     * 99.
     */
    override fun getVolume(): Int {
        // Return a value between 0 and 100.
        return (exoPlayer.volume * 100).toInt()
    }

    override fun addCallback(videoAdPlayerCallback: VideoAdPlayerCallback) {
        Timber.d("addCallback: %s", 1)
        adCallbacks += videoAdPlayerCallback
    }

    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
        Timber.d("loadAd: %s", 2)
        // Load the ad media URL into ExoPlayer
        exoPlayer.loadVideo(adMediaInfo.url)

        // Notify listeners that the ad has been loaded
        for (callback in adCallbacks) {
            callback.onLoaded(adMediaInfo)
        }
        // The READY and ENDED handlers in the player listener read this value to know which ad to
        // report on.
        currentAdMediaInfo = adMediaInfo
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        Timber.d("pauseAd: %s", 3)

        exoPlayer.pause()

        // Notify listeners that the ad has been paused
        for (callback in adCallbacks) {
            callback.onPause(adMediaInfo)
        }
    }

    override fun playAd(adMediaInfo: AdMediaInfo) {
        Timber.d("playAd: %s", 4)

        exoPlayer.play()

        // Notify listeners that the ad has started playing
        for (callback in adCallbacks) {
            callback.onPlay(adMediaInfo)
        }
    }

    /**
     * Cancelling and nulling the timer stops progress updates after the ad ends. IMA is then told
     * that the ad has ended.
     */
    override fun stopAd(adMediaInfo: AdMediaInfo) {
        Timber.v("stopAd: %s", 2)
        // Stop ExoPlayer
        exoPlayer.stop()
        // Stop the progress timer
        progressTimer?.cancel()
        progressTimer = null

        // Notify listeners that the ad has been stopped/completed
        for (callback in adCallbacks) {
            callback.onEnded(adMediaInfo)
        }
    }

    /**
     * Callbacks are cleared first, so nothing is reported to IMA while the loader and player are
     * torn down. The AdsManager reference is only dropped here; it is destroyed in the
     * ALL_ADS_COMPLETED branch.
     */
    override fun release() {
        // Clear all listeners
        adCallbacks.clear()

        //Stop timer
        progressTimer?.cancel()
        progressTimer = null

        // Release SDK resources
        adsLoader?.release()
        adsLoader = null
        adsManager = null

        // Release ExoPlayer
        exoPlayer.release()

        // Clear the ad container
        adContainer.removeAllViews()
        Timber.e("release: %s", adsManager)
    }

    override fun removeCallback(videoAdPlayerCallback: VideoAdPlayerCallback) {
        Timber.d("removeCallback: %s", 1)
        adCallbacks -= videoAdPlayerCallback
    }

    /**
     * Order matters: `setupAdPlayerView` empties `adContainer` and adds the PlayerView before the
     * AdDisplayContainer is created over that same container.
     */
    fun loadAd(
        adTagUrl: String = "https://pubads.g.doubleclick.net/gampad/ads?" +
                "sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&" +
                "gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&" +
                "cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator="
    ) {
        // 1. Setup PlayerView for rendering
        setupAdPlayerView()

        // 2. Create AdDisplayContainer and AdsLoader
        initializeAdLoader(adTagUrl)
    }

    /**
     * `removeAllViews` drops any earlier view, so calling `loadAd` again still leaves a single
     * PlayerView in the container.
     */
    private fun setupAdPlayerView() {
        val playerView = PlayerView(context).apply {
            player = exoPlayer.getPlayer(context)
            useController = false // Hide default player controls
        }
        adContainer.removeAllViews()
        adContainer.addView(playerView)
    }

    /**
     * `setupAdsManager` attaches the loaded and error listeners before `requestAds`, so the
     * response to the request can reach them.
     */
    private fun initializeAdLoader(adTagUrl: String) {
        val adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adContainer, this)
        val settings = imaSdkFactory.createImaSdkSettings().apply {
            language = "zh-tw" // For Traditional Chinese
        }

        adsLoader = imaSdkFactory.createAdsLoader(context, settings, adDisplayContainer)
        imaSdkFactory.initialize(context, settings)

        setupAdsManager()
        requestAds(adTagUrl)
        Timber.d("loadAd: %s", adTagUrl)
    }

    /**
     * The loaded listener stores the manager, attaches its listeners and calls `init()`. The
     * resulting LOADED event then starts playback in `handleAdEvent`. Both error paths emit
     * `PlayerUiState.Error` and then `onAdCompletion(false)`.
     */
    private fun setupAdsManager() {
        adsLoader?.apply {
            addAdsLoadedListener { adsManagerLoadedEvent: AdsManagerLoadedEvent ->
                adsManager = adsManagerLoadedEvent.adsManager.apply {
                    addAdEventListener { adEvent: AdEvent ->
                        handleAdEvent(adEvent)
                    }
                    addAdErrorListener { adErrorEvent: AdErrorEvent ->
                        Timber.e(adErrorEvent.error, "Ad error: ${adErrorEvent.error.message}")
                        stateListener?.invoke(PlayerUiState.Error(adErrorEvent.error))
                        onAdCompletion(false)
                    }
                    init()
                }
            }

            addAdErrorListener { errorEvent: AdErrorEvent ->
                Timber.e(errorEvent.error, "AdsLoader error: ${errorEvent.error.message}")
                stateListener?.invoke(PlayerUiState.Error(errorEvent.error))
                onAdCompletion(false)
            }
        }
    }

    /**
     * LOADED starts the manager and STARTED maps to Playing. ALL_ADS_COMPLETED destroys and clears
     * the manager, emits Stopped, and then reports success. AD_PROGRESS is ignored, and any other
     * type is logged at warning level.
     */
    private fun handleAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> {
                adsManager?.start()
                Timber.d("loadAd: %s", "LOADED")
            }

            AdEvent.AdEventType.AD_PROGRESS -> {
            }

            AdEvent.AdEventType.STARTED -> stateListener?.invoke(PlayerUiState.Playing)
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                adsManager?.destroy()
                adsManager = null
                Timber.d("loadAd: %s", "ALL_ADS_COMPLETED")
                stateListener?.invoke(PlayerUiState.Stopped)
                onAdCompletion(true)
            }

            else -> {
                Timber.w("loadAd: %s", adEvent.type)
            }
        }
    }

    private fun requestAds(adTagUrl: String) {
        val request: AdsRequest = imaSdkFactory.createAdsRequest().apply {
            this.adTagUrl = adTagUrl
        }
        // Does nothing when `adsLoader` is null.
        adsLoader?.requestAds(request)
    }

    /**
     * Only one listener is kept, and a new one replaces the old. State changes are dropped until a
     * listener is set.
     */
    fun setStateListener(listener: ((PlayerUiState) -> Unit)) {
        this.stateListener = listener
    }

    /**
     * Pauses the player directly without notifying `adCallbacks`, whereas `pauseAd` does notify
     * them.
     */
    fun pause() = exoPlayer.pause()
    fun resume(): () -> Unit = {}
}
