/*
 * Wraps an NMAF media player controller for one live stream. A checkout object is built from the
 * stream's adaptive HLS URL and DRM token, then a controller is created either with a video
 * container or as audio-only. Playback commands, status and audio-track queries are forwarded to
 * that controller; while none exists they do nothing or return empty values. Status changes reach
 * the caller through the listener set by playerListener, and release stops playback and detaches
 * the player.
 */
package com.ralvevik.utils

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.bitmovin.player.api.Player
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels.GetLiveURLAssetModel
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels.GetLiveURLHLSModel
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels.GetVideoURLBaseOutputModel
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels.NMAFCheckoutDataImpl
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerAudioTrackInfo
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.StatusType
import timber.log.Timber

class NMAFMediaPlayer {
    private var controller: NMAFMediaPlayerController? = null
    /**
     * Starts as a no-op, so status changes that arrive before playerListener is called are
     * dropped.
     */
    private var listener: (StatusType?) -> Unit = {}
    fun playerListener(listener: (StatusType?) -> Unit) {
        this.listener = listener
    }
    /**
     * In each nested also lambda, it refers to the innermost new object, so the URL becomes the
     * only adaptive entry of the HLS model inside the asset of the checkout response.
     */
    private fun createCheckoutData(adaptiveUrl: String, drmToken: String): NMAFCheckoutDataImpl {
        return NMAFCheckoutDataImpl().also { checkoutData ->
            checkoutData.checkoutType = NMAFBasicCheckout.ItemType.Live
            checkoutData.productId = "630"
            checkoutData.checkoutResponse = GetVideoURLBaseOutputModel().also {
                it.drmToken = drmToken
                it.asset = GetLiveURLAssetModel().also {
                    it.hls = GetLiveURLHLSModel().also {
                        it.adaptive = arrayOf(adaptiveUrl)
                    }
                }
            }
        }
    }

    private var currentMinute=1
    private val logIntervals=  listOf(1, 5, 10, 15, 30, 45, 60)
    /**
     * Counts calls, not clock time: each call advances currentMinute by one and returns a label
     * only when the value before advancing is in logIntervals. The first call gives 1min, calls
     * two to four give null, the fifth gives 5min, and every call after the one that gives 60min
     * returns null.
     */
    fun getElapsedTime(): String? {
        return if (logIntervals.contains(currentMinute) ) "${currentMinute++}"+"min"
        else {
            currentMinute++
            null
        }

    }

    private fun createListener(): NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerStatusListener {
         return object : NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerStatusListener {
            override fun onPlaybackStatusChanged(
                from: NMAFMediaPlayerControllerBaseClass.StatusType?,
                to: NMAFMediaPlayerControllerBaseClass.StatusType?,
                item: NMAFMediaPlayerControllerBaseClass.PlaylistItem?
            ) {
                    Timber.d("onPlaybackStatusChanged: %s => %s", from, to)
                // listener is read from the property at call time, so a listener set through
                // playerListener after the controller is created still takes effect.
                listener(to)
            }

            override fun onItemPlaybackFinished(
                item: NMAFMediaPlayerControllerBaseClass.PlaylistItem?,
                finishType: NMAFMediaPlayerControllerBaseClass.FinishType?, throwable: Throwable?
            ) {
                Timber.d("onPlaybackStatusChanged: %s", 1)
            }

            override fun onPlaybackFinished(
                finishType: NMAFMediaPlayerControllerBaseClass.FinishType?,
                throwable: Throwable?
            ) {
                Timber.d("onPlaybackStatusChanged: %s", 1)
            }

            override fun onPlaybackSwitchToNext(item: NMAFMediaPlayerControllerBaseClass.PlaylistItem?) {
                Timber.d("onPlaybackStatusChanged: %s", 1)
            }

            override fun onPlaybackReady(item: NMAFMediaPlayerControllerBaseClass.PlaylistItem?) {
                Timber.d("onPlaybackStatusChanged: %s", 1)
            }

            /**
             * Relies on isPlaying, which is false when there is no controller or player; play then
             * does nothing because it goes through controller?.
             */
            override fun onPlaybackStreamingStatusChanged(status: Int) {

                Timber.w("onPlaybackStatusChanged: %s", status)
                // Restart playback whenever streaming status changes while not playing
                if (!isPlaying()) {
                    Timber.e("onPlaybackStreamingStatusChanged: %s",isPlaying() )
                    play()
                }
            }

            override fun onPlaybackInformation(
                infoType: NMAFMediaPlayerControllerBaseClass.InfoType?,
                value: Int
            ) {
            }

            override fun onPlaybackStreamDimensionChanged(width: Int, height: Int) {
                Timber.d("onPlaybackStatusChanged: %s", 1)
            }

            override fun onExternalDisplayDetected() {
                Timber.d("onPlaybackStatusChanged: %s", 1)
            }

            override fun onBeforePrepare(playerBase: NMAFMediaPlayerControllerBaseClass?) {
                Timber.d("onPlaybackStatusChanged: %s", 1)
            }

        }
    }

