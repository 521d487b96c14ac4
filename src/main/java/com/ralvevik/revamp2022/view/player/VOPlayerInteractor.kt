/*
 * Wraps a streaming media player behind the LivePlayer interface and draws it into the given
 * FrameLayout through a secure surface view. The constructor sets up adaptive bitrate, registers
 * this object as every player callback and adds the surface. load(LiveData2) sets up the DRM
 * token, then sets the source and starts async preparation. onPrepared starts playback and sets
 * isPrepared, which gates play, pause and isPlaying. Player events become onBuffering, onPlaying,
 * onPaused and onError calls to the registered listeners; surface callbacks attach and detach the
 * video view.
 */
package com.ralvevik.revamp2022.view.player

import android.content.Context
import android.net.Uri
import android.view.SurfaceHolder
import android.widget.FrameLayout
import com.ralvevik.revamp2022.view.ui.live.LivePlayer
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import com.telvanex.drm.VOMediaDrmAgent
import com.telvanex.voplayer.VOPlayer
import com.telvanex.voplayer.VOPlayer.OnBufferingUpdateListener
import com.telvanex.voplayer.VOPlayer.OnCompletionListener
import com.telvanex.voplayer.VOPlayer.OnDownloadUpdateListener
import com.telvanex.voplayer.VOPlayer.OnErrorListener
import com.telvanex.voplayer.VOPlayer.OnInformationListener
import com.telvanex.voplayer.VOPlayer.OnPreparedListener
import com.telvanex.voplayer.VOPlayer.OnSeekCompleteListener
import com.telvanex.voplayer.VOPlayer.OnVideoSizeChangedListener
import com.telvanex.voplayer.VOSurfaceView
import timber.log.Timber

