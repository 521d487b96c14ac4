/*
 * Adapts the NMAF media player controller to the LivePlayer contract for a live stream, with
 * default methods that implementers share. initializePlayer builds a live checkout description
 * from LiveData2 and returns a controller that reports its status back to this same object. Status
 * callbacks become LivePlayerListener calls. Playback commands reach the controller only while
 * isReady holds, which stays false until the returned controller is stored in controller.
 * releasePlayer undoes the setup: it clears the listeners, detaches and stops the controller, and
 * drops the LivePlayer registration.
 */
package com.ralvevik.chipmunk

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.ralvevik.revamp2022.view.player.LiveData2
import com.ralvevik.revamp2022.view.ui.live.LivePlayer
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass
import com.telvanex.voplayer.VOPlayer
import timber.log.Timber

interface NMAFPlayerStatusListener : NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerStatusListener, LivePlayer {

    companion object {

        /**
         * Lives in the companion, so one value is shared by every implementer; releasePlayer
         * resets it to false.
         */
        var playOnResume = false

    }

    val playerName: String

    var controller: NMAFMediaPlayerController?

    val listeners: MutableList<LivePlayerListener>

    fun addPlayerLister(listener: LivePlayerListener) {
        listeners.add(listener)
    }

    fun initializePlayer(
            context: Context,
            playerView: FrameLayout?,
            liveData: LiveData2
    ): NMAFMediaPlayerController {

        // Registers under playerName unless the name is "livePlayer"; releasePlayer removes the
        // entry by the same name.
        if (playerName != "livePlayer") LivePlayer.add(playerName, this)

        val checkoutData = BasicCheckoutModels.NMAFCheckoutDataImpl().apply {
            checkoutType = NMAFBasicCheckout.ItemType.Live
            productId = "332"
            checkoutResponse = BasicCheckoutModels.GetVideoURLBaseOutputModel()
            checkoutResponse.asset = BasicCheckoutModels.GetLiveURLAssetModel().apply {
                hls = BasicCheckoutModels.GetLiveURLHLSModel().apply {
                    // The single adaptive URL from liveData becomes a one-element array.
                    adaptive = arrayOf(liveData.adaptiveUrl)
                }
            }
            checkoutResponse.drmToken = liveData.drmToken
        }

        // Passing this as the status listener routes the controller's callbacks to the overrides
        // below.
        return NMAFMediaPlayerController(context, playerView, checkoutData, this).apply {
            shouldAutoPlay = true
            allowExternalPlayback = false
            scalingMode = NMAFMediaPlayerControllerBaseClass.ScalingMode.Crop
            // Without a view the stream is played as audio only
            if (playerView == null) {
                isAudioOnly = true
            }
        }
    }

    override fun onExternalDisplayDetected() {

    }

    override fun onPlaybackStatusChanged(
        oldStatus: NMAFMediaPlayerControllerBaseClass.StatusType?,
        statusType: NMAFMediaPlayerControllerBaseClass.StatusType?,
        p2: NMAFMediaPlayerControllerBaseClass.PlaylistItem?,
    ) {
        // A null status, or any status not listed, falls through to onBuffering.
        when (statusType) {
            NMAFMediaPlayerControllerBaseClass.StatusType.Preparing -> {
                listeners.forEach {
                    it.onPreparing()
                }
            }
            NMAFMediaPlayerControllerBaseClass.StatusType.Prepared -> {
                listeners.forEach {
                    it.onPrepared()
                }
            }
            NMAFMediaPlayerControllerBaseClass.StatusType.Paused -> {
                listeners.forEach {
                    it.onPaused()
                }
            }
            NMAFMediaPlayerControllerBaseClass.StatusType.Playing -> {
                // A Playing status is also reported to LivePlayer under this player's name, before
                // the listeners are told.
                LivePlayer.onPlaying(playerName)
                listeners.forEach {
                    it.onPlaying()
                }
            }
            NMAFMediaPlayerControllerBaseClass.StatusType.Error -> {
                // Iterates a copy, so a listener that removes itself, or calls releasePlayer and
                // clears the list, during onError does not disturb the loop.
                listeners.toList().forEach {
                    it.onError()
                }
            }
            else -> {
                listeners.forEach {
                    it.onBuffering()
                }
            }
        }
        Timber.d("-89 , onPlaybackStatusChanged : %s", statusType)
    }

