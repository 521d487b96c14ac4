/*
 * Sends live-channel watch milestones to GoogleTracker. The companion holds one tracker at a time,
 * and creating one sends a video-start event. start launches a main-thread coroutine that ticks
 * each minute and reports every passed mark once.
 */
package com.ralvevik.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveTracker(val channel: String) {
    companion object{
        private var liveTracker : LiveTracker? = null
        private val channelId : String?
            get() {
                return liveTracker?.channel
            }

        /**
         * Stops the previous tracker and replaces it, so the new channel begins with a full mark
         * list and count zero.
         */
        fun start(channel: String) {
            liveTracker?.stop()
            liveTracker = LiveTracker(channel)
            liveTracker?.start()
        }

        /**
         * Restarts only for the same channel, keeping its list and count, so marks already sent
         * are not repeated.
         */
        fun resume(channel: String){
            if(channelId == channel){
                Timber.d("resume : %s/%s",channelId, channel)
                liveTracker?.start()
            }else{
                Timber.d("resume : %s",channel)
            }
        }

        fun stop() {
            liveTracker?.stop()
        }
    }

    val list = mutableListOf<Int>(1, 5, 10, 15, 30, 45, 60)
    var job1 : Job? = null
    var job2 : Job? = null
    var count = 0

    init {
        Timber.d(" videoStart : %s", channel)
        GoogleTracker.videoStart("live", channel)
    }

    fun start() {
        job1?.cancel()
        job1 = CoroutineScope(Dispatchers.Main).launch {
            // Count rises before each delay: count 2 sends "1min" after one minute, and count 6
            // sends "5min". At most one mark goes out per tick.
            while (list.size > 0) {
                count += 1
                // first minute mark already passed that has not been reported yet
                val area = list.firstOrNull { it < count }
                area?.let {
                    Timber.e("start : %smin = channel-%s", it, channel)
                    list.remove(it)
                    GoogleTracker.videoProgress(
                        "live",
                        channel,
                        null,
                        "${area}min"
                    )
                }
                delay(1000 * 60)
            }
            Timber.d("GoogleTracker : %s",222)
        }
    }

    /**
     * Keeps the companion reference, so resume can restart this same tracker.
     */
    fun stop(){
        job1?.cancel()
        job2?.cancel()
    }
}