    val statusType: StatusType?
        get() = controller?.statusType

    fun getAudioTracks(): List<NMAFMediaPlayerAudioTrackInfo> {
        // Changes the controller's own track objects: inband is set only on the track equal to the
        // current one, and names are numbered from one, so three tracks get the prefix followed by
        // 1, 2 and 3. Returns an empty list when there is no controller.
        return controller?.audioTracks.orEmpty().mapIndexed { index, track ->
            track.inband = track == controller?.audioTrack
            track.displayName = "聲道" + (index + 1)
            track
        }
    }

    fun setAudioTrack(info: NMAFMediaPlayerAudioTrackInfo) {
        controller?.audioTrack = info
    }

    fun getAudioTrack(): String? {
        return controller?.audioTrack?.displayName
    }

    fun getMediaPlayer(): Player? {
        return controller?.mediaPlayer
    }

    fun isPlaying(): Boolean {
        return getMediaPlayer()?.isPlaying ?: false
    }

    /**
     * Builds a controller in the given container with autoplay on and external playback off,
     * replacing any earlier controller reference.
     */
    fun initialize(context: Context, liveData: LiveUrlResponse, viewGroup: FrameLayout) {
        val checkoutData = createCheckoutData(liveData.getAdaptiveUrl(), liveData.drmToken)
        val listener = createListener()
        Timber.d("createPlayer: %s", liveData.getAdaptiveUrl())
        Timber.d("createPlayer: %s", checkoutData)
        Timber.d("createPlayer: %s", checkoutData.canResume())
        controller = NMAFMediaPlayerController(
            context,
            viewGroup,
            checkoutData,
            false,
            listener
        ).apply {
            shouldAutoPlay = true

            allowExternalPlayback = false
        }
        Timber.d("createPlayer: %s", controller?.mediaPlayer?.source)

    }

    /**
     * Uses the same checkout setup as initialize, but the controller gets no view container and is
     * switched to audio-only.
     */
    fun audio(context: Context, liveData: LiveUrlResponse) {
        val checkoutData = createCheckoutData(liveData.getAdaptiveUrl(), liveData.drmToken)
        val listener = createListener()
        controller = NMAFMediaPlayerController(
            context,
            null,
            checkoutData,
            false,
            listener
        ).apply {
            shouldAutoPlay = true

            audioOnly = true

        }

    }

    fun stop() {
        controller?.stop()
    }

    fun pause() {
        controller?.pause()
    }

    fun resume() {
    }

    fun play() {
        controller?.play()
    }

    /**
     * Playback is stopped first. With an activity, the controller's onActivityDestroyed handles
     * teardown, and the detach fallback runs only when that expression yields null. Without an
     * activity, the player is detached from its parent layout directly.
     */
    fun release(activity: Activity? = null) {
        stop()

        if (activity != null)
        controller?.onActivityDestroyed(activity) ?: run {
            controller?.detechFromParentLayout()
        }
        else {
            controller?.detechFromParentLayout()
        }
    }
}
