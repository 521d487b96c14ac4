/*
 * Suspends in a loop of 60-second delays and calls back at minutes 1, 5, 10, 15, 30, 45 and 60,
 * continuing until its coroutine is cancelled.
 */
@file:JvmName("AnalyticsKt")

package com.obmemex.ralvevik.helpers

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

suspend fun Analytics.videoProgress(callback: (Int) -> Unit) {
    val loggingTimes = listOf(1, 5, 10, 15, 30, 45, 60)
    for (minute in 0..Int.MAX_VALUE) {
        Timber.d("videoProgress=%s", minute)
        if (loggingTimes.contains(minute)) {
            callback(minute)
        }
        delay(60.seconds)
    }
}
