/*
 * Receives data-only push messages and decides whether to hand each one on for display. Every
 * incoming payload is copied into the one shared `bundle` field, and all the helper methods read
 * the current message from there. A message is dropped if it matches the last message recorded in
 * preferences. It is also dropped if the per-topic switch keyed by `topicArn` is off; otherwise
 * the bundle is passed to `PushNotificationWorker`. A second path fetches an optional image,
 * builds the notification through `NotificationBuilder`, and records the message text and time so
 * that later repeats can be detected.
 */
package com.obmemex.ralvevik.services

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.ui.SplashActivity
import com.ralvevik.revamp2022.worker.PushNotificationWorker
import com.ralvevik.utils.getBitmapFromUrl
import com.ralvevik.utils.sharePref
import com.ralvevik.utils.setValue
import com.obmemex.ralvevik.utils.NotificationBuilder

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class NowFcmListenerService : FirebaseMessagingService() {

    /**
     * Reused across messages, so its contents always belong to the most recent `onMessageReceived`
     * call.
     */
    private val bundle = Bundle()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Clearing is needed because the field is reused; without it, keys from an earlier payload
        // that are absent now would still be read and forwarded.
        bundle.clear()
        remoteMessage.data.forEach {
            Timber.d("onMessageReceived : %s==%s", it.key, it.value)
            bundle.putString(it.key, it.value)
        }

        // Per-topic notification switch, on by default
        val topicArn = bundle.getString("topicArn")
        // The default of true means a topic with no stored switch is treated as enabled.
        val isOnAppNotification = sharePref.getBoolean(topicArn, true)

        // The duplicate check runs first, so a repeat is dropped even when its topic is enabled.
        // For example, if the stored `pushMessage` is "A" and "A" arrives again, only the error
        // log runs.
        if (isDoublePush(getMessage())) {
            Timber.e("double push==%s", getMessage())
        } else if (isOnAppNotification) {
            Timber.d("onMessageReceived/NotificationWorker: %s", remoteMessage.toIntent().extras)
            // The worker receives the full bundle, including every data key of the payload.
            PushNotificationWorker.start(this.applicationContext, bundle)
        } else {
            Timber.d("onMessageReceived:%s", getMessage())
        }
        Timber.d("onMessageReceived : %s==%s", topicArn, isOnAppNotification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("onNewToken:%s", token)
    }

    private fun getImageUrl(): String? {
        return bundle.getString("imageUrl", "").run { if (this.startsWith("http")) this else null }
    }

    private fun getMessage(): String = bundle.getString("message", "")

    /**
     * Compares against the text written by `showNotification` after it posts.
     */
    private fun isDoublePush(message: String): Boolean = message == sharePref.getString("pushMessage", "")

    private fun showNotification() {
        // Any `Throwable` while loading the image falls back to posting the same notification
        // without a bitmap.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val bitmap = this@NowFcmListenerService.getBitmapFromUrl(getImageUrl())
                showNotification(getUniqueId(), bitmap)
                Timber.d("showNotification: %s", bitmap)
            } catch (t: Throwable) {
                Timber.e(t,"102, showNotification: %s", t.message)
                showNotification(getUniqueId(), null)
            }
        }
    }

    private fun showNotification(notifyId: Int, bitmap: Bitmap?) {
        // Checked again here because this can run after the coroutine has waited on the image, not
        // only straight from `onMessageReceived`.
        if (isDoublePush(getMessage())) {
            Timber.e("showNotification: double push == %s", getMessage())
            return
        }
        val pendingFlags: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        val title = getString(R.string.app_name)
        // The topic doubles as the channel id, with "BREAKING" used when the payload has no
        // `topicArn`.
        val channelId = bundle.getString("topicArn", "BREAKING")
        // Using `notifyId` as the request code gives each notification its own PendingIntent
        // instead of one shared and overwritten intent.
        val pendingIntent = PendingIntent.getActivity(applicationContext, notifyId, getIntentAction(), pendingFlags)
        NotificationBuilder.create(applicationContext, channelId).apply {
            setTicker(getString(R.string.app_name))
            setSmallIcon(R.drawable.news_white_24dp)
            setAutoCancel(true)
            setContentIntent(pendingIntent)

            setContentTitle(title)
            setContentText(getMessage())
            setCategory("msg")
            if (bitmap != null) {
                setBigPicture(bitmap)
                setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                )
            }
            // This style is set after the picture style, so it replaces it. A 20-character message
            // with an image shows expanded text, and the image stays only as the large icon set by
            // `setBigPicture`.
            if (getMessage().length > 15) {
                setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(getMessage())
                )
            }
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notify(notifyId)
        }
        // Storing the text here is what lets `isDoublePush` catch a repeat. The timestamp is in
        // seconds, not milliseconds.
        sharePref.setValue("pushMessage", getMessage())
        sharePref.setValue("notify_last_push", System.currentTimeMillis() / 1000)
        Timber.e("showNotification : %s==%s==%s", notifyId, bundle, getMessage().length)
    }

    private fun getIntentAction(): Intent {
        val intent = Intent(baseContext, SplashActivity::class.java)
        Timber.d(" : %s", bundle)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("refer", "Push")
        // The whole payload travels to `SplashActivity` as extras, alongside `refer=Push`.
        intent.putExtras(bundle)
        return intent
    }

    /**
     * Milliseconds reduced modulo `Int.MAX_VALUE` so the value fits an `Int`. Two calls within the
     * same millisecond get the same id.
     */
    private fun getUniqueId() = (Date().time % Int.MAX_VALUE).toInt()

    companion object {
        private const val PERMISSION_DENIED = "DENY"
    }
}
