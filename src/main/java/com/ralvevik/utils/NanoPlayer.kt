/*
 * Wraps one ExoPlayer, built on construction with the injected media source factory and with this
 * object registered as its listener, and turns the player's callbacks into PlaybackState values
 * passed to one optional PlayerListener. Callers drive playback through thin delegating methods
 * and read position, duration and buffering through the MediaInfo view of the same object. Every
 * accessor goes through the nullable player, so after release it returns a default value instead
 * of touching a released instance.
 */
package com.ralvevik.utils

import android.app.Application
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import javax.inject.Inject
import timber.log.Timber

class NanoPlayer @Inject constructor(
    private val application: Application,
    private val dataSourceFactory: DefaultDataSource.Factory,
    private val defaultMediaSourceFactory: DefaultMediaSourceFactory
) : MediaInfo, Player.Listener {

    /**
     * Null only after release(); nothing here rebuilds it, so a released instance stays inert.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Receives every PlaybackState produced below; cleared in release() so no events reach the
     * caller afterwards.
     */
    private var playerListener: PlayerListener? = null

    init {
        initializePlayer()
    }

    private fun initializePlayer() {
        exoPlayer = ExoPlayer.Builder(application).setMediaSourceFactory(defaultMediaSourceFactory).build()
            .also { exoPlayer -> exoPlayer.addListener(this) }
    }

    fun setMuted(isMuted: Boolean) {
        // Volume is set to exactly 0 or 1, so unmuting does not bring back an earlier level
        // between those.
        exoPlayer?.volume = if (isMuted) 0f else 1f
    }

    fun setSpeed(speed: Float) {
        exoPlayer?.setPlaybackSpeed(speed)
    }

    /**
     * This and the next two getters return 0 once the player has been released.
     */
    override fun getCurrentPosition(): Long {
        return if (exoPlayer != null) exoPlayer?.currentPosition!! else 0
    }

    override fun getDuration(): Long {
        return if (exoPlayer != null) exoPlayer?.duration!! else 0
    }

    override fun getBufferedPercentage(): Int {
        return if (exoPlayer != null) exoPlayer?.bufferedPercentage!! else 0
    }

    /**
     * Exposes only the MediaInfo reads of this object, without handing out the player controls.
     */
    val mediaInfo: MediaInfo
        get() = this

    private fun playVideo(url: String, playerView: PlayerView) {
        val uri = MediaItem.fromUri(url)

        // The view is attached before loading so frames render into it; prepare and playWhenReady
        // then start playback as soon as the media is ready.
        playerView.player = exoPlayer
        uri.let {
            exoPlayer?.run {
                setMediaItem(it)
                prepare()
                playWhenReady = true
            }
        }
    }

    /**
     * Returns whole percent of position over duration, e.g. 30000 ms of 120000 ms gives 25. The
     * duration > 0 check gives 0 while the duration is unknown, which the player reports as a
     * negative unset value, and avoids dividing by zero.
     */
    fun getProgressPercent(): Int {
        exoPlayer?.let {
            val currentPosition = exoPlayer?.currentPosition!!
            val duration = exoPlayer?.duration!!
            if (duration > 0) return (currentPosition.toFloat() / duration.toFloat() * 100).toInt()
        }

        return 0
    }

    fun getPlaybackState(): Int {
        // 0 stands for a released player; Player states start at STATE_IDLE = 1, so 0 cannot be
        // mistaken for a real state.
        return exoPlayer?.playbackState ?: 0
    }

    fun getVolume(): Float = exoPlayer?.volume ?: 0f

    fun isPlaying() = exoPlayer?.isPlaying == true

    fun isIdle() = exoPlayer?.playbackState == null

    fun getPlayer(): ExoPlayer? {
        return exoPlayer
    }

    fun stop() = exoPlayer?.stop()

    fun play() = exoPlayer?.play()

    fun pause() = exoPlayer?.pause()

    /**
     * The listener is cleared before release so callbacks arriving during or after teardown are
     * not forwarded, and the field is nulled last so every getter then falls back to its default.
     */
    fun release() {
        if (isPlaying()) stop()
        playerListener = null
        exoPlayer?.release()
        exoPlayer = null
    }

    fun setPlayerListener(playerListener: PlayerListener) {
        this.playerListener = playerListener
    }

    /**
     * Lets outside code report a failure through the same Error state the player's own callbacks
     * use.
     */
    fun onError(error: Throwable) {
        onPlaybackStateChanged(PlaybackState.Error(throwable = error))
        Timber.e(error, "onPlayerError, %s", error.message)
    }

    /**
     * Single exit point: every callback below funnels through here to the listener, and nothing is
     * sent while no listener is set.
     */
    fun onPlaybackStateChanged(playbackState: PlaybackState) {
        Timber.v("WatchPlayerViewHolder==: %s", playbackState)
        playerListener?.onPlaybackStateChanged(playbackState)
    }

    override fun onVolumeChanged(volume: Float) {
        onPlaybackStateChanged(PlaybackState.VolumeChanged(volume))
    }

    /**
     * Maps the player's integer state to a PlaybackState; unrecognised values are ignored.
     */
    override fun onPlaybackStateChanged(@Player.State state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> onPlaybackStateChanged(PlaybackState.Buffering)
            Player.STATE_ENDED -> onPlaybackStateChanged(PlaybackState.Ended)
            Player.STATE_READY -> onPlaybackStateChanged(PlaybackState.Ready)
            Player.STATE_IDLE -> onPlaybackStateChanged(PlaybackState.Idle)
            else -> return
        }
    }

    /**
     * Playing and Paused are sent in addition to the state events above, so a listener may see
     * Ready followed by Playing.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            onPlaybackStateChanged(PlaybackState.Playing)
        } else {
            onPlaybackStateChanged(PlaybackState.Paused)
        }
    }

    /**
     * Called with null when an error clears; the placeholder Throwable is not an Exception, so it
     * falls to the else branch and is only logged. A file-source cause is logged quietly and not
     * forwarded, while any other Exception cause is sent as Error.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        val throwable = error?.cause ?: Throwable("error")
        when (throwable) {
            is FileDataSource.FileDataSourceException -> {
                Timber.v("onPlayerErrorChanged: %s", "Source Exception")
            }

            is Exception -> {
                Timber.e(throwable, "onPlayerErrorChanged: %s", throwable.message)
                onPlaybackStateChanged(PlaybackState.Error(throwable = throwable))
            }

            else -> {
                Timber.e(throwable, "onPlayerErrorChanged: %s", throwable.message)
            }
        }
    }

    /**
     * File-source failures are reported as AdEnd rather than Error; any other cause sends Error
     * wrapping the whole PlaybackException.
     */
    override fun onPlayerError(error: PlaybackException) {
        when (error.cause) {
            is FileDataSource.FileDataSourceException -> {
                Timber.d("onPlayerError: %s", 1111)
                onPlaybackStateChanged(PlaybackState.AdEnd)
            }

            else -> {
                onPlaybackStateChanged(PlaybackState.Error(throwable = error))
                Timber.e(error, "onPlayerError: %s", error.message)
            }
        }
    }

}
