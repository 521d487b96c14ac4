/*
 * Counts whole minutes on the given scope and passes a label such as "5min" to a callback at fixed
 * marks up to 60. pause cancels the ticking job but keeps the count, so a later progress resumes
 * from it, while start only resets the count.
 */
package com.ralvevik.revamp2025.player

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveTimer(val scope: CoroutineScope) {
    private var currentMinute = 0
    private val logIntervals = listOf(1, 5, 10, 15, 30, 45, 60)

    private var progressJob: Job? = null

    fun start() {
        currentMinute = 0
    }

    fun progress(block: (String) -> Unit) {
        // A call made while a job is still running is ignored, so the block passed in that call is
        // dropped and only one loop ticks.
        if (progressJob?.isActive == true) {
            return
        }

        progressJob = scope.launch {
            delay(60.seconds)
            while (true) {
                currentMinute++
                if (logIntervals.contains(currentMinute)) {
                    block("${currentMinute}min")
                }
                delay(60.seconds)
            }
        }
    }

    fun pause() {
        progressJob?.cancel()
        progressJob = null
    }
}
