/*
 * Registers the app's notification channels and channel groups with the system NotificationManager
 * as WorkManager work. doWork calls createNotificationChannel, which looks up the live channel
 * only to log it and then always calls createChannel. createChannel creates the live channel
 * first, then the three channel groups, then one channel per AWSTopic. Every failure is caught and
 * logged, and the work still reports success.
 */
package com.ralvevik.revamp2022.worker

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvevik.channel
import com.obmemex.ralvevik.AWSTopic
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

class NotificationChannelWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val notificationManager: NotificationManager
) : Worker(appContext, workerParams) {

    /**
     * The result is success even when channel creation throws, so WorkManager never retries this
     * work, and the Timber error log is the only trace of a failure.
     */
    override fun doWork(): Result {
        try {
            // Create notification channel
            createNotificationChannel()
        } catch (ex: Exception) {
            Timber.e(ex, "createNotificationChannel: %s", ex.message)
        }
        return Result.success()
    }


    /**
     * Create notification channel
     */
    private fun createNotificationChannel() {
        val channel =
            notificationManager.getNotificationChannel("com.ralvolin.newsapp.notification.live")
        // The live channel acts as the marker for the whole setup. If it already exists, the
        // setup still runs so new topic channels are added; existing channels keep their settings.
        if (channel != null) Timber.d("createNotificationChannel : %s", 1234)
        createChannel()
    }

    private fun createChannel() {
        val channel =
            NotificationChannel(
                "com.ralvolin.newsapp.notification.live",
                "332新聞台",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        // The live channel has no badge and no sound, and its notifications show their full
        // content on the lock screen.
        channel.setShowBadge(false)
        channel.setSound(null, null)
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)

        // 新聞台
        val channelGroup1 = mapOf(
            "com.ralvolin.newsapp.notification.group_a"
                    to "Now 新聞台",
        ).toList().map { NotificationChannelGroup(it.first, it.second) }

        // Now.com
        val channelGroup2 = mapOf(
            "com.ralvolin.newsapp.notification.group_b"
                    to "Now.com",
        ).toList().map { NotificationChannelGroup(it.first, it.second) }

        // Sports
        val channelGroup3 = mapOf(
            "com.ralvolin.newsapp.notification.group_c"
                    to "Now Sports",
        ).toList().map { NotificationChannelGroup(it.first, it.second) }

        // Each single-entry map becomes a one-element list, so the concatenation holds exactly
        // three groups.
        val groupArray = channelGroup1 + channelGroup2 + channelGroup3
        notificationManager.createNotificationChannelGroups(groupArray)

        // The groups are registered before the topic channels, which carry group ids, as the log
        // below shows. The id, name and group of each channel come from the channel extension on
        // its AWSTopic.
        val topicArray = AWSTopic.values()
            .map { it.channel }
        notificationManager.createNotificationChannels(topicArray)
        topicArray
            .forEach {
                Timber.d("createChannel : group=%s, id=%s, name=%s", it.group, it.id, it.name)
            }
    }
}
