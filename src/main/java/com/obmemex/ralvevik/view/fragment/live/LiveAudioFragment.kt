/*
 * Plays the live radio stream through MediaService instead of an in-page player, and mirrors the
 * service's PlayerState in the play, pause and progress controls and in a looping live-bar
 * animation. The play button, or auto-play on resume, runs playVideo. playVideo stops the floating
 * player and clears the shared URL in LiveCastFragment. If no MediaService is running it asks the
 * view model for a stream, which comes back in bindView(OTTVideo) and starts the service;
 * otherwise it resumes the service. Program guide results come in through bindView(KChannelEPG)
 * and fill the now and next rows.
 */
package com.obmemex.ralvevik.view.fragment.live

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLiveAudioBinding
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.OTTVideo
import com.obmemex.ralvevik.model.data.KChannelEPG
import com.obmemex.ralvevik.services.FloatingPlayerService
import com.obmemex.ralvevik.services.MediaService
import com.obmemex.ralvevik.show
import com.obmemex.ralvevik.utils.event.PlayerState
import com.obmemex.ralvevik.view.fragment.live.LiveCastFragment.Companion.CHANNEL_331_ID
import com.obmemex.ralvevik.view.fragment.live.LiveCastFragment.Companion.CHANNEL_RADIO_ID
import timber.log.Timber

class LiveAudioFragment : AbstractVideoFragment(R.layout.fragment_live_audio) {

  private lateinit var binding: FragmentLiveAudioBinding
  /**
   * Taken from the livebar background in onViewCreated; it only animates while the state is
   * Playing or Preparing.
   */
  private var aniDrawable: AnimationDrawable? = null
  /**
   * Holds the last state applied through setPlayerState, starting as Stopped.
   */
  private var playerState: PlayerState = PlayerState.Stopped

  private fun setPlayerState(value: PlayerState) {
    playerState = value
    // Playing shows the pause button, Paused or Stopped shows the play button, and Preparing shows
    // the progress bar, so each of those states shows exactly one control.
    binding.pauseButton.show(value === PlayerState.Playing)
    binding.playButton.show(value === PlayerState.Paused || value === PlayerState.Stopped)
    binding.progressBar.show(value === PlayerState.Preparing)
    aniDrawable?.run {
      // Stopping first means that any state other than Playing or Preparing leaves the animation
      // halted.
      stop()
      when (value) {
        PlayerState.Playing, PlayerState.Preparing -> start()
        else -> Unit
      }
    }
    Timber.d("-27, :%s", value)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The receiver gets this fragment and a callback that sends each PlayerState it reports into
    // setPlayerState.
    AudioBroadcastReceiver(this) { state -> setPlayerState(state) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    channelId = CHANNEL_RADIO_ID
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentLiveAudioBinding.bind(view)
    binding.livebar.run {
      setBackgroundResource(R.drawable.live_bar)
      // The cast needs live_bar to be an AnimationDrawable; any other drawable throws
      // ClassCastException here.
      aniDrawable = background as AnimationDrawable
    }
    binding.playButton.apply {
      visibility = View.VISIBLE
      setOnClickListener {
        // Passed to showMessage in bindView for the resulting stream, and cleared there after each
        // result.
        fromUser = true
        playVideo()
      }
    }
    binding.pauseButton.apply {
      setOnClickListener { MediaService.stop(context) }
    }
    viewModel.loadData()
  }

  override fun bindView(epg: KChannelEPG) {
    val binding = binding
    val now = epg.currentProgram
    // The options menu and timetable appear only when there is a current program; missing titles
    // and times show "-".
    setHasOptionsMenu(now != null)
    binding.timeTableWrapper.show(now != null)
    binding.nowProgramName.text = now?.chineseTitle ?: "-"
    binding.nowProgramTime.text = now?.timeFormat ?: "-"
    binding.nextProgramName.text = epg.nextProgram?.chineseTitle ?: "-"
    binding.nextProgramTime.text = epg.nextProgram?.timeFormat ?: "-"
  }

  override fun bindView(video: OTTVideo) {
    Timber.w("-73, bindView:%s", video)
    // Success starts MediaService with the adaptive URL; failure and any other outcome show
    // different messages and reset to Stopped.
    if (video.isSuccess) {
      val adaptiveUrl = video.adaptiveUrl
      Timber.d("-76 , bindView : %s", adaptiveUrl)
      MediaService.start(context, adaptiveUrl)
    } else if (video.isFailure) {
      showMessage(fromUser, R.string.video_general_message)
      setPlayerState(PlayerState.Stopped)
    } else {
      showMessage(fromUser, R.string.connection_fail_message)
      setPlayerState(PlayerState.Stopped)
    }
    // Cleared so that a later result from auto-play is not treated as user-started.
    fromUser = false
    Timber.d("-55, onViewCreated:%s", video.adaptiveUrl)
  }

  override fun onResume() {
    super.onResume()
    if (mIsAutoPlay) {
      playVideo()
    }
    TrackerHelper.sendView("Live332Audio")
  }

  override fun onPause() {
    // Only the controls go back to Stopped here; MediaService itself is not told to stop.
    setPlayerState(PlayerState.Stopped)
    super.onPause()
  }

  private fun playVideo() {
    Timber.d("-130, playVideo:%s==%s", fromUser, MediaService.getInstance())
    // Stops the floating player so it does not play alongside this audio.
    FloatingPlayerService.stop(context)
    // Clears the shared adaptiveUrl, so LiveCastFragment.onDestroyView finds null and skips
    // starting the floating player.
    LiveCastFragment.setCurrent(null, CHANNEL_331_ID)
    // With no service instance, show Preparing and fetch a stream that arrives in
    // bindView(OTTVideo); otherwise resume the existing service.
    if (MediaService.getInstance() == null) {
      setPlayerState(PlayerState.Preparing)
      viewModel.loadVideoStream()
    } else {
      MediaService.play(context)
    }
  }
}
