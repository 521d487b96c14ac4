/*
 * Collects top-level Kotlin extension helpers around Android Context: main-thread scheduling,
 * toasts, text sharing, system-service lookups, network and permission checks, bitmap loading, and
 * bottom-sheet option dialogs. The bitmap loaders run on the IO dispatcher and turn callback-style
 * image loading into suspending calls that yield null on failure. The dialog helpers build a label
 * list with a header first, hand it to BottomOptionsDialog, and map the chosen label back to a
 * value. Activity-dependent helpers find the Activity by unwrapping ContextWrapper chains through
 * getActivityContext.
 */
package com.ralvevik.utils

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.ui.watch.BottomOptionsDialog
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerAudioTrackInfo

import java.net.ConnectException

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Makes a new Handler on the main looper for each call, so the runnable runs on the UI thread
 * whatever thread calls this; the result is the Handler's postDelayed result, false when the main
 * looper is exiting.
 */
fun postDelayed(r: Runnable, delayMillis: Long): Boolean {
    return Handler(Looper.getMainLooper()).postDelayed(r, delayMillis)
}

fun Context.makeText(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
fun Context.makeText(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

val Context.widthPixels get() = this.resources.displayMetrics.widthPixels
val Context.heightPixels get() = this.resources.displayMetrics.heightPixels

/**
 * Appends utm_source and utm_medium query parameters to the URL, then joins title, tagged URL and
 * a fixed promo line with blank lines between them, and opens a chooser.
 */
fun Context.shareText(title: String, url: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    val shareUrlBuilder = Uri.parse(url).buildUpon()
        .appendQueryParameter("utm_source", "ralveVikAppShare")
        .appendQueryParameter("utm_medium", "referral")
        .toString()
    val shareText = String.format(
        "%s\n\n%s\n\n%s",
        title,
        shareUrlBuilder,
        "Orbit快訊直播免費睇、隨時掌握最新資訊\n一click下載Orbit快訊App\nhttps://app-portal.example/home/app"
    )
    intent.putExtra(Intent.EXTRA_TEXT, shareText)
    try {
        startActivity(Intent.createChooser(intent, this.getString(R.string.sharing)))
    } catch (e: Exception) {
        // Any failure, such as no app being able to handle the chooser, is logged and dropped
        // rather than thrown to the caller.
        Timber.e(e, "-28, shareText: %s", e.message)
    }
}

/**
 * Null unless this context is an AppCompatActivity.
 */
val Context.actionbar get() = (this as? AppCompatActivity)?.supportActionBar

fun isSDK26(): Boolean {
    return true
}

fun isSDK23(): Boolean {
    return true
}

fun isSDK31(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S // Android 12
}

/**
 * These service getters go through applicationContext, so each returned service is taken from the
 * application context rather than from the calling Activity.
 */
val Context.notificationManager
    get() = this.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

val Context.windowManager
    get() = this.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

val Context.audioManager
    get() = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

val Context.connectivityManager
    get() = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

suspend fun Context.getBitmapFromUrl33(imageUrl: String?): Bitmap? =
    withContext(Dispatchers.IO) {
        // A null imageUrl becomes the string "null", so null and non-http values both return null
        // without loading.
        if (!imageUrl.toString().startsWith("http")) return@withContext null
        return@withContext suspendCoroutine { continuation ->
            ImageLoader.with(this@getBitmapFromUrl33).load(imageUrl).into(object : ImageLoader.Target {
                override fun onBitmapLoaded(bitmap: Bitmap, width: Int, height: Int) {
                    continuation.resume(bitmap)
                }

                override fun onBitmapFailed() {
                    continuation.resume(null)
                }

            })
        }
    }

suspend fun Context.getBitmapFromUrl(imageUrl: String?): Bitmap? = withContext(Dispatchers.IO) {
    if (!imageUrl.toString().startsWith("http")) {
        return@withContext null
    }
    suspendCancellableCoroutine { continuation ->
        val target = object : CustomTarget<Bitmap>(512, 512) {
            // Resuming a continuation twice throws, and Glide can still call onLoadCleared after a
            // result or failure has already been delivered, so only the first callback counts.
            var isResumed = false
            fun resumeOnce(resource: Bitmap?) {
                if (!isResumed) {
                    isResumed = true
                    continuation.resume(resource)
                }
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                resumeOnce(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // 當請求被清除時
                // 這可以表示請求被取消
                resumeOnce(null)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                resumeOnce(null)
            }
        }
        // The 512x512 target size lets Glide decode a smaller bitmap, and the 8000 ms timeout caps
        // the network wait.
        Glide.with(applicationContext)
            .asBitmap()
            .load(imageUrl)
            .timeout(8000)
            .into(target)
        // Cancelling the coroutine clears the target, which stops the request and releases the
        // target.
        continuation.invokeOnCancellation {
            Glide.with(applicationContext).clear(target)
        }
    }
}

suspend fun Context.getBitmapFromUrl3(imageUrl: String?): Bitmap? = withContext(Dispatchers.IO) {
    if (!imageUrl.toString().startsWith("http")) return@withContext null
    return@withContext try {
        // submit().get() blocks the IO thread until the image loads, and any exception, including
        // load failure or interruption, becomes null.
        Glide.with(applicationContext)
            .asBitmap()
            .load(imageUrl)
            .submit()
            .get()
    } catch (e: Exception) {
        null
    }
}

/**
 * Joins the entries as key=value pairs with commas, e.g. a=1 and b=x give "a=1,b=x"; an empty
 * bundle gives "".
 */
fun Bundle.toData(): String {
    val sb = StringBuilder()
    for (key in this.keySet() ?: return "") {
        if (sb.isNotEmpty()) sb.append(",")
        sb.append(key + "=" + this[key])
    }
    return sb.toString()
}

val AndroidViewModel.applicationContext: Context
    get() = getApplication<Application>()

fun Context.isLocationGranted(): Boolean {
    return ActivityCompat.checkSelfPermission(this,
        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

fun Context.getEntryName(resId: Int) = this.resources.getResourceEntryName(resId)

/**
 * Walks down baseContext links until it finds an Activity; throws when it reaches a context that
 * is neither an Activity nor a ContextWrapper.
 */
fun Context.getActivityContext(): Context {
    if (this is Activity) {
        return this
    }
    if (this !is ContextWrapper) {
        throw IllegalStateException("Could not find activity context.")
    }
    return this.baseContext.getActivityContext()
}

/**
 * True only when the active network exists, has capabilities, and uses Wi-Fi transport; mobile or
 * missing networks give false.
 */
fun Context.isWifiConnected(): Boolean {
    val network = connectivityManager.activeNetwork
    if (network == null) return false
    val actNw = connectivityManager.getNetworkCapabilities(network)
    if (actNw == null) return false
    return when {
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        else -> false
    }
}

/**
 * Finds the fragment tagged "player" in the activity's fragment manager; non-FragmentActivity
 * hosts give null, and getActivityContext may throw first.
 */
fun Context.getDialogFragment(): DialogFragment? {
    return when (val activity = getActivityContext()) {
        is FragmentActivity -> activity.supportFragmentManager?.findFragmentByTag("player") as? DialogFragment
        else -> null
    }
}

@Deprecated("")
fun Context.broadCast(intent: Intent) {
    // No-op
}

/**
 * Counts as full screen only when an Activity has requested sensor-landscape orientation.
 */
fun Context.isFullScreen(): Boolean {
    return this is Activity && this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

fun Context.showSpeedDialog(current: String = "1.0x", block: (Float) -> Unit) {
    // The first entry is a header label; any label not matched below, including the header and
    // "1.0x", maps to 1f, while "1.5x" maps to 1.5f.
    val data = listOf("選擇速度", "0.5x", "1.0x", "1.5x", "2.0x")
    val dialog = BottomOptionsDialog(this, data, current) {
        val speed = when (it) {
            "0.5x" -> 0.5f
            "1.5x" -> 1.5f
            "2.0x" -> 2.0f
            else -> 1f
        }
        block(speed)
    }
    dialog.show()
}

fun Context.showAudioTrackSelectionDialog(audioTracks: List<NMAFMediaPlayerAudioTrackInfo>, onTrackSelected: (NMAFMediaPlayerAudioTrackInfo) -> Unit) {
    // The track labels follow a header label, and the preselected label is the first inband
    // track's name, or empty when none is inband.
    val data: List<String> = mutableListOf("選擇聲道").also { it.addAll(audioTracks.map { it.displayName }) }
    val default = audioTracks.firstOrNull { it.inband }?.displayName ?: ""
    val dialog = BottomOptionsDialog(this, data, default) { selected ->
        val track = audioTracks.firstOrNull { it.displayName == selected }
        if (track != null) {
            Timber.d("showSpeedDialog : %s==%s", track, selected)
            onTrackSelected(track)
        }
    }
    dialog.show()
}

fun Context.showError(error: Throwable) {
    // A ConnectException gets the connection-failure message; every other error gets the generic
    // one.
    if (error is ConnectException) {
        makeText(R.string.connection_fail_message)
    } else {
        makeText(R.string.error_message)
    }
}
