/*
 * Connects a VOPlayer to the LivePlayer interface, with one object serving as the surface callback
 * and as every player listener. initializePlayer builds a secure surface view inside the given
 * frame, creates the player, registers this object for all player events, sets up Widevine with
 * the token from liveData, then loads adaptiveUrl and starts async preparation. The returned
 * player reaches controller only if the caller assigns it; until then every controller-based call
 * does nothing. Player events are turned into LivePlayerListener calls, and statusType holds the
 * last playing state reported.
 */
package com.ralvevik.chipmunk

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.SurfaceHolder
import android.widget.FrameLayout

import com.ralvevik.revamp2022.view.player.LiveData2
import com.ralvevik.revamp2022.view.ui.live.LivePlayer
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import com.telvanex.drm.VOMediaDrmAgent
import com.telvanex.drm.VOWidevineAgent
import com.telvanex.voplayer.VOPlayer
import com.telvanex.voplayer.VOSurfaceView

import timber.log.Timber

interface VOPlayerStatusListener : SurfaceHolder.Callback, VOPlayer.OnPreparedListener,
    VOPlayer.OnBufferingUpdateListener, VOPlayer.OnCompletionListener,
    VOPlayer.OnVideoSizeChangedListener, VOPlayer.OnErrorListener, VOPlayer.OnInformationListener,
    VOPlayer.OnDownloadUpdateListener, VOPlayer.OnSeekCompleteListener,
    LivePlayer {

  /**
   * Every playback call reaches the player through safe calls, so while this is null they do
   * nothing and the getters fall back to an empty list or false.
   */
  var controller: VOPlayer?

  var surfaceView: VOSurfaceView?

  var statusType: Boolean

  val listeners: MutableList<LivePlayerListener>

  companion object {
    // Lives in the companion object, so every implementer shares one value.
    var playOnResume: Boolean = false
  }

  fun addPlayerLister(listener: LivePlayerListener) {
    listeners.add(listener)
  }

  /**
   * Maps each track to its language string; with no controller the list is empty.
   */
  override val audioTracks:List<String> get() {
      return controller?.getAudioTracks()?.map { audioTrack -> audioTrack.getLanguage() } ?: emptyList<String>()
  }

  override val isPlaying: Boolean get() {
    return controller?.isPlaying() ?: false
  }

  override fun play() {
    Timber.d("-164, play: %s", 1)
    controller?.start()
  }

  override fun pause() {
    controller?.pause()
    Timber.d("-168, pause: %s", 233)
  }

  override fun stop() {
    controller?.stop()
    Timber.d("-172, stop: %s", 11)
  }

  override fun setVolume(value: Float) {
    Timber.d("-176, setVolume: %s", 22)
  }

  override fun setAudioTrack(language: String) {
    Timber.d("-184, setAudioTrack: %s", 33)
  }

  fun initializePlayer(
    context: Context,
    playerView: FrameLayout?,
    liveData: LiveData2
  ): VOPlayer {
    VOPlayer.AbrControls().m_iMaxBufferValue = 150
    playerView?.let {
      surfaceView = VOSurfaceView(context)
      surfaceView?.setSecure(true)

      val holder: SurfaceHolder? = surfaceView?.holder
      // With this callback registered, surfaceChanged can later hand the view to the controller.
      holder?.addCallback(this)
      it.addView(surfaceView)
    }

    //initialize the VOPlayer controller class
    val voMediaPlayer = VOPlayer(context.applicationContext)
    setupPlayerListener(voMediaPlayer)
    voMediaPlayer.setScreenOnWhilePlaying(true)
    // Widevine is set up before the source is set and preparation starts.
    setupWidevineAgent(voMediaPlayer, liveData.drmToken)

    val t = liveData.adaptiveUrl
    voMediaPlayer.setDataSource(context, Uri.parse(t))
    // Returns at once; playback starts later, in onPrepared.
    voMediaPlayer.prepareAsync()

    Timber.d("-95, getLiveURL2: %s", liveData.adaptiveUrl)

    return voMediaPlayer
  }

  fun pausePlayer(activity: Activity) {
    Timber.e("-259, onPause: %s", isPlaying)
    pause()
  }

  fun resumePlayer(activity: Activity) {

    Timber.e("-270 , scudo / onResume : %s", isPlaying)
  }

  /**
   * Detaches the lifecycle and view, then stops, resets and releases, then clears controller so
   * later calls do nothing.
   */
  fun releasePlayer() {
    surfaceView = null

    if (controller != null) {
      controller?.setLifecycle(null)
      controller?.setVideoView(null)
      controller?.stop()
      controller?.reset()
      controller?.release()
      controller = null
    }

    Timber.d("-35, releasePlayer: %s", 22)
  }

  private fun setupWidevineAgent(voMediaPlayer: VOPlayer, drmToken: String) {
    val agentWidevine: VOWidevineAgent = voMediaPlayer.agentWidevine
    agentWidevine.setLicenseAcquisitionURL("https://fwp.drm-license.example/proxyWV")
    // Asks for a persistent license and sends the token as a cookie, for example "drmToken=abc".
    agentWidevine.setLicenseAcquisitionType(VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT)
    agentWidevine.setLicenseAcquisitionCookies(arrayOf("drmToken=$drmToken"))
  }

  private fun setupPlayerListener(voMediaPlayer: VOPlayer) {
    voMediaPlayer.setOnPreparedListener(this)
    voMediaPlayer.setOnBufferingUpdateListener(this)
    voMediaPlayer.setOnCompletionListener(this)
    voMediaPlayer.setOnErrorListener(this)
    voMediaPlayer.setOnInformationListener(this)
    voMediaPlayer.setOnVideoSizeChangedListener(this)
    voMediaPlayer.setOnSeekCompleteListener(this)
    voMediaPlayer.setOnDownloadUpdateListener(this)
  }

  /**
   * SurfaceHolder.Callback-.
   */
  override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
    Timber.d("-108, surfaceChanged: %s", surfaceView)
    // Runs on each surface change, so a recreated surface is marked secure again and attached
    // again.
    surfaceView?.let { view ->
      view.setSecure(true)
      controller?.setVideoView(view)
    }
  }

  override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
    Timber.d("-111, surfaceCreated: %s", 2)
  }

  override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
    // Pauses and detaches the view, so the player keeps no surface that is already gone.
    controller?.pause()
    controller?.setVideoView(null)
  }

  /**
   * VOPlayer.OnDownloadUpdateListener-.
   */
  override fun onDownloadUpdate(player: VOPlayer?, downloadPositioninSecs: Int) {
    Timber.d("-152, onDownloadUpdate: %s", 1)
  }

  /**
   * VOPlayer.OnBufferingUpdateListener-.
   */
  override fun onBufferingUpdate(player: VOPlayer?, percentcomplete: Int) {
    // Below 100 each listener gets onBuffering; at 100 the current state is reported, for example
    // onPlaying if the player is running. This path leaves statusType unchanged.
    if (percentcomplete < 100) {
      listeners.forEach { it.onBuffering() }
    } else {
      setupStatListener(isPlaying)
    }
    Timber.d("-128, onBufferingUpdate: %s", 2)
  }

  /**
   * VOPlayer.OnCompletionListener-.
   */
  override fun onCompletion(p0: VOPlayer?) {
    Timber.d("-132, onCompletion: %s", 3)
  }

  /**
   * VOPlayer.OnErrorListener-.
   */
  override fun onError(p0: VOPlayer?, p1: Int, p2: Int): Boolean {
    Timber.d("-143, onError: %s/%s/%s", p0, p1, p2)
    listeners.forEach { it.onError() }

    // Returning true marks the error as handled by this object.
    return true // true -: error is handled, false -: error is not handled.
  }

  /**
   * VOPlayer.OnInformationListener-.
   */
  override fun onInformation(p0: VOPlayer?, p1: Int, p2: Int, p3: Any?): Boolean {
    // The event arguments are ignored; only a change in playing state matters. With statusType
    // false and the player now running, listeners get onPlaying once and statusType becomes true;
    // later events while playing send nothing.
    val playing = isPlaying
    if (statusType != playing) {
      setupStatListener(playing)
      statusType = playing
    }
    return true
  }

  /**
   * VOPlayer.OnPreparedListener-.
   */
  override fun onPrepared(voMediaPlayer: VOPlayer?) {
    Timber.d("-124, onPrepared: %s", isPlaying)
    // Playback starts as soon as preparation ends, before listeners hear onPrepared.
    controller?.start()

    listeners.forEach { it.onPrepared() }
  }

  /**
   * VOPlayer.OnSeekCompleteListener
   */
  override fun onSeekComplete(p0: VOPlayer?) {
    Timber.d("-156, onSeekComplete: %s", 11)
  }

  /**
   * VOPlayer.OnVideoSizeChangedListener.
   */
  override fun onVideoSizeChanged(p0: VOPlayer?, p1: Int, p2: Int) {
    Timber.d("-139, onVideoSizeChanged: %s", 1)
  }
  
  /**
   * Maps the flag to onPlaying or onPaused for every listener.
   */
  private fun setupStatListener(isPlaying: Boolean) {
    if (isPlaying) {
      Timber.d("-176, onInformation: %s", "playing")
      listeners.forEach { it.onPlaying() }
    } else {
      Timber.d("-176, onInformation: %s", "paused")
      listeners.forEach { it.onPaused() }
    }
  }
}
