/*
 * Plays a live audio stream in a foreground service and keeps a media-style notification with
 * pause, play and close buttons in step with the player. Callers use the companion start, which
 * sends an ACTION_START intent carrying a LiveData2 extra. onStartCommand routes that intent and
 * the notification's own pause, play and stop intents. Player status callbacks registered in
 * onCreate start or stop a once-a-minute loop that logs elapsed time and refreshes the programme
 * title. The companion isPlaying flag is shared state written by preparePlayer,
 * refreshNotification and onDestroy, while playback events go to liveRepository for other screens.
 */
package com.ralvevik.chipmunk

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media.app.NotificationCompat
import com.ralvevik.data.repository.LiveRepository
import com.ralvevik.revamp2022.view.player.LiveData2
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.utils.Event
import com.ralvevik.utils.LiveTracker
import com.ralvevik.utils.NMAFMediaPlayer
import com.ralvevik.utils.getParcelableCompat
import com.ralvevik.utils.isSDK31
import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.utils.NotificationBuilder
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AudioPlayerService : Hilt_AudioPlayerService() {
    @Inject
    lateinit var liveRepository: LiveRepository

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var repository: LiveRepository

    private lateinit var notificationBuilder: NotificationBuilder
    /**
     * Decoded only on first access, which happens only below API 33.
     */
    private val largeIcon: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.news_radio_white_24dp)
    }
    private val mediaPlayer = NMAFMediaPlayer()
    /**
     * Created on first use with empty metadata; its session token is what links the notification's
     * MediaStyle to this session.
     */
    private val mediaSession: MediaSessionCompat by lazy {
        MediaSessionCompat(this, "Audio").apply {
            MediaMetadataCompat.Builder().build().also {
                setMetadata(it)
            }
        }
    }
    /**
     * Holds the running progress loop, or null when no loop is active.
     */
    private var job332a: Job? = null

    // Every minute: report playback progress and refresh the programme title
    private fun startProgress() {
        // Cancelling first means repeated Playing callbacks replace the loop rather than stacking
        // several loops.
        job332a?.cancel()
        job332a = lifecycleScope.launch {
            // The first report comes one minute after playback starts, not immediately; the loop
            // only ends through cancellation.
            delay(60.seconds)
            while (true) {
                val elapsedTime = mediaPlayer.getElapsedTime()
                // When the player reports no elapsed time, the log is skipped but the title
                // refresh still runs.
                if (elapsedTime != null) {
                    liveRepository.logEvent("now_video_progress", "332a", elapsedTime)
                }
                updateEPGInfo()
                delay(60.seconds)
            }
        }
    }

    private fun stopProgress() {
        job332a?.cancel()
        job332a = null
    }

    override fun onCreate() {
        super.onCreate()
        // start sends the intent with ContextCompat.startForegroundService, so the service must
        // reach startForeground promptly; doing it in onCreate covers that.
        startForegroundService()
        mediaPlayer.playerListener { playerState ->
            when (playerState) {
                NMAFMediaPlayerControllerBaseClass.StatusType.Starting -> {
                    liveRepository.logEvent("now_video_start", "332a")
                }
                NMAFMediaPlayerControllerBaseClass.StatusType.Playing -> {
                    startProgress()
                }
                NMAFMediaPlayerControllerBaseClass.StatusType.Paused -> {
                    stopProgress()
                }
                // Errors are reported as a non-playing event with the message "error".
                NMAFMediaPlayerControllerBaseClass.StatusType.Error -> {
                    emitEvent(false, "error")
                }
                else -> {}
            }
        }
    }

    private fun startForegroundService() {
        // notificationBuilder is lateinit and assigned only here, so refreshNotification and
        // updateEPGInfo depend on onCreate having run first.
        notificationBuilder =
            NotificationBuilder.create(this, "com.ralvolin.newsapp.notification.live").apply {
                // Action order fixes the indices used by setShowActionsInCompactView: 0 is pause,
                // 1 is play, 2 is close.
                addAction(R.drawable.ic_pause_black_36dp, "暫停", getAction(ACTION_PAUSE))
                addAction(R.drawable.ic_play_arrow_black_36dp, "播放", getAction(ACTION_PLAY))
                addAction(R.drawable.ic_close_black_36dp, "關閉", getAction(ACTION_STOP))
                if (Build.VERSION.SDK_INT < 33) {
                    setLargeIcon(largeIcon)
                }
                setSmallIcon(R.drawable.news_radio_white_24dp)
                setContentTitle("NowTV - 332新聞台")
                setContentIntent(getActivity())
                setAutoCancel(false)
            }
        refreshNotification()
    }

    private suspend fun updateEPGInfo() {
        liveRepository.getChannelEPG("332")
            .onSuccess {
                // An empty schedule or a null title returns without touching the notification.
                val title = it.firstOrNull()?.chineseTitle ?: return@onSuccess
                refreshNotification()
                notificationBuilder.setContentText(title)
            }
            .onFailure {
                Timber.d(it, "updateEPGInfo: %s", it.message)
            }
    }

    private fun preparePlayer(intent: Intent?) {
        // A missing intent, missing extras or missing parcelable all end in
        // IllegalArgumentException, which onStartCommand catches and reports as a failed playback
        // event.
        val liveData = if (intent == null || intent.extras == null) {
            null
        } else {
            intent.extras?.getParcelableCompat("liveData", LiveData2::class.java)
        } ?: throw IllegalArgumentException("liveData is null")
        mediaPlayer.audio(baseContext, liveData)
        // Set optimistically here; refreshNotification later overwrites it with the player's real
        // state.
        isPlaying = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.v("onStartCommand: %s", intent?.action)
        // Every command first emits a playing event, including pause and stop; a failed
        // ACTION_START then follows it with a non-playing event carrying the error message.
        emitEvent(true)
        when (intent?.action) {
            ACTION_START -> {
                try {
                    preparePlayer(intent)
                } catch (e: Throwable) {
                    Timber.e(e, "onStartCommand: %s", e.message)
                    emitEvent(false, e.message)
                }
            }
            ACTION_PAUSE -> {
                mediaPlayer.pause()
                refreshNotification()
            }
            ACTION_PLAY -> {
                mediaPlayer.play()
                refreshNotification()
            }
            ACTION_STOP -> {
                stopSelf()
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun emitEvent(playing: Boolean, message: String? = null) {
        lifecycleScope.launch {
            liveRepository.emitMediaPlaybackEvent(Event.MediaPlaybackEvent(playing, message))
            Timber.d("AudioManager, %s=>%s=>%s", liveRepository, playing, message)
        }
    }

    /**
     * All actions share request code 0, but the intent action takes part in PendingIntent
     * matching, so each action still gets its own PendingIntent.
     */
    private fun getAction(action: String): PendingIntent =
        PendingIntent.getService(
            this,
            0,
            Intent(this, AudioPlayerService::class.java).apply {
                this.action = action
            },
            if (isSDK31()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

    private fun getActivity(): PendingIntent {
        val intent = PendingIntent.getActivity(
            this,
            103,
            Intent(this, MainActivity::class.java).apply {
                // These extras tell MainActivity which page and tab to open when the notification
                // body is tapped.
                putExtra("pageId", "8")
                putExtra("tabId", "332A")
                putExtra("refer", "WIDGET")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        return intent
    }

    private fun refreshNotification() {
        // Re-reads the player so the shared flag and the compact buttons reflect the actual state.
        isPlaying = mediaPlayer.isPlaying()
        val mediaStyle = NotificationCompat.MediaStyle()
        // While playing, the compact view shows pause (0) and close (2); otherwise it shows play
        // (1) and close (2).
        if (isPlaying) {
            mediaStyle.setShowActionsInCompactView(0, 2)
        } else {
            mediaStyle.setShowActionsInCompactView(1, 2)
        }
        mediaStyle.setMediaSession(mediaSession.sessionToken)
        mediaStyle.build()
        notificationBuilder.setStyle(mediaStyle)
        // Calling startForeground again with the same id 333 re-posts the notification with the
        // updated builder.
        startForeground(333, notificationBuilder.build())
    }

    /**
     * Swiping the app away from recents stops the service, which leads to onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Timber.d("onTaskRemoved : %s", rootIntent)
        stopSelf()
    }

    override fun onDestroy() {
        // Teardown releases the player, stops tracking, clears the shared flag, announces a
        // non-playing event and cancels the progress loop.
        mediaPlayer.release()
        LiveTracker.stop()
        isPlaying = false
        emitEvent(false)
        stopProgress()
        Timber.d("onDestroy, AudioManager==%s", 10 + 1)
        super.onDestroy()
    }

    companion object {
        private const val ACTION_START = "audio.player.service.start"
        private const val ACTION_PLAY = "audio.player.service.play"
        private const val ACTION_PAUSE = "audio.player.service.pause"
        private const val ACTION_STOP = "audio.player.service.stop"

        /**
         * Process-wide flag readable from anywhere, reflecting the last known player state.
         */
        var isPlaying = false
        private var activityReference: WeakReference<Activity>? = null

        fun start(context: Context, liveData2: LiveData2) {
            Timber.d("start: %s", context)
            val intent = Intent(context, AudioPlayerService::class.java)
            intent.action = ACTION_START
            intent.putExtra("liveData", liveData2)
            // Sent as a foreground-service start, which is why onCreate posts the notification at
            // once.
            ContextCompat.startForegroundService(context, intent)
        }

        @JvmStatic
        fun stop(context: Context) {
            // Stops the service without an intent action, so teardown runs through onDestroy.
            context.stopService(Intent(context, AudioPlayerService::class.java))
        }

        fun setReference(activity: Activity) {
        }
    }
}
