/*
 * Runs a live audio stream as a started, unbound foreground service driven entirely by intents.
 * The companion helpers send action intents, onStartCommand dispatches them, and ACTION_START
 * builds the player, hooks its state events and begins polling the channel schedule. Every state
 * change funnels through setPlayerState, which broadcasts the state and rebuilds the foreground
 * notification, whose buttons send action intents back to this same service. Audio focus changes
 * and player errors also call play, pause or stopSelf, and onDestroy releases the player, focus
 * manager and polling.
 */
package com.obmemex.ralvevik.services

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.IBinder

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.model.data.KChannelPrograms
import com.obmemex.ralvevik.response.NewsAppBundle
import com.obmemex.ralvevik.utils.NewsApiClient
import com.obmemex.ralvevik.utils.NotificationBuilder
import com.obmemex.ralvevik.utils.event.PlayerState
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.obmemex.ralvevik.view.fragment.live.AudioBroadcastReceiver
import com.obmemex.ralvevik.view.fragment.live.AudioFocusManager
import com.poktsun.junoplayer.JunoPlayer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class MediaService : Service() {

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it is non-null only while the service
         * exists.
         */
        var instance: MediaService? = null

        private const val NOTIFICATION_ID = 332
        private const val ACTION_START = "com.obmemex.ralvevik.service.MediaService.action_start"
        private const val ACTION_PLAY = "com.obmemex.ralvevik.service.MediaService.action_play"
        private const val ACTION_PAUSE = "com.obmemex.ralvevik.service.MediaService.action_pause"
        private const val ACTION_STOP = "com.obmemex.ralvevik.service.MediaService.action_stop"

        @JvmStatic
        fun start(context: Context?, url: String) {
            Timber.d("-225, start:%s", url)
            context?.let {
                val intent = Intent(it, MediaService::class.java)
                intent.action = ACTION_START
                intent.putExtra("URL", url)
                it.startService(intent)
            }
        }

        @JvmStatic
        fun play(context: Context?) {
            Timber.d("-237, play:%s", 1111)
            context?.let {
                val intent = Intent(it, MediaService::class.java)
                intent.action = ACTION_PLAY
                it.startService(intent)
            }
        }

        @JvmStatic
        fun stop(context: Context?) {
            // Stops the service directly instead of sending ACTION_STOP, so onDestroy does the
            // cleanup.
            Timber.d("-247, stop:%s", 2222)
            context?.let {
                it.stopService(Intent(it, MediaService::class.java))
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()
    private var chineseTitle: String? = null
    private var playerState = PlayerState.Stopped

    private val audioManager: AudioFocusManager by lazy {
        // A permanent loss ends the service, while both transient losses, including the duckable
        // one, pause rather than lower the volume; regaining focus resumes playback.
        AudioFocusManager(
            this,
            AudioManager.OnAudioFocusChangeListener { focusChange ->
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_LOSS -> stopSelf()
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pause()
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> pause()
                    AudioManager.AUDIOFOCUS_GAIN -> play()
                }
                Timber.d("-98 , onAudioFocusChange : %s", focusChange)
            }
        )
    }

    private val audioPlayer: JunoPlayer by lazy { JunoPlayer(this) }

    /**
     * Runs on every change, even a repeat of the same state, so each call rebroadcasts and reposts
     * the notification.
     */
    private fun setPlayerState(value: PlayerState) {
        playerState = value
        AudioBroadcastReceiver.send(baseContext, playerState)
        updateNotification(playerState)
        Timber.d("-38, change====:%s", playerState)
    }

    val isPlaying: Boolean
        get() = audioPlayer.player.playWhenReady && audioPlayer.player.playbackState == Player.STATE_READY

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.v("-28 , onStartCommand: action=%s, startId=%s", intent?.action, startId)

        // A null intent matches no branch and does nothing.
        when (intent?.action) {
            ACTION_PLAY -> play()
            ACTION_PAUSE -> pause()
            ACTION_STOP -> stopSelf()
            ACTION_START -> {
                val url = intent.getStringExtra("URL")
                // An ACTION_START intent without the "URL" extra throws here.
                initPlayer(url!!)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }


    fun play() {
        audioPlayer.play()
        setPlayerState(PlayerState.Playing)
    }

    fun pause() {
        audioPlayer.pause()
        setPlayerState(PlayerState.Paused)
    }

    private fun initPlayer(link: String) {
        Timber.d("-50 , initPlayer : %s", link)
        // Only reads the lazy property so the focus manager is created before playback; otherwise
        // it would first be built in onDestroy.
        audioManager
        audioPlayer.apply {
            setVolume(1.0f)
            player.addAnalyticsListener(object : AnalyticsListener {
                override fun onPlayerStateChanged(
                    eventTime: EventTime,
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    // Only READY and BUFFERING update the state; idle and ended events are
                    // ignored.
                    when (playbackState) {
                        Player.STATE_READY -> {
                            if (playWhenReady) {
                                setPlayerState(PlayerState.Playing)
                            } else {
                                setPlayerState(PlayerState.Paused)
                            }
                        }
                        Player.STATE_BUFFERING -> setPlayerState(PlayerState.Preparing)
                    }
                }

                override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
                    Timber.d("-76 , onPlayerError : %s", error?.message)
                    // Any playback error ends the service, and onDestroy then broadcasts Stopped.
                    stopSelf()
                }
            })
            play(link)
        }


        // Periodically fetch the programme currently on air
        loadProgramList()
    }

    private fun loadProgramList() {
        // The first tick comes after 5 seconds and later ones every 60, for example at 5, 65 and
        // 125 seconds, each fetching the schedule and keeping the programme flagged nowPlaying; an
        // error ends this subscription, so polling stops until initPlayer runs again.
        Observable.interval(5, 60, TimeUnit.SECONDS)
            .flatMap { NewsApiClient.cloudApi.getChannelEPG("332", 24) }
            .map { epg -> epg.channelPrograms!!.firstOrNull { it.nowPlaying == true } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                chineseTitle = it?.chineseTitle ?: "-"
                // Reapplies the current state only to repost the notification with the new title.
                setPlayerState(if (isPlaying) PlayerState.Playing else PlayerState.Paused)
                Timber.v("-102 , loadProgramList: chineseTitle=%s,isPlaying=%s", chineseTitle, isPlaying)
            }, { error: Throwable? -> Timber.e(error, "-145 , loadProgramList : %s", error?.message) })
            .also { compositeDisposable.add(it) }
    }


    private fun getAction(action: String): PendingIntent {
        val intent = Intent(this@MediaService, MediaService::class.java).also {
            it.action = action
        }
        // All actions share request code 0, yet they stay distinct because PendingIntent matching
        // compares the intent action.
        return PendingIntent.getService(this@MediaService, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Builds a fresh intent on each read that opens MainActivity on the live tab;
     * FLAG_UPDATE_CURRENT on request code 103 replaces the extras of any earlier pending intent.
     */
    private val activity: PendingIntent
        get() {
            val bundle = NewsAppBundle().also {
                it.tabId = R.string.tab_livecast
            }
            val intent = Intent(this@MediaService, MainActivity::class.java).also {
                it.putExtra("com.obmemex.ralvevik.BUNDLE", bundle)
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            return PendingIntent.getActivity(
                this@MediaService,
                103,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    private fun updateNotification(state: PlayerState) {
        val channelId = "com.ralvolin.newsapp.notification.live"
        NotificationBuilder.create(this, channelId)?.apply {

            // The play or pause toggle is always action 0 and close is action 1, which the compact
            // view indices below rely on.
            if (state == PlayerState.Playing) {
                addAction(R.drawable.ic_pause_black_36dp, "暫停", getAction(ACTION_PAUSE))
            } else {
                addAction(R.drawable.ic_play_arrow_black_36dp, "播放", getAction(ACTION_PLAY))
            }
            addAction(R.drawable.ic_close_black_36dp, "關閉", getAction(ACTION_STOP))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setShowActionsInCompactView(0, 1)
            }

            setSmallIcon(R.drawable.news_radio_white_24dp)
            setContentTitle("NowTV - 332新聞台")
            setContentText(chineseTitle?: "-")

            setContentIntent(activity)
            setAutoCancel(false)
        }.let {
            // Reusing the same ID replaces the existing notification instead of stacking a new
            // one.
            startForeground(NOTIFICATION_ID, it?.build())
        }
    }


    /*******************************************************
     * Override Life Cycle Functions
     *****************************************************/
    override fun onCreate() {
        super.onCreate()
        // Broadcasts Preparing as soon as the service exists, before any URL arrives.
        instance = this
        AudioBroadcastReceiver.send(baseContext, PlayerState.Preparing)
        Timber.v("-22 , onCreate : %s", 1)
    }

    override fun onDestroy() {
        // Stopped goes out first, and clearing the subscriptions stops any later poll from calling
        // setPlayerState and reposting the notification.
        AudioBroadcastReceiver.send(baseContext, PlayerState.Stopped)
        instance = null
        audioPlayer.release()
        audioManager.release()
        compositeDisposable.clear()
        super.onDestroy()

        Timber.d("-48 , onDestroy : %s", 4)
    }

    override fun onBind(intent: Intent): IBinder? {
        // Returning null means clients cannot bind and must use the start and stop intents.
        return null
    }
}
