/*
 * Plays IMA ads through one ExoPlayer shown in the given StyledPlayerView, serving as the
 * VideoAdPlayer the IMA SDK drives. loadAd stores the AdMediaInfo and prepares its URL, and
 * playAd, pauseAd and stopAd each forward their matching event to every registered callback.
 * ExoPlayer reports back through the Player.Listener methods, which turn an end of playback into
 * onEnded and a playback error into onError. While an ad plays, a coroutine reports getAdProgress
 * every 250 ms, and release frees the player.
 */
package com.ralvevik.revamp2022.view.player

import android.content.Context
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ImaVideoPlayer(
    val context: Context,
    val playerView: StyledPlayerView,
) : VideoAdPlayer, Player.Listener {

    /**
     * Created once at construction and reused for every ad; it cannot be used after release.
     */
    private val exoPlayer22 = ExoPlayer.Builder(context).build()
    /**
     * Callbacks are notified in registration order; a callback added twice is notified twice, and
     * removeCallback drops one copy.
     */
    private val callbacks: MutableList<VideoAdPlayer.VideoAdPlayerCallback> = mutableListOf()
    private var job22: Job? = null
    /**
     * The ad last passed to loadAd; end, error and progress events report it, and it stays null if
     * loadAd received null.
     */
    private var adMediaInfo: AdMediaInfo? = null

    init {
        exoPlayer22.addListener(this)
        playerView.player = exoPlayer22
    }

    override fun getAdProgress(): VideoProgressUpdate {
        // Duration is ExoPlayer's C.TIME_UNSET until the media's length is known.
        return VideoProgressUpdate(
            exoPlayer22.currentPosition,
            exoPlayer22.duration,
        )
    }

    override fun getVolume(): Int {
        return exoPlayer22.volume.toInt()
    }

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback?) {
        Timber.v("120, addCallback: %s", callback)
        callback?.let {
            callbacks.add(it)
        }
    }

    override fun loadAd(adMediaInfo: AdMediaInfo?, adPodInfo: AdPodInfo?) {
        Timber.d("110, loadAd: %s", 3)
        this.adMediaInfo = adMediaInfo
        // A null ad cannot be prepared, so the callbacks get onError with a null AdMediaInfo.
        adMediaInfo?.let {
            prepare(it.url)
        } ?: kotlin.run {
            onError()
        }
    }

    override fun pauseAd(mediaInfo: AdMediaInfo?) {
        stopTracking()
        exoPlayer22.pause()
        Timber.d("114, pauseAd: %s", 2)
        callbacks.forEach { it.onPause(mediaInfo) }
    }

    override fun playAd(mediaInfo: AdMediaInfo?) {
        Timber.v("118, playAd: %s", mediaInfo?.url)
        exoPlayer22.play()
        startTracking()
        callbacks.forEach { it.onPlay(mediaInfo) }
    }

    override fun release() {
        // Detaching the view first keeps it from holding a released player.
        playerView.player = null
        exoPlayer22.removeListener(this)
        exoPlayer22.release()
        Timber.d("122, release: %s", 1)
    }

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback?) {
        Timber.d("126, removeCallback: %s", 1)
        callbacks.remove(callback)
    }

    override fun stopAd(mediaInfo: AdMediaInfo?) {
        Timber.v("130, stopAd: %s", 2)
        stopTracking()
        exoPlayer22.stop()
        callbacks.forEach { it.onEnded(mediaInfo) }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        Timber.d("-193 , onPlaybackStateChanged : %s", playbackState)

        // Only the ended state is reported; stopAd moves the player to idle instead, so it does
        // not trigger a second onEnded here.
        if (playbackState == Player.STATE_ENDED) {
            Timber.d("-196 , onPlaybackStateChanged : %s", 1111)
            callbacks.forEach {
                it.onEnded(adMediaInfo)
            }
        }

    }

    override fun onPlayerError(error: PlaybackException) {
        Timber.e("-38 , onPlayerError : %s", error.message)
        onError()
    }

    fun onError() {
        callbacks.forEach {
            it.onError(adMediaInfo)
        }
    }

    private fun startTracking() {
        // Cancelling any earlier job means a repeated playAd does not start a second reporting
        // loop.
        job22?.cancel()

        // Reports the ad progress to the callbacks every 250 ms until cancelled.
        job22 = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                callbacks.forEach {
                    it.onAdProgress(adMediaInfo, adProgress)
                }
                delay(250)
            }
        }
    }

    private fun stopTracking() {
        job22?.cancel()
        job22 = null
    }

    private fun prepare(videoUrl: String) {
        val mediaItem = MediaItem.Builder()
            .setUri(videoUrl)
            .build()

        exoPlayer22.setMediaItem(mediaItem)
        // With playWhenReady set, playback starts as soon as buffering finishes, even before
        // playAd is called.
        exoPlayer22.playWhenReady = true
        exoPlayer22.prepare()
    }
}
