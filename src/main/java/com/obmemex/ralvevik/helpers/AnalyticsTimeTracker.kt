/*
 * Counts minutes watched on a live channel, logging a video start on construction and progress
 * such as "5min" at listed minutes; checkAndLogEvent must be called once per minute.
 */
package com.obmemex.ralvevik.helpers

import timber.log.Timber

class AnalyticsTimeTracker(
    private val analytics: Analytics,
    val channelId: String,
) {
    private val loggingTimes = listOf(1, 5, 10, 15, 30, 45, 60)
    private var elapsedMinutes = 0

    init {
        logEvent(Analytics.Events.VIDEO_START, channelId)
    }

    fun checkAndLogEvent() {
        // Incremented before the check, so the first call counts as minute 1.
        elapsedMinutes += 1
        Timber.d("checkAndLogEvent: Analytics=%s", elapsedMinutes)

        if (elapsedMinutes in loggingTimes) {
            logEvent(Analytics.Events.VIDEO_PROGRESS, channelId, "${elapsedMinutes}min")
        }
    }

    private fun logEvent(eventName: String, channelId: String, progress: String? = null) {
        Timber.d("logEvent: startPeriodicTask=%s", analytics)
        // channelId is passed as v2, so PAGE_LVL2 becomes "live:<channelId>".
        analytics.logEvent(eventName, Analytics.Type.LIVE, channelId, progress = progress)
    }
}
