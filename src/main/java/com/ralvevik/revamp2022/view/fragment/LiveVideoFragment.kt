/*
 * Plays a live channel's video in a fragment, running a pre-roll ad first when one is available.
 * The initial view setup and each tab switch release the current playback and show an
 * interstitial, and live data is loaded afterward if auto-play is allowed. The view model's live
 * data result drives setMediaSource, which either plays straight away or runs ImaAdPlayer and
 * starts the media player once the ad succeeds or fails. Player status callbacks drive the live
 * timer, analytics events and the play/pause buttons, while lifecycle callbacks pause, stop and
 * release playback.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLiveVideoBinding
import com.ralvevik.revamp2022.view.player.LiveData2
import com.ralvevik.revamp2022.view.ui.LivePlayerActivity
import com.ralvevik.revamp2022.viewmodel.LiveTimer
import com.ralvevik.utils.ImaAdPlayer
import com.ralvevik.utils.NMAFMediaPlayer
import com.ralvevik.utils.makeText
import com.ralvevik.utils.shareText
import com.ralvevik.utils.showAudioTrackSelectionDialog
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import android.widget.ProgressBar

@AndroidEntryPoint
class LiveVideoFragment : Hilt_LiveVideoFragment(R.layout.fragment_live_video) {

    /**
     * Assigned in onViewCreated; read through safe calls everywhere except playVideo and
     * playWithAds, which assert it is non-null.
     */
    private var binding: FragmentLiveVideoBinding? = null
    /**
     * Non-null only while an ad is loading or showing; playVideo and releasePlayer both release it
     * and set it back to null.
     */
    private var imaAdPlayer: ImaAdPlayer? = null
    /**
     * Playback state captured in onPause and passed to resumePipMode in onDestroyView.
     */
    private var isPlaying: Boolean = false

    private val liveTimer = LiveTimer(lifecycleScope)
    /**
     * The listener is registered at construction, so every status change reaches
     * createPlayerListener.
     */
    val mediaPlayer = NMAFMediaPlayer().apply {
        playerListener {
            createPlayerListener(it)
        }
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Hides the playback controller; updatePlaybackControls posts it on a delay.
     */
    private val runnable = Runnable {
        binding?.controller?.isVisible = false
    }

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView
    override fun getProgressBar(): ProgressBar? = binding?.progressBar
    override fun getTabLayout(): TabLayout? = binding?.tabLayout

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
        // Uses the state captured in onPause to decide whether to reopen this channel in
        // LivePlayerActivity with the same true flag the picture button passes.
        if (viewModel.resumePipMode(isPlaying)) {
            LivePlayerActivity.start(requireContext(), viewModel.channelId, true)
        }
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer.stop()
    }

    override fun onPause() {
        super.onPause()
        // Read before pausing, because after pause() the player would no longer report playing.
        isPlaying = mediaPlayer.isPlaying
        mediaPlayer.pause()
        // While an ad is active, playback is released entirely rather than paused, which returns
        // the UI to the start button.
        if (imaAdPlayer != null) {
            releasePlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is set before super so that the getter overrides return real views if the
        // base class calls them during its setup.
        binding = FragmentLiveVideoBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        setupTabLayout {
            // Each tab switch releases the current playback and shows an interstitial before the
            // new channel loads.
            showInterstitialAd()

            // This channel is audio only and opens the audio player
            if (it.id == "332A") {
                findNavController().navigate(
                    R.id.action_audio_player,
                    bundleOf("channelId" to it.id),
                )
            } else {
                // Other channels stay in this fragment: the selected id is stored and its program
                // list reloaded.
                viewModel.channelId = it.id
                viewModel.loadProgramList()
            }
        }

        // Success hands the stream to setMediaSource; failure shows a connection message and logs
        // the error.
        viewModel.liveData.observe(viewLifecycleOwner) { result ->
            result.onSuccess { liveData ->
                setMediaSource(liveData)
            }.onFailure {
                makeText(requireContext(), R.string.connection_fail_message)
                Timber.e(it, "onViewCreated: %s", it.message)
            }
        }

        // All these views share one click handler, which tells them apart by comparing the view
        // with each binding field.
        listOfNotNull(
            binding?.adContainer,
            binding?.startButton,
            binding?.pictureButton,
            binding?.screenButton,
            binding?.pauseButton,
            binding?.playButton,
            binding?.shareButton,
            binding?.handsetButton,
        ).forEach {
            it.setOnClickListener(::createClickListener)
        }

        // Also runs on first view creation, so auto-play can begin once the interstitial has
        // finished.
        showInterstitialAd()
    }

    private fun showInterstitialAd() {
        releasePlayer()

        viewModel.showInterstitialAd(
            requireActivity(),
            bundleOf("Now_app_section" to "live"),
        ) {
            // When auto-play is not allowed, the start button left visible by releasePlayer stays
            // on screen for the user to start playback.
            if (viewModel.canAutoPlay()) {
                setVisibility(binding?.loadingBar)
                viewModel.loadLiveData(false)
            }
        }
    }

    private fun setMediaSource(liveData: LiveData2) {
        // generateLive yields an ad tag or null, and null skips the ad and goes straight to
        // playback.
        viewModel.stopAll()
        viewModel.generateLive()?.let { adTagUrl ->
            playWithAds(liveData, adTagUrl)
        } ?: run {
            playVideo(liveData)
        }
    }

    private fun playVideo(liveData: LiveData2) {
        setVisibility(binding?.adContainer)
        imaAdPlayer?.release()
        imaAdPlayer = null
        // The ad container also hosts the video, so the ad and the content share one view.
        mediaPlayer.initialize(requireActivity(), liveData, binding!!.adContainer)
    }

    private fun playWithAds(liveData: LiveData2, adTagUrl: String) {
        setVisibility(binding?.adContainer)

        imaAdPlayer = ImaAdPlayer(requireContext(), binding!!.adContainer) {
            // Success records the live view before playback, failure still plays the content, and
            // any other state only hides the loading bar.
            when (it) {
                ImaAdPlayer.AdState.Success -> {
                    viewModel.recordLive()
                    playVideo(liveData)
                }
                ImaAdPlayer.AdState.Failure -> {
                    playVideo(liveData)
                }
                else -> {
                    binding?.loadingBar?.isVisible = false
                }
            }
        }
        imaAdPlayer?.loadAd(adTagUrl)
    }

    private fun setVisibility(view: View?) {
        listOfNotNull(
            binding?.adContainer,
            binding?.startButton,
            binding?.loadingBar,
        ).forEach {
            // Shows only the matching view, e.g. setVisibility(loadingBar) shows loadingBar and
            // hides adContainer and startButton; a null argument hides all three.
            it.isVisible = (it == view)
        }
    }

    private fun releasePlayer() {
        setVisibility(binding?.startButton)
        mediaPlayer.stop()
        mediaPlayer.release(activity)
        imaAdPlayer?.release()
        imaAdPlayer = null
    }

    private fun updatePlaybackControls() {
        binding?.pauseButton?.isVisible = mediaPlayer.isPlaying
        binding?.playButton?.isVisible = !mediaPlayer.isPlaying
        // Restarts the 3000 ms auto-hide timer, so each tap keeps the controller visible for
        // another three seconds.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 3000)
    }

    private fun createClickListener(view: View) {
        when (view) {
            binding?.adContainer -> {
                updatePlaybackControls()
                // Flips the controller's visibility; a missing controller counts as hidden, so the
                // expression evaluates to true.
                binding?.controller?.isVisible = binding?.controller?.isVisible != true
            }
            binding?.pictureButton -> {
                releasePlayer()
                LivePlayerActivity.start(requireContext(), viewModel.channelId, true)
            }
            binding?.startButton -> {
                setVisibility(binding?.loadingBar)
                // Passes true, where the auto-play path passes false.
                viewModel.loadLiveData(true)
            }
            binding?.shareButton -> {
                context?.shareText(
                    "Example Channel",
                    "https://media.example/home/live",
                )
            }
            binding?.pauseButton -> {
                updatePlaybackControls()
                mediaPlayer.pause()
            }
            binding?.playButton -> {
                updatePlaybackControls()
                mediaPlayer.play()
            }
            binding?.screenButton -> {
                LivePlayerActivity.start(requireContext(), viewModel.channelId, false)
            }
            binding?.handsetButton -> {
                showAudioTrackSelectionDialog(mediaPlayer.audioTracks) {
                    mediaPlayer.setAudioTrack(it)
                }
            }
            else -> {
                // Any registered view not matched above shows a toast naming the view.
                makeText(requireContext(), "==$view")
            }
        }
    }

    fun createPlayerListener(statusType: NMAFMediaPlayerControllerBaseClass.StatusType?) {
        // Starting starts the timer and logs a start event; Playing reports progress and shows
        // pause; Paused pauses the timer and shows play; any other status, including null, is
        // logged as an error.
        when (statusType) {
            NMAFMediaPlayerControllerBaseClass.StatusType.Starting -> {
                liveTimer.start()
                viewModel.logEvent("now_video_start")
            }
            NMAFMediaPlayerControllerBaseClass.StatusType.Playing -> {
                liveTimer.progress {
                    viewModel.logEvent("now_video_progress", it)
                }
                binding?.playButton?.isVisible = false
                binding?.pauseButton?.isVisible = true
            }
            NMAFMediaPlayerControllerBaseClass.StatusType.Paused -> {
                liveTimer.pause()
                binding?.playButton?.isVisible = true
                binding?.pauseButton?.isVisible = false
            }
            else -> {
                Timber.e("statusType==, %s", statusType)
            }
        }
    }
}
