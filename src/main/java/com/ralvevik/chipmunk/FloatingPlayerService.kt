/*
 * Runs a floating mini video player as a started service driven by intents that the companion
 * helpers build and onStartCommand dispatches. onCreate inflates the binding, wires the buttons
 * and touch listener, registers for screen-off and starts event logging. The first ACTION_START
 * intent records the channel and launches a coroutine that fetches the stream data and creates the
 * controller. Player callbacks choose which of the play, pause and progress views is shown.
 * onDestroy cancels the jobs, releases the player and clears the static instance and the binding.
 */
package com.ralvevik.chipmunk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.ralvolin.newsapp.databinding.ViewFloatingPlayerBinding
import com.ralvevik.revamp2022.view.ui.live.LiveLogEvent
import com.ralvevik.revamp2022.view.ui.live.LivePlayer
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import com.ralvevik.utils.LiveTracker
import com.obmemex.ralvevik.apiClient
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.JvmStatic

import timber.log.Timber

class FloatingPlayerService : FloatingService(), LivePlayer, NMAFPlayerStatusListener, LiveLogEvent {


    /**
     * Stops the whole service when the screen turns off; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("-84, onReceive: %s", intent?.action)
            when (intent?.action) {
                Intent.ACTION_SCREEN_OFF -> stopSelf()
            }
        }
    }
    override var controller: NMAFMediaPlayerController? = null
    override val playerName: String = "miniPlayer"
    override val listeners: List<LivePlayerListener> = mutableListOf()
    /**
     * Fallback channel that ACTION_START replaces with the intent extra; onStartCommand falls back
     * to the same value when that extra is absent.
     */
    override var channelId: String = "332"
    override var startTimeMillis: Long = 0L


    companion object {

        /**
         * Set in onCreate and cleared in onDestroy; the helpers below use it to tell whether the
         * service is alive.
         */
        var instance: LivePlayer? = null


        const val ACTION_START: String = "player.extra.start"
        const val ACTION_PLAY: String = "player.extra.play"
        const val ACTION_PAUSE: String = "player.extra.pause"
        const val ACTION_SHOW: String = "player.extra.show"
        const val ACTION_HIDE: String = "player.extra.hide"


        /**
         * Every command reaches the service through startService, and the channelId extra is read
         * only for ACTION_START.
         */
        fun start(context: Context?, channelId: String, command: String = ACTION_START) {
            val intent = Intent(context, FloatingPlayerService::class.java).apply {
                action = command
                putExtra("channelId", channelId)
            }
            context?.startService(intent)
        }

        @JvmStatic
        fun play(context: Context?) {
            // The null check stops a play request from creating the service when none is running,
            // since startService would start it; the empty channel is ignored.
            if (instance != null) {
                start(context, "", ACTION_PLAY)
            }
        }

        @JvmStatic
        fun pause(context: Context?) {
            if (instance != null) {
                start(context, "", ACTION_PAUSE)
            }
        }


        @JvmStatic
        fun show(context: Context?) {
            if (instance != null) {
                start(context, "", ACTION_SHOW)
            }
        }


        @JvmStatic
        fun hide(context: Context?) {
            if (instance != null) {
                start(context, "", ACTION_HIDE)
            }
        }


        @JvmStatic
        fun stop(context: Context?) {
            if (instance != null) {
                val intent = Intent(context, FloatingPlayerService::class.java)
                context?.stopService(intent)
            }
        }

    }

    /**
     * Holds the logging coroutine started in onCreate; stopLogEvent in onDestroy closes the same
     * event name.
     */
    private var job2: Job? = null

    override fun onCreate() {
        super.onCreate()
        instance = this


        // setupView must run first, because the binding getter throws until _binding is assigned
        // and setupOnTouchListener reads it.
        setupView()
        onCreateView()
        setupOnTouchListener()
        registerReceiver(broadcastReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        job2 = viewScope.launch {
            startLogEvent("player_mini")
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {

                channelId = intent.getStringExtra("channelId") ?: "332"
                // Skips setup while a controller exists or a setup job is active, so repeated
                // ACTION_START intents build no second player and only update channelId.
                if (controller == null && job3?.isActive != true) {
                    setupVideoPlayer()
                }

            }

            ACTION_SHOW -> show()
            ACTION_HIDE -> hide()


            ACTION_PLAY -> play()
            ACTION_PAUSE -> pause()

        }
        Timber.e("-14, onStartCommand:action=%s, channelId=%s", intent?.action, channelId)
        return super.onStartCommand(intent, flags, startId)
    }


    internal var _binding: ViewFloatingPlayerBinding? = null
    /**
     * Throws once onDestroy clears _binding, so code that can run late checks _binding first, as
     * onViewChanged does.
     */
    internal val binding get() = _binding!!

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Timber.d("-142 , onTaskRemoved : %s", rootIntent)
        stopSelf()
    }

