package com.ralvevik.utils

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Polls once a second forever. Each threshold in 10, 25, 50, 75 is reported once, and the loop
 * ends only when the coroutine is cancelled.
 */
suspend fun NanoPlayer.videoProgress(
    callback: (Int) -> Unit,
    other: () -> Unit = {}
) {
    var videoProgressList = mutableListOf(10, 25, 50, 75)
    val list = arrayListOf<Int>()
    do {
        videoProgressList.forEach { progress ->
            if (!list.contains(progress)) {
                if (progressPercent >= progress) {
                    callback(progress)
                    list.add(progress)
                }
            }
        }
        other()
        delay(1.seconds.inWholeMilliseconds)
    } while (true)
}
