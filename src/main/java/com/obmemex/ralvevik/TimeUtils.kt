/*
 * Measures wall-clock time since the last start call; before any start, both durations read zero.
 */
package com.obmemex.ralvevik

import kotlin.math.roundToLong

class TimeUtils {

    var current = 0L

    fun start() : Long {
        current = System.currentTimeMillis()
        return -1
    }

    /**
     * Rounds to whole seconds, so 1499 ms gives 1 and 1500 ms gives 2.
     */
    fun duration() = (durationMs() / 1000f).roundToLong()

    fun durationMs() : Long {
        if (current == 0L) return 0L
        return System.currentTimeMillis() - current
    }

}