    override fun onPlaybackSwitchToNext(p0: NMAFMediaPlayerControllerBaseClass.PlaylistItem?) {

    }

    override fun onItemPlaybackFinished(
        p0: NMAFMediaPlayerControllerBaseClass.PlaylistItem?,
        p1: NMAFMediaPlayerControllerBaseClass.FinishType?,
        p2: Throwable?,
    ) {
        Timber.d("-94 , onItemPlaybackFinished : %s", p2)
    }

    override fun onPlaybackStreamDimensionChanged(p0: Int, p1: Int) {

    }

    override fun onPlaybackStreamingStatusChanged(p0: Int) {

    }

    override fun onPlaybackFinished(
        p0: NMAFMediaPlayerControllerBaseClass.FinishType?,
        p1: Throwable?,
    ) {
        Timber.d("-98 , onPlaybackFinished : %s/%s", p0, p1)
        Timber.e(p1, "-99 , onPlaybackFinished : %s", p1?.message)
    }

    override fun onPlaybackInformation(p0: NMAFMediaPlayerControllerBaseClass.InfoType?, p1: Int) {

    }

    override fun onPlaybackReady(p0: NMAFMediaPlayerControllerBaseClass.PlaylistItem?) {
        // Starts playback as soon as an item is ready, unless it is already playing; play() still
        // checks isReady.
        if (!isPlaying) {
            play()
        }
    }

    override fun onBeforePrepare(p0: NMAFMediaPlayerControllerBaseClass?) {

    }

    override val isPlaying: Boolean
        get() {
            // Reads false both when no mediaPlayer exists yet and when it exists but is not
            // playing.
            return if (isReady) controller?.mediaPlayer?.isPlaying == true else false
        }

    override fun play() {
        Timber.d("-103, play: %s", controller?.statusType)
        // Calls the controller only when it is ready and not already playing; pause() is the
        // mirror case.
        if (!isPlaying && isReady) {
            controller?.play()
        }
    }

    override fun pause() {
        if (isPlaying && isReady) {
            controller?.pause()
        }
    }

    override fun stop() {
        if (isReady) {
            controller?.stop()
        }
    }

    override fun setVolume(value: Float) {
        controller?.mediaPlayer?.setVolume(value, VOPlayer.VOVolumeType.VOVolumeTypePlayer)
    }

    override fun getAudioTracks(): List<String> {
        // A null track list gives an empty list.
        return controller?.audioTracks.orEmpty().map {
            it.displayName
        }
    }

    override fun setAudioTrack(language: String) {
        controller?.let {
            // Picks the first track whose display name equals the given string; if none matches,
            // nothing changes.
            it.audioTracks?.firstOrNull {
                it.displayName == language
            }?.let(it::setAudioTrack)
        }
    }

    fun pausePlayer(activity: Activity) {
        Timber.e("-259, onPause: %s", isPlaying)
        pause()
    }

    fun resumePlayer(activity: Activity) {
        // Only logs the playing state; it does not call play().
        Timber.e("-270 , scudo / onResume : %s", isPlaying)
    }

    fun releasePlayer() {
        playOnResume = false
        // Listeners are cleared first, so any status callback raised while the controller stops
        // finds no one to notify.
        listeners.clear()
        controller?.let {
            it.detechFromParentLayout()
            it.stop()
            // Nulling controller makes isReady false, so later play, pause and stop calls do
            // nothing.
            controller = null
        }
        LivePlayer.remove(playerName)
    }

    /**
     * Ready means the controller exists and has created its mediaPlayer.
     */
    val isReady: Boolean
        get() {
            return controller?.mediaPlayer != null
        }

}