class VOPlayerInteractor(val context: Context, val playerView: FrameLayout) : SurfaceHolder.Callback, OnPreparedListener,
    OnBufferingUpdateListener, OnCompletionListener, OnVideoSizeChangedListener, OnErrorListener, OnInformationListener,
    OnDownloadUpdateListener, OnSeekCompleteListener, LivePlayer {
    private var voMediaPlayer = VOPlayer(context)
    /**
     * Last playing state that onInformation reported. Listeners get onPlaying or onPaused only
     * when the state changes. It starts false, so an early event while not playing sends nothing.
     */
    private var statusType: Boolean = false
    private val name = "live"
    /**
     * Every event goes to all entries in the order they were added. Nothing removes an entry, and
     * a listener added twice is called twice.
     */
    private val listeners: MutableList<LivePlayerListener> = mutableListOf()
    var isPrepared = false
    /**
     * Gets the raw percent on every buffering update, after the listeners have been told.
     */
    var onBuffering: ((Int) -> Unit)? = null
    var surfaceView: VOSurfaceView? = null


    /**
     * Callbacks are registered before any load, and the surface callback is added before the view
     * joins playerView, so the first surface events reach this object.
     */
    init {

        // Adaptive bitrate sensitivity
        voMediaPlayer.setCustomMode(mapOf("AdaptiveBitrateSensitivity" to 2))


        // ( Optional ) Adjust buffer size
        customizeBufferTarget()
        Timber.d("-41, Scudo ERROR init: %s", playerView)

        setupPlayer()
        surfaceView = VOSurfaceView(context)
        surfaceView?.setSecure(true)
        surfaceView?.holder?.addCallback(this)

        playerView.addView(surfaceView)
    }

    /**
     * Sets the Widevine agent to persistent license acquisition and sends the token as a cookie.
     * It returns this so load can follow in a chain.
     */
    private fun setToken(drmToken: String): VOPlayerInteractor {
        val voAgentWidevine = voMediaPlayer.agentWidevine

        voAgentWidevine.setLicenseAcquisitionURL("https://license.example/proxyWV")
        voAgentWidevine.setLicenseAcquisitionType(VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT)
        voAgentWidevine.setLicenseAcquisitionCookies(arrayOf("drmToken=$drmToken"))
        return this
    }










    fun audioTest() {
        load(
            "https://bitmovin-a.akamaihd.net/content/MI201109210084_1/m3u8s/f08e80da-bf1d-4e3d-8899-f0f6155f6efa-audio-only.m3u8"
        )
    }

    /**
     * Preparation is asynchronous. The outcome arrives through onPrepared or onError, not from
     * this call.
     */
    fun load(videoUrl: String): VOPlayerInteractor {
        Timber.d("-62, load: %s", this.playerView)
        Timber.d("-63, load: %s", videoUrl)
        voMediaPlayer.setDataSource(
            this.context,
            Uri.parse(
                videoUrl
            )
        )
        voMediaPlayer.setHttpStreamingTypicalBitrate(2400000)
        voMediaPlayer.prepareAsync()
        return this
    }

    // Random value between min and max
    private fun getBufferTarget(min: Int, max: Int): Int {
        // Example: min 20, max 300 and random 0.5 give 0.5 * 280 + 20 = 160. toInt truncates, so
        // the result lies in [min, max).
        return (Math.random() * (max - min) + min).toInt()
    }

    private fun customizeBufferTarget() {
        // customize buffer target
        Timber.d("-54 , customizeBufferTarget : %s", getBufferTarget(20, 300))
        // The controls get a fixed maximum buffer value of 150. The random target above only
        // appears in the log.
        val controls = VOPlayer.AbrControls()
        controls.m_iMaxBufferValue = 150
        voMediaPlayer.setHttpStreamingAbrControlSettings(controls)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        Timber.d("-54 , surfaceCreated : %s", 1)
    }

    /**
     * Attaches the surface to the player on every change. The first attach happens here, not in
     * surfaceCreated.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Timber.d("-58 , surfaceChanged : %s/%s", this.surfaceView, this.playerView)
        surfaceView?.let {
            it.setSecure(true)
            voMediaPlayer.setVideoView(it)
        }
    }

    /**
     * Pauses before detaching the view. surfaceChanged attaches it again later but does not
     * restart playback; that needs play().
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Timber.d("-62 , surfaceDestroyed : %s", 3)
        voMediaPlayer.pause()
        voMediaPlayer.setVideoView(null)
    }

    /**
     * Listeners hear onPrepared before isPrepared turns true. Inside that callback, play() and
     * pause() do nothing and isPlaying reports false.
     */
    override fun onPrepared(mediaPlayer: VOPlayer?) {
        Timber.e("-82 , onPrepared : %s", voMediaPlayer.isPlaying)
        if (voMediaPlayer.isPlaying.not()) {
            voMediaPlayer.start()
        }

        listeners.forEach {
            it.onPrepared()
        }
        isPrepared = true

    }

    /**
     * Example: 40 sends onBuffering to each listener. 100 during playback sends onPlaying. This
     * path leaves statusType unchanged.
     */
    override fun onBufferingUpdate(mediaPlayer: VOPlayer?, percent: Int) {
        Timber.d("-84 , onBufferingUpdate : percent=%s", percent)
        if (percent < 100) {
            listeners.forEach {
                it.onBuffering()
            }
        } else {
            onStatusChange(isPlaying)
        }
        onBuffering?.invoke(percent)
    }

    override fun onVideoSizeChanged(mediaPlayer: VOPlayer?, width: Int, height: Int) {
        Timber.d("-93 , onVideoSizeChanged : %s", 22)
    }

    /**
     * Listeners get no code; what is only logged and extra is not used.
     */
    override fun onError(mediaPlayer: VOPlayer?, what: Int, extra: Int): Boolean {
        Timber.e("-97 , onError : %s", what)
        listeners.forEach {
            it.onError()
        }
        return true
    }

    /**
     * Runs on any information event, whatever its what, extra or obj. Example: statusType false,
     * now playing, so onPlaying fires and statusType becomes true; a later event while still
     * playing sends nothing.
     */
    override fun onInformation(mp: VOPlayer?, what: Int, extra: Int, obj: Any?): Boolean {
        val isPlaying = this.isPlaying
        if (statusType != isPlaying) {
            onStatusChange(isPlaying)
            statusType = isPlaying
        }
        return true
    }

    override fun onCompletion(p0: VOPlayer?) {}

    override fun onDownloadUpdate(mp: VOPlayer?, percent: Int) {
        Timber.d("-105 , onDownloadUpdate : %s", percent)
    }

    override fun onSeekComplete(mp: VOPlayer?) {
        Timber.d("-109 , onSeekComplete : %s", mp)
    }

    private fun setupPlayer() {
        voMediaPlayer.setOnPreparedListener(this)
        voMediaPlayer.setOnBufferingUpdateListener(this)
        voMediaPlayer.setOnCompletionListener(this)
        voMediaPlayer.setOnErrorListener(this)
        voMediaPlayer.setOnInformationListener(this)
        voMediaPlayer.setOnVideoSizeChangedListener(this)
        voMediaPlayer.setOnSeekCompleteListener(this)
        voMediaPlayer.setOnDownloadUpdateListener(this)
        voMediaPlayer.setScreenOnWhilePlaying(true)
        voMediaPlayer.setHttpStreamingMaximumBitrate(3000000)
    }

    /**
     * Used by both onBufferingUpdate and onInformation to turn a playing flag into listener calls.
     */
    private fun onStatusChange(isPlaying: Boolean) {
        if (isPlaying) {
            Timber.d("-176, onInformation: %s", "playing")
            listeners.forEach {
                it.onPlaying()
            }
        } else {
            Timber.d("-176, onInformation: %s", "paused")
            listeners.forEach {
                it.onPaused()
            }
        }
    }

    /**
     * Before preparation it answers false without asking the player.
     */
    override val isPlaying: Boolean
        get() = if (isPrepared) voMediaPlayer.isPlaying else false

    override fun play() {
        if (isPrepared) {
            voMediaPlayer.start()
        }
    }

    override fun pause() {
        if (isPrepared) {
            voMediaPlayer.pause()
        }
    }

    override fun stop() {}

    override fun setVolume(value: Float) {
        Timber.d("-190, setVolume: %s", value)
        voMediaPlayer.setVolume(value, VOPlayer.VOVolumeType.VOVolumeTypePlayer)
    }

    /**
     * Each track becomes its language. A null track list gives an empty list.
     */
    override val audioTracks: List<String> get() {
        return voMediaPlayer.audioTracks?.map {
            it.language
        } ?: listOf()
    }

    override fun setAudioTrack(language: String) {
        Timber.d("-196, setAudioTrack: %s", 1)

    }

    fun onPause() {
        Timber.d("-255, Scudo ERROR onPause: %s", 22)
    }

    fun onResume() {
        Timber.d("-259, Scudo ERROR onResume: %s", 11)
    }

    fun release() {

        // stop() is called only on a prepared player, release() on any, also one still loading or
        // failed. The view is always detached, and clearing isPrepared turns play() and pause()
        // into no-ops.
        if (isPrepared) {
            voMediaPlayer.stop()
            Timber.d("-268, Scudo ERROR stop: %s", 1234)
        }
        voMediaPlayer.release()
        voMediaPlayer.setVideoView(null)

        isPrepared = false

        Timber.e("-268, Scudo ERROR release: %s", voMediaPlayer)
    }

    /**
     * Appends only. Listeners added after preparation do not get the earlier onPrepared.
     */
    fun addPlayerLister(listener: LivePlayerListener) {
        listeners.add(listener)
    }

    fun ad2() {

    }
    /**
     * setToken runs first so the DRM agent is configured before load starts preparation.
     */
    fun load(liveData: LiveData2) {
        setToken(liveData.drmToken).load(liveData.adaptiveUrl)
    }
}
