/*
 * Runs a live stream in a small draggable window drawn over other apps, started and steered by
 * intents from the companion's start, resume and stop helpers. onCreate adds the overlay view to
 * the WindowManager and wires its buttons, touch handling and player listener. onStartCommand then
 * plays a URL on ACTION_START or applies the visible and playing flags on ACTION_RESUME. Dragging
 * moves the window by editing the shared params, releasing snaps it to a side edge, and a tap
 * enlarges it until a two-second timer shrinks it back. Analytics events go out at start, after 3
 * s and 60 s, and with the watch time in onDestroy, which also tears down the player, view and
 * receiver.
 */
package com.obmemex.ralvevik.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ViewFloatingPlayerBinding
import com.obmemex.ralvevik.TimeUtils
import com.obmemex.ralvevik.isInPictureMode
import com.obmemex.ralvevik.show
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.ScreenHelper
import com.obmemex.ralvevik.utils.NewsApiClient
import com.obmemex.ralvevik.view.activities.LivePlayerActivity
import com.poktsun.junoplayer.JunoPlayer
import com.poktsun.junoplayer.JunoPlayerListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class FloatingPlayerService : Service() {

    /**
     * Holds only the pending shrink timer from zoomIn, kept apart from disposables so a drag or
     * release can cancel just that one. disposables collects the analytics timers and the
     * stream-URL request, and all of them are cleared in onDestroy.
     */
    private var disposable: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * Defaults used until an intent carries pageId or channelId. Both feed the analytics labels,
     * and channelId also picks the stream fetched by loadLiveStream and is passed to
     * LivePlayerActivity.
     */
    private var channelId = "332"
    private var pageId = 21
    /**
     * Last values read from an intent; ACTION_RESUME applies them.
     */
    private var visible = true
    private var playing = true

    /**
     * Inflated once on first use; the same root view is added to the WindowManager in createView
     * and removed in onDestroy.
     */
    private val binding: ViewFloatingPlayerBinding by lazy {
        ViewFloatingPlayerBinding.inflate(LayoutInflater.from(this))
    }

    private val screenWidth: Int by lazy { resources.displayMetrics.widthPixels }
    private val screenHeight: Int by lazy { resources.displayMetrics.heightPixels }
    /**
     * Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so the shorter screen side is taken
     * either way and the window starts at half the portrait width. Being lazy, the value is fixed
     * at first access for the service's whole life. Example: a 1080 x 2340 screen gives 540 in
     * both orientations.
     */
    private val playerWidth: Int by lazy {
        val orientation = resources.configuration.orientation
        var windowWidth = if (orientation == 2) {
            screenHeight * 1.0
        } else {
            screenWidth * 1.0
        }
        (windowWidth * 0.5).toInt()
    }

    /**
     * 0.5625 is 9/16, which keeps a 16:9 window; a playerWidth of 540 gives 303.75, truncated to
     * 303.
     */
    private val playerHeight: Int by lazy {
        (playerWidth * 0.5625).toInt()
    }

    private val wm: WindowManager by lazy {
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    private val timer: TimeUtils by lazy {
        TimeUtils()
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; turning the screen off ends the
     * service and with it playback.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_SCREEN_OFF){
                Timber.d("-69 , onReceive : %s", intent)
                stopSelf()
            }
        }
    }
    private val exoPlayer: JunoPlayer by lazy {
        JunoPlayer(this)
    }
    /**
     * Shared, mutable layout of the overlay window: the touch listener and zoom change x, width
     * and height in place, then push them through updateViewLayout. From Android O on,
     * TYPE_APPLICATION_OVERLAY is the window type for drawing over other apps, and TYPE_PHONE is
     * used below it.
     */
    private val params: WindowManager.LayoutParams by lazy {
        val layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath and FLAG_NOT_TOUCH_MODAL
        // passes touches outside the window through. FLAG_LAYOUT_NO_LIMITS lets the window be
        // dragged partly off-screen, which handleTouchUp uses for dismissal.
        WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, layoutFlag,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT

        ).apply {
            // With BOTTOM | END gravity, x and y are offsets from the right and bottom edges, so a
            // larger x moves the window left and a larger y moves it up. The 20 px x margin
            // matches the snap positions in the touch handler.
            gravity = Gravity.BOTTOM or Gravity.END
            x = 20
            y = ScreenHelper.getPX(90+20)
            width = playerWidth
            height = playerHeight
        }
    }

    companion object {

        const val ACTION_START = "start"
        const val ACTION_RESUME = "resume"
        const val REQUEST_CODE = 1925
        /**
         * isPlaying mirrors the player listener's onPlay and onPause and is reused by the
         * two-argument resume. isPictureMode is true from onCreate until onDestroy.
         */
        var isPlaying = false
        var isPictureMode = false

        /**
         * Sends ACTION_START with the stream URL and ids; a null context does nothing.
         * startService creates the service first if needed, so onCreate runs before
         * onStartCommand.
         */
        fun start(context: Context?, url: String, pageId: Int, channelId: String) {
            Timber.e("-241, start:%s, pageId=%s, channelId=%s",
                    isInPictureMode(), pageId, channelId)
            context?.run {
                Intent(this, FloatingPlayerService::class.java).let {
                    it.action = ACTION_START
                    it.putExtra("url", url)
                    it.putExtra("pageId", pageId)
                    it.putExtra("channelId", channelId)
                    startService(it)
                }
            }
        }

        /**
         * Forwards the last playing state reported by the player listener, so only visibility
         * changes.
         */
        @JvmStatic
        fun resume(context: Context?, visible: Boolean) {
            Timber.d("-264, resume:%s", isPlaying)
            resume(context, visible, isPlaying)
        }

        /**
         * Sends ACTION_RESUME only when isInPictureMode() is true, so a call that fails that check
         * does not start the service.
         */
        @JvmStatic
        fun resume(context: Context?, visible: Boolean,
                   playing: Boolean) {
            Timber.d("-264, resume:%s", isInPictureMode())
            if (isInPictureMode()){
                context?.run {
                    Intent(this, FloatingPlayerService::class.java).let {
                        it.action = ACTION_RESUME
                        it.putExtra("visible", visible)
                        it.putExtra("playing", playing)
                        startService(it)
                    }
                }
            }
        }

        /**
         * stopService leads to onDestroy, which logs the watch time and removes the window.
         */
        @JvmStatic
        fun stop(context: Context?) {
            Timber.d("-276, stop:%s", isInPictureMode())
            context?.stopService(Intent(context, FloatingPlayerService::class.java))
        }
    }

    /**
     * isPictureMode is set before the view is added, and the receiver is registered last;
     * onDestroy undoes each of these.
     */
    override fun onCreate() {
        super.onCreate()
        isPictureMode = true
        createView()
        setupOnTouchListener()

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(broadcastReceiver, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // These are read for every action. A missing pageId or channelId keeps the earlier
        // value; a missing visible or playing falls back to true.
        intent?.extras?.let {
            pageId = it.getInt("pageId", pageId)
            channelId = it.getString("channelId", channelId)
            visible = it.getBoolean("visible", true)
            playing = it.getBoolean("playing", true)
        }
        Timber.e("-14, onStartCommand:%s==%s", intent?.action, pageId)
        when (intent?.action) {
            ACTION_START -> {
                // Without a url extra, ACTION_START does nothing. The value of timer.start() is
                // sent as the Live_start duration, and onDestroy later sends timer.duration() as
                // the watch time.
                intent.getStringExtra("url")?.let {
                    Timber.w("-84, onStartCommand:%s=>%s",
                            channelId,
                            it)
                    logEvent("Live_start", timer.start())
                    binding.root.visibility = View.VISIBLE
                    exoPlayer.play(it)
                }
            }
            // The paused state shows the play button and background so playVideo can restart
            // playback; the playing state hides both and resumes the player.
            ACTION_RESUME -> {
                binding.root.show(visible)
                binding.playButton.show(!playing)
                binding.background.show(!playing)
                if(playing){
                    exoPlayer.play()
                }else{
                    exoPlayer.pause()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The service is only started through intents; binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null

    }

    /**
     * Ends the overlay when the task is removed, for example when it is swiped away from recents.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Timber.d("-142 , onTaskRemoved : %s", rootIntent)
        stopSelf()
    }

    /**
     * Play button handler: broadcasts MINIPLAYER.STATE.CLICKED, then reveals the window and hides
     * the paused controls before resuming the player.
     */
    private fun playVideo() {
        sendBroadcast(Intent("MINIPLAYER.STATE.CLICKED"))
        binding.root.show(true)
        binding.playButton.show(false)
        binding.background.show(false)
        exoPlayer.play()
    }

    /**
     * Schedules a delayed analytics event, 3 s for Live_3s_views and 60 s for any other name, and
     * sends it with duration -1. The timer lives in disposables, so it is dropped if the service
     * is destroyed first: a viewer who closes after 30 s yields Live_3s_views but no
     * Live_1min_views.
     */
    private fun logEvent(name: String) {
        val delaySecond = if ("Live_3s_views" == name)
            3L else 60L
        val subscribe = Observable.timer(delaySecond, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logEvent(name, -1)
            }, {
                Timber.d("-151, zoomIn:%s", 9999)
            })
        disposables.add(subscribe)
    }

    /**
     * Live_start fans out into the two delayed view events. pageId 21, 4 and 5 map to fixed type
     * labels and any other page maps to "na". channelId "331" selects the 331 location and page
     * name, and every other value, including the default "332", selects the 332 ones.
     */
    @Suppress("SameParameterValue")
    private fun logEvent(name: String, time: Long) {
        if("Live_start" == name){
            logEvent("Live_3s_views")
            logEvent("Live_1min_views")
        }
        val type = when(pageId){
            21-> "要聞"
            4-> "港聞"
            5-> "兩岸國際"
            else-> "na"
        }
        Analytics.sendEvent(
                action = name,
                objectID = "LiveStream",
                eventName = name,
                location = if (channelId == "331")
                    "Live331_player_mini"
                else "Live332_player_mini",
                pageType = "Live",
                pageName = if (channelId == "331")
                    "Live331"
                else "Live332",
                type = type,
                duration = time)
    }

    /**
     * The watch-time event goes out first, while pageId and channelId are still set, and the
     * delayed events pending in disposables are then dropped. removeView pairs with the addView in
     * createView.
     */
    override fun onDestroy() {
        logEvent("Live_watch_time", timer.duration())
        isPictureMode = false
        disposable?.dispose()
        disposables.clear()
        exoPlayer.release()
        wm.removeView(binding.root)
        unregisterReceiver(broadcastReceiver)
        Timber.d("-19, onDestroy:%s", 3333)
        super.onDestroy()
    }

    /**
     * Dragging, tapping and edge snapping all work by editing params and calling updateViewLayout.
     */
    fun setupOnTouchListener() {
        binding.playerView.setOnTouchListener(object : View.OnTouchListener {
            private var moveCount = 0;
            private var initialX = 0
            private var initialY = 0
            private var initialTouchX = 0f
            private var initialTouchY = 0f

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stores the window offset and the raw finger position at the start of a
                        // gesture. Later moves are measured against these, not against the
                        // previous event.
                        initialX = params.x
                        initialY = params.y
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                        moveCount = 0
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Fewer than 10 move events count as a tap and enlarge the window.
                        // zoom(false) runs first, so the snap below uses the enlarged width.
                        if (moveCount < 10) {
                            zoom(false)
                        }
                        // Because x is measured from the right edge, this tests whether the
                        // window's centre lies in the right half. If it does, the window snaps to
                        // 20 px from the right. Otherwise it snaps to 20 px from the left, where
                        // screenWidth - width - x is the distance from the left edge.
                        if (params.x + params.width / 2 < screenWidth / 2) {
                            handleTouchUp(params.x)
                            params.x = 20
                        } else {
                            handleTouchUp(screenWidth - params.width - params.x)
                            params.x = screenWidth - params.width - 20
                        }
                        updateViewLayout()
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The finger delta is subtracted because x and y grow leftwards and
                        // upwards under BOTTOM | END gravity: dragging 100 px right lowers x by
                        // 100.
                        params.x = initialX + (initialTouchX - event.rawX).toInt()
                        params.y = initialY + (initialTouchY - event.rawY).toInt()
                        updateViewLayout()
                        moveCount++;
                        // Cancels a pending shrink so the window does not resize under the finger.
                        disposable?.dispose()
                        return true
                    }
                    else -> {
                    }
                }
                return false
            }
        })
    }

    private fun handleTouchUp(position: Int) {
        // Share of the window pushed past the nearest edge: position is the distance from that
        // edge and is negative when the window is off-screen. Example: a width of 540 and a
        // position of -270 give 0.5.
        val width = -1 * position / params.width.toFloat()
        Timber.e("-340 , handleTouchUp : position=%s,width=%s",
                position,
                width)
        // More than 40% off-screen ends the service; otherwise the two-second shrink timer
        // restarts. Example: 0.5 stops the service, while a position of -100 (about 0.19) only
        // re-snaps.
        if (position < 0 && width > 0.4) {
            stopSelf()
        } else {
            zoomIn()
        }
    }

    /**
     * isSmall true restores the base size, hides the back and close buttons and re-snaps to the
     * nearest edge. false grows both sides by 1.2 and shows the controls and background. Example:
     * 540 x 303 grows to 648 x 363.
     */
    private fun zoom(isSmall: Boolean) {
        if (isSmall) {
            params.width = playerWidth
            params.height = playerHeight
            binding.backButton.visibility = View.GONE
            binding.closeButton.visibility = View.GONE
            // Leaves the background visible while the player is not playing, as ACTION_RESUME
            // shows it when paused.
            if(exoPlayer.isPlaying){
                binding.background.visibility = View.GONE
            }
            if (params.x + params.width / 2 < screenWidth / 2) {
                params.x = 20
            } else {
                params.x = screenWidth - params.width - 20
            }
        } else {
            params.width = (playerWidth*1.2).toInt()
            params.height = (playerHeight*1.2).toInt()
            binding.backButton.visibility = View.VISIBLE
            binding.closeButton.visibility = View.VISIBLE
            binding.background.visibility = View.VISIBLE
        }
        updateViewLayout()
    }

    /**
     * Schedules zoom(true), the shrink back to base size, 2 s later. Any earlier pending shrink is
     * disposed first, so only the last release counts.
     */
    private fun zoomIn() {
        disposable?.dispose()
        disposable = Observable.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                zoom(true)
            }, {
                Timber.d("-151, zoomIn:%s", 9999)
            })
    }

    private fun updateViewLayout() {
        wm.updateViewLayout(binding.root, params)
    }

    /**
     * Allows one stream-URL refetch after a player error for the whole life of the service;
     * onError clears it on first use.
     */
    private var retryError = true

    /**
     * Fetches a fresh stream URL for channelId and plays it on the main thread; a failed request
     * ends the service.
     */
    private fun loadLiveStream() {
        with(NewsApiClient.getNewsApi()) {
            val subscribe = getLiveURL(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    Timber.d("-134, test1:%s", it.adaptiveUrl)
                        exoPlayer.play(it.adaptiveUrl)
                }, {
                    Timber.e(it, "-136, test1:%s", it.message)
                    stopSelf()
                })
            disposables.add(subscribe)
        }
    }

    /**
     * Adds the root view with params, then wires the controls. The back button opens
     * LivePlayerActivity for the current channelId and pageId before ending the overlay, and the
     * close button just ends it.
     */
    private fun createView() {
        wm.addView(binding.root, params)
        binding.backButton.setOnClickListener {
            Timber.d("-184, onStartCommand:channelId=%s, pageId=%s",
                    channelId,
                    pageId)
            LivePlayerActivity.start(this@FloatingPlayerService, channelId, pageId)
            stopSelf()
        }
        binding.closeButton.setOnClickListener {
            Timber.d("-184, closeButton:%s", 2222)
            stopSelf()
        }
        binding.playButton.setOnClickListener {
            playVideo()
        }
        // Shows the JunoPlayer's inner player without controls, fills the window whatever its
        // aspect ratio, and keeps the screen on while the view is shown.
        binding.playerView.apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            keepScreenOn = true
            player = exoPlayer.player
            useController = false
        }

        exoPlayer.setListener(object: JunoPlayerListener{
            override fun onBuffering() {
                Timber.d("-235, onBuffering:%s", 111)
                binding.progressBar.show(true)
            }

            // On the first error the spinner stays and loadLiveStream refetches the URL. Any later
            // error shows a connection-failure toast and stops the service.
            override fun onError(throwable: Throwable?) {
                Timber.d("-239, onError:%s", throwable?.message)
                binding.progressBar.show(true)
                if(retryError){
                    loadLiveStream()
                    retryError = false
                }else{
                    Toast.makeText(baseContext,
                        R.string.connection_fail_message, Toast.LENGTH_LONG).show()
                    stopSelf()
                }
            }

            // onPause and onPlay hide the spinner and record isPlaying, which the one-argument
            // resume later forwards.
            override fun onPause() {
                Timber.d("-276, onPause:%s", 1)
                binding.progressBar.show(false)
                isPlaying = false
            }

            override fun onPlay() {
                Timber.d("-281, onPlay:%s", 2)
                binding.progressBar.show(false)
                isPlaying = true
            }
        })
    }

}
