/*
 * Adapts an NMAFMediaPlayerController to MediaPlayerView.Player. The constructor keeps a weak
 * Activity reference and registers itself with the optional view. preparePlayer turns StreamData
 * into live checkout data and builds a new controller, stopping and detaching any earlier one
 * first. play, pause and resume forward to the controller and refresh the view. release stops it
 * and sends Release to the listener. Before preparePlayer runs, the controller is null, so every
 * forwarding call does nothing.
 */
package com.ralvevik.revamp2022.view.player

import android.app.Activity
import android.content.Context
import com.ralvevik.utils.PlaybackState
import com.ralvevik.widget.MediaPlayerView
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass
import timber.log.Timber
import java.lang.ref.WeakReference

class MediaPlayer : MediaPlayerView.Player {

    private var playerView: MediaPlayerView? = null
    private var mediaPlayer: NMAFMediaPlayerController? = null
    private var playbackStateListener: ((PlaybackState) -> Unit)? = null
    /**
     * A weak reference means holding this player does not keep the Activity alive, but get() may
     * return null, and that null then goes to the controller.
     */
    private var contextReference: WeakReference<Activity>? = null

    /**
     * This is false while no controller exists, so resume will call play, which then does nothing.
     */
    override val isPlaying: Boolean
        get() = mediaPlayer?.statusType == NMAFMediaPlayerControllerBaseClass.StatusType.Playing

    override fun play() {
        mediaPlayer?.play()

        // The view is refreshed after each state change so it can read the new isPlaying value.
        updateView()
        Timber.d("play: %s", mediaPlayer?.subtitleList)
        Timber.d("play: %s", mediaPlayer?.audioTracks)
    }

    override fun pause() {
        mediaPlayer?.pause()

        updateView()
    }

    fun resume() {
        Timber.e("resume: %s", mediaPlayer?.statusType)
        // Play is issued only when the status is not Playing, so repeated resume calls do not
        // restart a running stream.
        if (!isPlaying) {
            play()
        }
    }

    fun release() {
        Timber.e("release, %s", mediaPlayer)

        // The controller is detached and stopped before its reference is dropped, and the null
        // makes later play or pause calls no-ops.
        mediaPlayer?.detechFromParentLayout()
        mediaPlayer?.stop()
        mediaPlayer = null

        // The listener is cleared after one Release event, so a second release neither notifies
        // nor fails.
        playbackStateListener?.invoke(PlaybackState.Release)
        playbackStateListener = null
    }

    /**
     * Labels come only from each track's index and ignore the track's data, so three tracks give
     * "聲道1", "聲道2" and "聲道3". With no controller or no tracks, the list is empty.
     */
    val audioTracks: List<String>
        get() = mediaPlayer?.audioTracks
            ?.mapIndexed { index, _ ->
                "聲道${index + 1}"
            } ?: emptyList()

    fun setAudioTrack(language: String) {
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setPlayerState(playbackStateListener: (PlaybackState) -> Unit) {
        this.playbackStateListener = playbackStateListener
    }

    /**
     * The stream is described as a Live item with a fixed productId, a single adaptive HLS URL and
     * the DRM token, all taken from mediaData.
     */
    fun preparePlayer(mediaData: StreamData) {
        val checkoutData = BasicCheckoutModels.NMAFCheckoutDataImpl().apply {
            checkoutType = NMAFBasicCheckout.ItemType.Live
            productId = "332"
            checkoutResponse = BasicCheckoutModels.GetVideoURLBaseOutputModel().apply {
                asset = BasicCheckoutModels.GetLiveURLAssetModel().apply {
                    hls = BasicCheckoutModels.GetLiveURLHLSModel().apply {
                        adaptive = arrayOf(mediaData.adaptiveUrl)
                    }
                }
            }
            // drmToken sits on the response object, so it can only be set after checkoutResponse
            // is assigned above.
            checkoutResponse.drmToken = mediaData.drmToken
        }
        val listener = object : NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerStatusListener {
            override fun onBeforePrepare(controller: NMAFMediaPlayerControllerBaseClass?) {
                TODO("Not yet implemented")
            }

            override fun onPlaybackStatusChanged(
                oldStatus: NMAFMediaPlayerControllerBaseClass.StatusType?,
                newStatus: NMAFMediaPlayerControllerBaseClass.StatusType?,
                item: NMAFMediaPlayerControllerBaseClass.PlaylistItem?,
            ) {
                Timber.d("onPlaybackStatusChanged: %s", oldStatus)
            }

            override fun onItemPlaybackFinished(
                item: NMAFMediaPlayerControllerBaseClass.PlaylistItem?,
                finishType: NMAFMediaPlayerControllerBaseClass.FinishType?,
                e: Throwable?,
            ) {
                Timber.d("onItemPlaybackFinished: %s", item)
            }

            override fun onPlaybackStreamingStatusChanged(streamingStatus: Int) {
                Timber.d("onPlaybackStreamingStatusChanged: %s", streamingStatus)
            }

            override fun onPlaybackSwitchToNext(item: NMAFMediaPlayerControllerBaseClass.PlaylistItem?) {
                Timber.d("onPlaybackSwitchToNext: %s", item)
            }

            override fun onPlaybackFinished(
                finishType: NMAFMediaPlayerControllerBaseClass.FinishType?,
                e: Throwable?,
            ) {
                Timber.d("onPlaybackFinished: %s", finishType)
            }

            override fun onPlaybackReady(item: NMAFMediaPlayerControllerBaseClass.PlaylistItem?) {
                Timber.d("onPlaybackReady: %s", item)
            }

            override fun onPlaybackInformation(infoType: NMAFMediaPlayerControllerBaseClass.InfoType?, value: Int) {
                TODO("Not yet implemented")
            }

            override fun onPlaybackStreamDimensionChanged(width: Int, height: Int) {
                TODO("Not yet implemented")
            }

            override fun onExternalDisplayDetected() {
                TODO("Not yet implemented")
            }

        }
        // Any earlier controller is shut down before the field is overwritten, so it does not keep
        // running without a reference.
        mediaPlayer?.detechFromParentLayout()
        mediaPlayer?.stop()
        // Both the Activity and the surface may be null here: the Activity if it has been
        // collected, the surface if no view was given.
        mediaPlayer = NMAFMediaPlayerController(
            contextReference?.get(),
            playerView?.surfaceView,
            checkoutData,
            false,
            listener
        ).apply {
            // With auto play on, playback starts once the controller is prepared, without a
            // separate play() call.
            shouldAutoPlay = true
            allowExternalPlayback = false
            scalingMode = NMAFMediaPlayerControllerBaseClass.ScalingMode.Crop

            // Without a view, play audio only at the lowest bitrate
            if (playerView == null) {
                setAudioOnly(true)
                maximumBitrate = 1
            }
        }
    }

    constructor(context: Activity, playerView: MediaPlayerView?) {
        contextReference = WeakReference(context)
        // apply registers this player on the view before the view is stored, and a null view is
        // stored as null.
        this.playerView = playerView?.apply {
            setPlayer(this@MediaPlayer)
        }
    }

    constructor(context: Context)

    /**
     * Without a view this does nothing, as in audio-only mode.
     */
    private fun updateView() {
        playerView?.updateView()
    }

    override fun toString(): String {
        return "playerView=$playerView," +
            "mediaPlayer=$mediaPlayer"
    }
}
