/*
 * Runs a foreground Android service that plays the 332A live audio stream, keeps a media-style
 * notification in step with playback and reports playback state to the repository. Callers start
 * it through the companion, which sends ACTION_START with a LiveUrlResponse extra. onStartCommand
 * handles the start, play, pause and stop actions, and the notification buttons send those same
 * actions back through PendingIntents. The player listener set in onCreate turns status changes
 * into PlayerUiState events, and it starts or stops a coroutine that logs progress and refreshes
 * the programme title every minute. The companion's isPlaying flag is shared state that several
 * paths write, and each notification refresh resets it from the player.
 */
package com.ralvevik.revamp2025.player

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
import com.ralvolin.newsapp.R
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.data.repository.LiveRepository
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.utils.LiveTracker
import com.ralvevik.utils.NMAFMediaPlayer
import com.ralvevik.utils.getParcelableCompat
import com.ralvevik.utils.isSDK31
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

    /**
     * One player serves the whole service lifetime; onCreate attaches its listener and onDestroy
     * releases it.
     */
    private val mediaPlayer = NMAFMediaPlayer()
    /**
     * Built on first use by refreshNotification, whose MediaStyle needs the session token; it
     * starts with empty metadata.
     */
    private val mediaSession by lazy {
        MediaSessionCompat(this, "Audio").apply {
            setMetadata(MediaMetadataCompat.Builder().build())
        }
    }

    @Inject
    lateinit var repository: LiveRepository

    @Inject
    lateinit var liveRepository: LiveRepository

    @Inject
    lateinit var analytics: Analytics

    private lateinit var notificationBuilder: NotificationBuilder
    /**
     * Handle of the progress loop, null when none runs; startProgress cancels it before replacing
     * it, so at most one loop is active.
     */
    private var job332a: Job? = null
    /**
     * Decoded once, on first access, and only read below Android 13.
     */
    private val largeIcon: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.news_radio_white_24dp)
    }

    private fun startProgress() {
        // Cancelling any earlier loop keeps a single reporter even if Playing is reported more
        // than once.
        job332a?.cancel()
        job332a = lifecycleScope.launch {
            // The first tick comes a full minute after playback starts, then one comes every
            // minute, e.g. at 60s, 120s and 180s. The loop ends only when the job or
            // lifecycleScope is cancelled.
            delay(60.seconds)
            while (true) {
                val progress = mediaPlayer.getElapsedTime()
                if (progress != null) {
                    liveRepository.logEvent("now_video_progress", "332a", progress)
                }
                updateEPGInfo()
                delay(60.seconds)
            }
        }
    }

    /**
     * Called on Paused and in onDestroy.
     */
    private fun stopProgress() {
        job332a?.cancel()
        job332a = null
    }

    override fun onCreate() {
        super.onCreate()
        // Posting the foreground notification here meets Android's rule that a service started
        // with startForegroundService must call startForeground soon. It also initialises
        // notificationBuilder, which refreshNotification and updateEPGInfo rely on.
        startForegroundService()
        // Starting emits Playing and logs a start event; Playing also begins periodic reporting;
        // Paused ends it; Error emits Error with no cause; other statuses are ignored.
        mediaPlayer.playerListener {
            when (it) {
                NMAFMediaPlayerControllerBaseClass.StatusType.Starting -> {
                    emitEvent(PlayerUiState.Playing)
                    liveRepository.logEvent("now_video_start", "332a")
                }
                NMAFMediaPlayerControllerBaseClass.StatusType.Playing -> {
                    emitEvent(PlayerUiState.Playing)
                    startProgress()
                }
                NMAFMediaPlayerControllerBaseClass.StatusType.Paused -> {
                    emitEvent(PlayerUiState.Paused)
                    stopProgress()
                }
                NMAFMediaPlayerControllerBaseClass.StatusType.Error -> {
                    emitEvent(PlayerUiState.Error(null))
                }
                else -> {

                }
            }
        }
    }

    private fun startForegroundService() {
        // Action order matters: pause is index 0, play is 1 and close is 2, and
        // refreshNotification picks compact-view buttons by these indices.
        notificationBuilder = NotificationBuilder.create(this, "com.ralvolin.newsapp.notification.live").also {
            it.addAction(R.drawable.ic_pause_black_36dp, "暫停", getAction(ACTION_PAUSE))
            it.addAction(R.drawable.ic_play_arrow_black_36dp, "播放", getAction(ACTION_PLAY))
            it.addAction(R.drawable.ic_close_black_36dp, "關閉", getAction(ACTION_STOP))
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                it.setLargeIcon(largeIcon)
            }
            it.setSmallIcon(R.drawable.news_radio_white_24dp)
            it.setContentTitle("NowTV - 332新聞台")
            it.setContentIntent(getActivity())
            it.setAutoCancel(false)
        }
        // The first refresh posts the notification through startForeground.
        refreshNotification()
    }

    /**
     * Uses the first EPG entry's Chinese title as the notification text. An empty list or a null
     * title leaves the text as it was and skips the refresh, and failures are only logged.
     */
    private suspend fun updateEPGInfo() {
        liveRepository.getChannelEPG("332").onSuccess {
            val title = it.firstOrNull()?.chineseTitle ?: return@onSuccess
            notificationBuilder.setContentText(title)
            refreshNotification()
        }.onFailure {
            Timber.d(it, "updateEPGInfo: %s", it.message)
        }
    }

    /**
     * Throws IllegalArgumentException if the intent, its extras or the live data extra is missing.
     */
    private fun preparePlayer(intent: Intent?) {
        val liveData = intent?.extras?.getParcelableCompat(KEY_LIVE_DATA, LiveUrlResponse::class.java)
            ?: throw IllegalArgumentException("liveData is null")
        mediaPlayer.audio(this, liveData)
        isPlaying = true
    }

    /**
     * The Result covers only launching the coroutine. A failed URL fetch is logged inside it and
     * never reaches the Result, and a successful fetch releases the current stream before starting
     * the new one.
     */
    private fun initPlayer(): Result<Job> = runCatching {
        emitEvent(PlayerUiState.Loading)
        lifecycleScope.launch {
            liveRepository.getLiveURL("332A").onSuccess { data ->
                Timber.d("initPlayer: LiveViewModel/%s", data)
                mediaPlayer.release()
                mediaPlayer.audio(this@AudioPlayerService, data)
                isPlaying = true
            }.onFailure { error ->
                Timber.e(error, "initPlayer: %s", error.message)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.v("onStartCommand: %s", intent?.action)
        // A null or unknown action does nothing. Play and pause refresh the notification at once,
        // so the compact buttons follow whatever mediaPlayer.isPlaying() reports at that moment.
        when (intent?.action) {
            ACTION_PLAY -> {
                mediaPlayer.play()
                refreshNotification()
            }
            ACTION_PAUSE -> {
                mediaPlayer.pause()
                refreshNotification()
            }

            // Without live data, isPlaying is set false and the player is left untouched.
            ACTION_START -> {
                val data = intent?.extras?.getParcelableCompat(KEY_LIVE_DATA, LiveUrlResponse::class.java)
                if (data != null) {
                    Timber.d("onStartCommand, %s", data)
                    mediaPlayer.audio(this, data)
                    Companion.isPlaying = true
                } else {
                    Companion.isPlaying = false
                    Timber.d("onStartCommand, %s", 22222)
                }
            }

            ACTION_STOP -> {
                // stopSelf leads to onDestroy, which releases the player.
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Each event is sent from its own coroutine on lifecycleScope, so callers do not suspend.
     */
    private fun emitEvent(playerState: PlayerUiState) {
        lifecycleScope.launch { liveRepository.emitAudioPlaybackEvent(playerState) }
    }

    /**
     * All actions share request code 0, but their differing intent actions keep the PendingIntents
     * distinct.
     */
    private fun getAction(action: String): PendingIntent {
        val flags = if (isSDK31()) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val intent = Intent(this, AudioPlayerService::class.java).apply {
            this.action = action
        }
        return PendingIntent.getService(this, 0, intent, flags)
    }

    /**
     * Opens MainActivity with page 8, tab 332A and refer WIDGET extras; CLEAR_TOP brings an
     * existing MainActivity instance to the top.
     */
    private fun getActivity(): PendingIntent {
        // Android 12 and later require an explicit mutability flag, so IMMUTABLE is used there.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("pageId", "8")
            putExtra("tabId", "332A")
            putExtra("refer", "WIDGET")
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        return PendingIntent.getActivity(this, 103, intent, flags)
    }

    private fun refreshNotification() {
        // Rereads the real player state, then shows pause and close while playing, or play and
        // close otherwise. For example, after ACTION_PAUSE, if the player reports not playing, the
        // compact view shows play and close.
        isPlaying = mediaPlayer.isPlaying()
        val style = NotificationCompat.MediaStyle()
        // Compact view shows pause or play, plus close
        when (isPlaying) {
            true -> style.setShowActionsInCompactView(0, 2)
            false -> style.setShowActionsInCompactView(1, 2)
        }
        style.setMediaSession(mediaSession.sessionToken)
        style.build()
        notificationBuilder.setStyle(style)
        // Each call re-posts notification 333 through startForeground, replacing the previous one.
        startForeground(333, notificationBuilder.build())
    }


    /**
     * Swiping the app out of recents stops playback.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Timber.d("onTaskRemoved : %s", rootIntent)
        stopSelf()
    }

    /**
     * Releases the player and tracker, then clears the shared flag and stops the progress loop
     * before super.
     */
    override fun onDestroy() {
        mediaPlayer.release()
        LiveTracker.stop()
        isPlaying = false
        emitEvent(PlayerUiState.Stopped)
        stopProgress()
        Timber.d("onDestroy, AudioManager==%s", 11)
        super.onDestroy()
    }

    companion object {
        /**
         * Readable without a reference to the service; written on start, on every notification
         * refresh and in onDestroy.
         */
        var isPlaying: Boolean = false

        private var activityReference: WeakReference<Activity>? = null

        private const val ACTION_START = "audio.player.service.start"
        private const val ACTION_PLAY = "audio.player.service.play"
        private const val ACTION_PAUSE = "audio.player.service.pause"
        private const val ACTION_STOP = "audio.player.service.stop"

        fun setReference(activity: Activity) {
        }

        /**
         * Uses startForegroundService, which is why onCreate posts the notification immediately. A
         * call while the service is running reaches onStartCommand again and starts audio with the
         * new data.
         */
        fun start(context: Context, liveData2: LiveUrlResponse) {
            Timber.d("start: %s", context)
            val intent = Intent(context, AudioPlayerService::class.java).apply {
                action = ACTION_START
                putExtra(KEY_LIVE_DATA, liveData2)
            }
            ContextCompat.startForegroundService(context, intent)
        }

        @JvmStatic
        fun stop(context: Context) {
            val intent = Intent(context, AudioPlayerService::class.java)
            context.stopService(intent)
        }


        /**
         * Extra key shared by start and by the readers in onStartCommand and preparePlayer.
         */
        private const val KEY_LIVE_DATA = "liveData"
    }
}
