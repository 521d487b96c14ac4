/*
 * Supplies default live-stream analytics to any class that stores a start time and a channel id.
 * startLogEvent stamps the start and sends timed milestone events, and stopLogEvent sends the
 * watch time elapsed since that stamp. Both label events Live331 only for channel "331" and
 * Live332 for any other id.
 */
package com.ralvevik.revamp2022.view.ui.live

import com.obmemex.ralvevik.helpers.Analytics
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

interface LiveLogEvent {

    var startTimeMillis: Long

    val channelId: String

    // Logs the start, then the 3-second and 1-minute view milestones.
    suspend fun startLogEvent(section: String) {
        withContext(Dispatchers.Main) {
            startTimeMillis = System.currentTimeMillis()
            val name = if (channelId == "331") {
                "Live331_$section"
            } else {
                "Live332_$section"
            }
            logEvent("Live_start", name)
            delay(3000)
            logEvent("Live_3s_views", name)
            // Adds to the earlier 3000 ms for a total of one minute. If the coroutine is cancelled
            // before then, the remaining milestones are not sent.
            delay(57000)
            logEvent("Live_1min_views", name)
        }
    }

    fun stopLogEvent(section: String) {
        // Truncates to whole seconds; for example, 94500 ms elapsed logs 94.
        val ms = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTimeMillis)
        val name = if (channelId == "331") {
            "Live331_$section"
        } else {
            "Live332_$section"
        }
        logEvent("Live_watch_time", name, ms)
    }

    private fun logEvent(name: String, section: String, time: Long = -1L) {
        Timber.d("-271, logEvent: name=%s, section=%s, time=%s", name, section, time)
        Analytics.sendEvent(
            name, eventCategory = "LiveStream", eventAction = name,
            eventLabel = section,
            page = "Live", pageName = if (channelId == "331") "Live331" else "Live332",
            title = "na",
            time = time
        )
    }
}
