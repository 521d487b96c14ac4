/*
 * Gates remotely supplied menu entries: isValid passes only when this build's version code lies
 * within min..max and the current epoch second lies within startTime..endTime, where 0 leaves a
 * bound open.
 */
package com.ralvevik.data.remote.model

import kotlin.time.Duration.Companion.milliseconds

interface MenuItem {
    val min: Int
    val max: Int
    val startTime: Int
    val endTime: Int

    fun isValid(): Boolean {
        System.currentTimeMillis().milliseconds.inWholeSeconds.toInt().let { now ->
            // 6041300 is the version code of this build
            if (min != 0 && 6041300 < min) return false
            if (max != 0 && 6041300 > max) return false

            // now is whole epoch seconds, so the time bounds must be epoch seconds too.
            if (startTime != 0 && now < startTime) return false
            if (endTime != 0 && now > endTime) return false
        }
        return true
    }
}
