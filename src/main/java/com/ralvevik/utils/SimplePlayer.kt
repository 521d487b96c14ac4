/*
 * Wraps a lazily created Media3 ExoPlayer behind null-safe calls, so apart from getPlayer each
 * call does nothing or returns zero or false before init and after release. Callers init with a
 * Context, call loadVideo to prepare and auto-start, and release to drop the instance; isPrepared
 * follows that loadVideo/release cycle. getProgressPercent reports the 10, 25, 50 and 75 percent
 * milestones, each once per instance. The videoProgress extension polls a NanoPlayer every second
 * against the same milestones.
 */
package com.ralvevik.utils

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import timber.log.Timber

open class SimplePlayer : MediaInfo {
    var exoPlayer: ExoPlayer? = null
    var isPrepared = false
    /**
     * Must stay ascending, because getProgressPercent takes the first unreported milestone at or
     * below the current percent.
     */
    private val targetPercentages = mutableListOf(10, 25, 50, 75)
    /**
     * Neither release nor loadVideo clears this, so each milestone fires once per instance.
     */
    private val completedPercentages = mutableListOf<Int>()

    fun init(context: Context) {
        exoPlayer = getPlayer(context)
        Timber.d("init: %s", exoPlayer)
    }

    fun getPlayer(context: Context): ExoPlayer {
        // Reuses the existing player, so repeated init calls don't build a second ExoPlayer.
        return exoPlayer ?: ExoPlayer.Builder(context).build().also { exoPlayer = it }
    }

    fun addListener(listener: Player.Listener) {
        exoPlayer?.addListener(listener)
    }

    fun isPlaying(): Boolean = exoPlayer?.isPlaying == true

    override fun getCurrentPosition(): Long = exoPlayer?.currentPosition ?: 0L

    /**
     * ExoPlayer returns the negative C.TIME_UNSET while duration is unknown, and the > 0 checks
     * treat that as 0 percent.
     */
    override fun getDuration(): Long = exoPlayer?.duration ?: 0L
    /**
     * Gives position as a percent of duration, e.g. 30000 ms of 120000 ms gives 25.
     */
    override fun getBufferedPercentage(): Int {
        return if (getDuration() > 0) {
            ((getCurrentPosition().toFloat() / getDuration()) * 100).toInt()
        } else {
            0
        }
    }

    var volume: Float
        get() = exoPlayer?.volume ?: 0F
        set(value) {
            exoPlayer?.volume = value
        }

    /**
     * Falls back to 0 without a player, and 0 matches none of Player's STATE_ constants, which
     * start at 1.
     */
    fun getPlaybackState(): Int = exoPlayer?.playbackState ?: 0
    fun setPlaybackSpeed(speed: Float) = exoPlayer?.setPlaybackSpeed(speed)
    fun play() = exoPlayer?.play()
    open fun pause() = exoPlayer?.pause()
    fun stop() = exoPlayer?.stop()
    /**
     * Nulls the player after releasing it, so a later init builds a fresh one.
     */
    fun release() {
        isPrepared = false
        exoPlayer?.release()
        exoPlayer = null
    }

    fun loadVideo(url: String) {
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer?.setMediaItem(mediaItem)
        // Playback starts once enough is buffered, yet isPrepared is set at once rather than at
        // STATE_READY.
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
        isPrepared = true
    }

    fun getProgressPercent(): String? {
        val currentPercentage = if (getDuration() > 0) {
            ((getCurrentPosition().toFloat() / getDuration()) * 100).toInt()
        } else {
            0
        }
        // first milestone reached but not yet reported
        val targetPercentage = targetPercentages.find {
            currentPercentage >= it && !completedPercentages.contains(it)
        }
        // Returns one milestone per call: at 60 % with 10 and 25 reported, 50 is returned and 75
        // stays pending, and a jump from 0 to 80 % takes four calls.
        targetPercentage?.let {
            completedPercentages.add(it)
        }
        return targetPercentage?.toString()
    }
}

/**
 * Loops until its coroutine is cancelled, checking milestones and calling other once per tick.
 */
suspend fun NanoPlayer.videoProgress(
    callback: (Int) -> Unit,
    other: () -> Unit = {}
) {
    var videoProgressList = mutableListOf(10, 25, 50, 75)
    // Holds only this call's reported milestones, so a new call reports them all again.
    val list = arrayListOf<Int>()
    do {
        videoProgressList.forEach { progress ->
            if (!list.contains(progress)) {
                // Several milestones can fire in one tick, in ascending order, e.g. a first
                // reading of 55 reports 10, 25 and 50.
                if (getProgressPercent() >= progress) {
                    callback(progress)
                    list.add(progress)
                }
            }
        }
        other()
        // delay is the suspension point where cancellation ends the loop.
        delay(1.seconds.inWholeMilliseconds)
    } while (true)
}
