/*
 * Reports elapsed whole minutes to a callback at chosen marks, using a loop in the supplied scope.
 * progress starts the loop unless one is already active. pause cancels it but keeps currentMinute,
 * so a later progress continues the count. start resets the count to zero.
 */
package com.ralvevik.revamp2022.viewmodel

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveTimer(val scope: CoroutineScope) {

    private var currentMinute = 0
    private var progressJob: Job? = null

    private val logIntervals = listOf(1, 5, 10, 15, 30, 45, 60)

    fun start() {
        currentMinute = 0
    }

    fun progress(block: (String) -> Unit) {
        if (progressJob?.isActive == true)
            return

        // Counts elapsed minutes and reports only those listed in logIntervals
        progressJob = scope.launch {
            // After a pause, any part-minute already elapsed is lost, because counting resumes
            // only after a full minute.
            delay(60.toDuration(DurationUnit.SECONDS))
            while (true) {
                currentMinute++
                if (logIntervals.contains(currentMinute)) {
                    block("${currentMinute}min")
                }
                delay(60.toDuration(DurationUnit.SECONDS))
            }
        }
    }

    fun pause() {
        progressJob?.cancel()
        progressJob = null
    }

}
