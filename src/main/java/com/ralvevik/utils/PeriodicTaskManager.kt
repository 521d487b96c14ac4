package com.ralvevik.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration

class PeriodicTaskManager(
    private val scope: CoroutineScope,
) {

    private var job: Job? = null

    /**
     * Schedule a periodic task with an interval.
     *
     * @param duration duration between each task
     * @param task suspend function to execute
     */
    fun schedule(duration: Duration, task: suspend () -> Unit) {
        // The task runs at once, then waits. The interval counts from the end of each run, so the
        // period is run time plus duration.
        job = scope.launch {
            while (isActive) {
                task()
                delay(duration.inWholeMilliseconds)
            }
        }
    }

    /**
     * Cancel the scheduled task
     */
    fun shutdown() {
        // Clearing job makes repeated calls harmless.
        job?.cancel()
        job = null
    }
}
