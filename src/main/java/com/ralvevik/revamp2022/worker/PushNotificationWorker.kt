/*
 * Turns a push payload into a system notification through a background work request. start copies
 * the payload Bundle into WorkManager Data and enqueues a one-time PushNotificationWorker. doWork
 * reads that Data back in showNotification, builds a PendingIntent to SplashActivity, optionally
 * downloads an image, and posts the notification. Only keys listed in the companion's arrays
 * survive the hop from Bundle to Data.
 */
package com.ralvevik.revamp2022.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.ralvolin.newsapp.R
import com.ralvevik.data.AppSharedData
import com.ralvevik.revamp2022.view.ui.SplashActivity
import com.obmemex.ralvevik.AWSTopic
import com.obmemex.ralvevik.utils.NotificationBuilder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PushNotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val sharedData: AppSharedData
) : Worker(appContext, workerParams) {

    companion object {
        /**
         * start copies both key arrays from the Bundle, but only the intentKey values are later
         * forwarded as extras to SplashActivity.
         */
        private val pushKey = arrayOf(
            "topicArn", "title", "message", "imageUrl"
        )

        private val intentKey = arrayOf(
            "taskId", "newsId", "newsType", "pageId", "url"
        )

        fun start(applicationContext: Context, bundle: Bundle) {
            Timber.d("start: %s", bundle)
            val data = Data.Builder()

            // getInt returns 0 for a missing key, so a notifyId of zero or below is dropped and
            // showNotification falls back to a time-based id. Empty strings are dropped the same
            // way below.
            bundle.getInt("notifyId")
                .takeIf { it > 0 }
                ?.let { data.putInt("notifyId", it) }
            (pushKey + intentKey)
                .forEach { key ->
                    // Don't print it to log unless needed
                    bundle.getString(key)
                        ?.let { if (it.isEmpty()) null else it }
                        ?.let { data.putString(key, it) }
                }
            val mDataBuilder = data.build()
            val pushNotificationWorkRequest: WorkRequest =
                OneTimeWorkRequest.Builder(PushNotificationWorker::class.java)
                    .setInputData(mDataBuilder)
                    .build()
            WorkManager.getInstance(applicationContext).enqueue(pushNotificationWorkRequest)
        }
    }

    override fun doWork(): Result {
        Timber.d("doWork: %s", 6041300)
        Timber.d("doWork: inputData=%s", inputData)

        Timber.e("doWork: userClicked=%s", sharedData.userClicked)

        // Any exception while building or posting marks the work as failed. A missing message is
        // not an error: showNotification returns early and the work still succeeds.
        return try {
            showNotification()
            Result.success()
        } catch (ex: java.lang.Exception) {
            Result.failure()
        }
    }

    private fun showNotification() {
        val message = inputData.getString("message") ?: return
        // The default id is the current time modulo Int.MAX_VALUE, which always fits an Int:
        // 5,000,000,000 ms gives 5,000,000,000 - 2 × 2,147,483,647 = 705,032,706.
        val notifyId = inputData.getInt("notifyId", (System.currentTimeMillis() % Int.MAX_VALUE).toInt())
        val topicArn = inputData.getString("topicArn") ?: AWSTopic.BREAKING.topicArn
        val title = inputData.getString("title") ?: applicationContext.getString(R.string.app_name)
        val tickerText = applicationContext.getString(R.string.app_name)
        val imageUrl = inputData.getString("imageUrl")
        // From Android 12 on, a mutability flag is required, and FLAG_IMMUTABLE is combined with
        // FLAG_UPDATE_CURRENT there. Older versions use FLAG_UPDATE_CURRENT.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // notifyId doubles as the request code, so notifications with different ids get separate
        // PendingIntents instead of FLAG_UPDATE_CURRENT overwriting the extras of one shared
        // intent.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            notifyId,
            createSplashActivityIntent(),
            flags
        )
        val notBuilder = NotificationBuilder.create(applicationContext, topicArn).apply {
            setSmallIcon(R.drawable.news_white_24dp)
            setTicker(tickerText)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setContentTitle(title)
            setContentText(message)
            setCategory(NotificationCompat.CATEGORY_MESSAGE)
            // Blocks this worker thread for up to ten seconds while the image loads. A null bitmap
            // leaves the notification text-only.
            val bitmap = downloadImageBitmap(imageUrl)
            if (bitmap != null) {
                setBigPicture(bitmap)
                setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            }
            // A message of 16 or more characters switches the expanded view to big text, replacing
            // any big-picture style set just above.
            if (message.length > 15) {
                setStyle(NotificationCompat.BigTextStyle().bigText(message))
            }
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }
        notBuilder.notify(notifyId)
    }

    private fun createSplashActivityIntent(): Intent {
        Timber.d("createSplashActivityIntent/Analytics: %s", inputData)
        return Intent(applicationContext, SplashActivity::class.java).apply {
            // NEW_TASK is required because the activity is launched from outside an activity
            // context. CLEAR_TOP closes any activities above an existing SplashActivity in that
            // task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP

            putExtra("refer", "PUSH")
            putExtra("pushTitle", inputData.getString("message"))

            // Only non-empty values become extras, so the activity sees a missing extra rather
            // than an empty string.
            intentKey.forEach {
                val value = inputData.getString(it)
                        ?.let { string -> if (string.isEmpty()) null else string }

                if (value != null) Timber
                    .e("createSplashActivityIntent/Analytics: %s => %s", it, value)

                if (value != null) {
                    putExtra(it, value)
                }
            }
        }
    }

    /**
     * Returns null for a null or empty URL and for any load failure or timeout, which is only
     * logged. Glide's blocking get() is usable here because doWork runs on a background thread.
     */
    private fun downloadImageBitmap(imageUrl: String?): Bitmap? =
        imageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            try {
                Glide.with(applicationContext)
                    .asBitmap()
                    .load(url)
                    .submit(512, 512)
                    .get(10, TimeUnit.SECONDS)
            } catch (ex: Exception) {
                Timber.e(ex, "Image download failed")
                null
            }
        }
}