    private fun setupVideoPlayer() {
        Timber.d("-74, setupVideoPlayer: %s", channelId)

        binding.progressBar.visibility = VISIBLE
        // The controller stays null until the stream request returns; job3 lets onStartCommand see
        // that setup is still pending.
        job3 = viewScope.launch {

            val data = apiClient.getLiveURL2(channelId)
            controller = initializePlayer(baseContext, binding.playerView, data)
            addPlayerLister(object : LivePlayerListener {

                override fun onPreparing() {
                    setVisible(binding.progressBar)
                }

                override fun onPaused() {
                    binding.contentView.visibility = VISIBLE
                    setVisible(binding.playButton)
                }

                override fun onPlaying() {
                    setVisible(binding.pauseButton)
                    // hide the controls a few seconds after playback starts
                    job1 = viewScope.launch {
                        // After 3000 ms, onViewChanged(true) hides the controls only if playback
                        // is still running at that moment.
                        delay(3000)
                        onViewChanged(true)
                    }
                }

                override fun onError() {
                    Timber.e("-115, onError: %s", 11111111)
                }
            })
            LiveTracker.resume(channelId)
        }

    }

    override fun getRootView(): View = binding.root
    override fun onDestroy() {
        job1?.cancel()
        job2?.cancel()
        job3?.cancel()
        stopLogEvent("player_mini")

        // Clearing instance makes the companion helpers stop sending commands while teardown runs.
        instance = null
        releasePlayer()
        onDestroyView()
        unregisterReceiver(broadcastReceiver)
        _binding = null
        LiveTracker.stop()
        Timber.e("-19, onDestroy:controller=%s, _binding=%s", controller, _binding)
        super.onDestroy()
    }

    private fun setupView() {
        instance = this
        _binding = ViewFloatingPlayerBinding.inflate(LayoutInflater.from(this))
        Timber.d("-125, onCreate: %s", 1)
        binding.playButton.setOnClickListener {
            setVisible(binding.pauseButton)
            play()
        }

        binding.pauseButton.setOnClickListener {
            setVisible(binding.playButton)
            pause()
        }
        binding.closeButton.setOnClickListener {
            stopSelf()
        }

        binding.screenButton.setOnClickListener {
            stopSelf()
            // Ends the mini player and hands the current channel to LivePlayerActivity.
            LivePlayerActivity.start(baseContext, channelId)
        }
    }

    fun setupOnTouchListener() {
        binding.playerView.setOnTouchListener(onTouchListener)
    }

    override fun onViewChanged(flag: Boolean) {
        if (_binding == null) return
        // Example: flag true while playing gives GONE; flag true while paused, or flag false,
        // keeps the controls VISIBLE.
        binding.contentView.visibility = if (flag && isPlaying()) GONE else VISIBLE
        Timber.d("-159, onViewChanged: zoom=%s", flag)
    }

    /**
     * Shows only the given view among play, pause and progress and hides the other two; any other
     * view hides all three.
     */
    internal fun setVisible(view: View) {
        arrayOf(
            binding.playButton,
            binding.pauseButton,
            binding.progressBar,
        ).forEach {
            it.visibility = if (it == view) VISIBLE else GONE
        }
    }


    private fun show() {
        // show and hide pair the whole floating view's visibility with play or pause, so a hidden
        // player is also paused.
        getRootView().visibility = VISIBLE
        play()
    }

    private fun hide() {
        getRootView().visibility = GONE
        pause()
    }

    private suspend fun getLiveURL(channelId: String) = withContext(Dispatchers.IO) {

    }

    /**
     * Holds the latest delayed hide scheduled by onPlaying; onDestroy cancels it.
     */
    var job1: Job? = null

    /**
     * Set while setupVideoPlayer's coroutine runs; onStartCommand checks it and onDestroy cancels
     * it.
     */
    private var job3: Job? = null

}
