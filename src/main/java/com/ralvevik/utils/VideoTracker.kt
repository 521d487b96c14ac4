/*
 * Reports video watch milestones to GoogleTracker by polling a PlayerProgress once per second on
 * the main thread. start launches the polling coroutine and stop cancels it. Each milestone in the
 * shared list is reported at most once per tracker, because reported values are removed and never
 * restored.
 */
package com.ralvevik.utils

import com.ralvevik.revamp2022.model.NewsDetails
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoTracker(
    private val v1: String,
    private val v2: String?,
    private val player: PlayerProgress?,
    private val news: NewsDetails?
) {

    /**
     * Uses the news category's gaId as v1 and leaves v2 null.
     */
    constructor(
        player: PlayerProgress,
        news: NewsDetails
    ) : this(news.category.gaId, null, player, news)

    interface PlayerProgress {
        fun getDuration(): Long
        fun getCurrentPosition(): Long
    }

    init {
        Timber.d(" v1=%s", v1)
    }

    private var job1: Job? = null
    /**
     * Milestone percentages still to report, in ascending order; the order makes firstOrNull pick
     * the lowest passed milestone first.
     */
    private val list = mutableListOf(10, 25, 50, 75)

    /**
     * Returns 0 unless both position and duration are positive; e.g. 30000 ms of 120000 ms gives
     * 25f.
     */
    private fun getCurrentProgress(): Float {
        val currentPosition = player?.getCurrentPosition() ?: 0L
        val duration = player?.getDuration() ?: 0L
        val progress = when {
            currentPosition > 0 && duration > 0 -> {
                (currentPosition.toFloat() / duration.toFloat()) * 100f
            }

            else -> {
                0f
            }
        }
        return progress
    }

    fun start() {
        // Cancels any earlier loop so a repeated start never runs two pollers against the same
        // list.
        job1?.cancel()
        job1 = CoroutineScope(Dispatchers.Main).launch {
            // Polling ends once progress reaches 80%, so milestones not yet reported by then are
            // never sent. At most one milestone is sent per second, and a milestone counts only
            // once progress is strictly above it: at exactly 25f only 10 qualifies.
            while (getCurrentProgress() < 80f) {
                delay(1000)
                list.firstOrNull { it < getCurrentProgress() }?.let {
                    Timber.e("start : %s = %s", it, v1)
                    list.remove(it)
                    GoogleTracker.videoProgress(
                        v1,
                        v2,
                        news,
                        "$it%"
                    )
                }
            }
        }
    }

    fun stop() {
        job1?.cancel()
    }

}
