/*
 * Extends the compat notification builder so every instance carries the app accent color and a
 * given channel id, and can post itself. Instances come only from `create`, which first registers
 * the silent live channel, three channel groups and one channel per `AWSTopic` value. `notify`
 * posts through the system `NotificationManager`, using either the caller's id or a process-wide
 * counter. The media helpers depend on call order: `setMediaSession` must come before
 * `setShowActionsInCompactView`, because the token is read when the style is built.
 */
package com.obmemex.ralvevik.utils

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.ralvolin.newsapp.R
import com.ralvevik.channel
import com.ralvevik.utils.notificationManager
import com.obmemex.ralvevik.AWSTopic

import timber.log.Timber

/**
 * The constructor is private so that the channels are registered before any notification is built.
 */
class NotificationBuilder private constructor(val context: Context, chanelId: String) :
    NotificationCompat.Builder(context, chanelId) {

    /**
     * Stays null until `setMediaSession` is called, and the media style is then built with no
     * session.
     */
    private var sessionToken: MediaSessionCompat.Token? = null

    private val manager: NotificationManager by lazy { context.notificationManager }

    init {
        setColor(ContextCompat.getColor(context, R.color.solid_orange))
        Timber.d(" : %s", chanelId)
        setChannelId(chanelId)
    }

    fun setMediaSession(token: MediaSessionCompat.Token) {
        sessionToken = token
    }

    /**
     * Reads `sessionToken` at this moment, so a token set afterwards does not reach this style.
     */
    fun setShowActionsInCompactView(vararg actions: Int) {
        val style = androidx.media.app.NotificationCompat.MediaStyle()
            .setShowActionsInCompactView(*actions)
            .setMediaSession(sessionToken)
        style.build()
        setStyle(style)
    }

    fun notify(uniqueId: Int? = null) {
        // The counter lives in the companion object and is shared by all instances. It is read
        // before incrementing, so ids run 1000, 1001 and so on.
        val id = uniqueId ?: notificationId++
        manager.notify(id, build())
    }

    /**
     * A null bitmap leaves the builder unchanged and returns it. Otherwise both the large icon and
     * the big-picture style are set.
     */
    fun setBigPicture(bitmap: Bitmap?): NotificationCompat.Builder {
        return if (bitmap != null) {
            setLargeIcon(bitmap)
            setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
            )
        } else {
            this
        }
    }

    companion object {
        const val LIVE = "com.ralvolin.newsapp.notification.live"
        const val PUSH = "com.ralvolin.newsapp.notification.push"

        private const val TAG = "NotificationBuilder"
        private var notificationId = 1000
        @JvmStatic
        fun create(context: Context, channelId: String): NotificationBuilder {
            // Channel registration runs on every `create` call, not just the first.
            createNotificationChannel(context)
            return NotificationBuilder(context, channelId)
        }

        @JvmStatic
        fun createNotificationChannel(context: Context) {
            val notificationManager = context.notificationManager
            // The live channel has no sound and no badge, and shows its full content on the lock
            // screen.
            val notificationChannelLive = NotificationChannel(
                LIVE,
                "332新聞台",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                this.setShowBadge(false)
                this.setSound(null, null)
                this.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }

            notificationManager.createNotificationChannel(notificationChannelLive)
            notificationManager.createNotificationChannelGroups(
                listOf(
                    NotificationChannelGroup(
                        "com.ralvolin.newsapp.notification.group_a",
                        "Now 新聞台"
                    ),
                    NotificationChannelGroup(
                        "com.ralvolin.newsapp.notification.group_b",
                        "Now.com"
                    ),
                    NotificationChannelGroup(
                        "com.ralvolin.newsapp.notification.group_c",
                        "Now Sports"
                    )
                )
            )

            // One channel per AWSTopic value, built by channel.
            notificationManager.createNotificationChannels(
                AWSTopic.values().map {
                    it.channel
                }.toList()
            )
        }
    }
}
