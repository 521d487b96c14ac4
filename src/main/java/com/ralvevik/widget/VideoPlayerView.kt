/*
 * A RelativeLayout that hosts a live video player with an optional pre-roll ad and on-screen
 * controls that hide themselves. setPlayer stores the player and an optional action bar, and
 * setMediaSource then either plays an ad from adTagManager in adContainer or goes straight to
 * initializing the player. The player is only initialized through mediaPlayer, so setPlayer has to
 * come first. Play, pause and taps on the ad container all pass through updatePlaybackControls,
 * which restarts a three-second hide timer on the main looper. stopPlayback resets both playback
 * flags and releases both players.
 */
package com.ralvevik.widget

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.VideoPlayerViewBinding
import com.ralvevik.revamp2022.view.player.LiveData2
import com.ralvevik.utils.AdTagManager
import com.ralvevik.utils.ImaAdPlayer
import com.ralvevik.utils.NMAFMediaPlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class VideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    @Inject
    lateinit var adTagManager: AdTagManager

    private val binding: VideoPlayerViewBinding
    private var mediaPlayer: NMAFMediaPlayer? = null
    private var imaAdPlayer: ImaAdPlayer? = null
    private var actionBar: ActionBar? = null
    /**
     * Set by the pause button and cleared by play or stopPlayback; together with isPlaybackReady
     * it decides picture-in-picture eligibility.
     */
    private var isPausedByUser = false
    /**
     * Becomes true only once the media player has been initialized, either from the ad callback or
     * directly when there is no ad tag.
     */
    private var isPlaybackReady = false

    /**
     * Bound to the main looper so the delayed hide touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        binding = VideoPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupClickListeners()

        Timber.d("LiveFragment, %s", adTagManager)
    }

    /**
     * The five buttons share one listener, which receives the clicked view so it can tell them
     * apart.
     */
    fun setOnViewClickListener(listener: OnClickListener) {
        binding.apply {
            pictureButton.setOnClickListener(listener)
            shareButton.setOnClickListener(listener)
            handsetButton.setOnClickListener(listener)
            screenButton.setOnClickListener(listener)
            startButton.setOnClickListener(listener)
        }
    }

    fun showLoading() {
        binding.startButton.isGone = true
        binding.loadingBar.isVisible = true
    }

    private fun setLiveMode() {
        listOf(
            binding.imageView,
            binding.pictureButton,
            binding.shareButton
        ).forEach { it.isGone = true }
        binding.loadingBar.isVisible = true
        binding.screenButton.setImageResource(R.drawable.ic_baseline_fullscreen_exit_24)
    }

    /**
     * A non-null action bar switches to live mode: it hides the image, picture and share buttons,
     * shows the loading bar and sets the exit-fullscreen icon.
     */
    fun setPlayer(player: NMAFMediaPlayer, actionBar: ActionBar? = null) {
        mediaPlayer = player
        if (actionBar != null) setLiveMode()
        this.actionBar = actionBar
    }

    fun setMediaSource(liveData2: LiveData2) { }

    fun setMediaSource(activity: Activity, liveData2: LiveData2) {
        // Shared by both branches below, so the player is initialized after the ad player's
        // callback, or at once when no tag is returned.
        fun onMediaSourceReady() {
            mediaPlayer?.initialize(activity, liveData2, binding.adContainer)
            isPlaybackReady = true
        }

        binding.startButton.isGone = true
        binding.adContainer.isVisible = true

        val adTagUrl = adTagManager.generateLive()
        if (adTagUrl != null) {
            Timber.d("setMediaSource, %s", adTagUrl)
            imaAdPlayer = ImaAdPlayer(context, binding.adContainer) {
                // recordLive runs only when the callback's boolean is true, but the player is
                // initialized either way.
                if (it) adTagManager.recordLive()
                onMediaSourceReady()
            }
            imaAdPlayer?.loadAd(adTagUrl)
        } else {
            binding.loadingBar.isGone = true
            onMediaSourceReady()
        }
    }

    /**
     * For example, after playback starts and the user taps pause, this returns false; tapping play
     * makes it true again.
     */
    fun canEnterPictureInPicture(): Boolean = isPlaybackReady && !isPausedByUser

    fun stopPlayback() {
        isPlaybackReady = false
        isPausedByUser = false

        mediaPlayer?.stop()
        imaAdPlayer?.release()

        binding.startButton.isVisible = true
        // Removing all views clears whatever the ad or media player attached to the container
        // before it is hidden.
        binding.adContainer.run {
            removeAllViews()
            isGone = true
        }
    }

    private fun setupClickListeners() {
        binding.run {
            adContainer.setOnClickListener {
                Timber.d("setupView, %s", it)
                toggleControllerVisibility()
            }
            playButton.setOnClickListener {
                mediaPlayer?.play()
                isPausedByUser = false
                updatePlaybackControls()
            }
            pauseButton.setOnClickListener {
                mediaPlayer?.pause()
                isPausedByUser = true
                updatePlaybackControls()
            }
        }
    }

    private fun updatePlaybackControls() {
        // Button visibility follows isPlaying() after the play or pause call, not the
        // isPausedByUser flag.
        mediaPlayer?.apply {
            binding.pauseButton.isVisible = isPlaying()
            binding.playButton.isGone = isPlaying()
        }

        // Cancelling the pending hide before posting restarts the timer, so the controller stays
        // up for 3000 ms after the last interaction.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 3000)
    }

    // Hides the controller and the action bar after the delay
    private val runnable: Runnable = Runnable {
        binding.controller.isGone = true
        actionBar?.hide()
    }

    private var xxx: ((Boolean) -> Unit)? = {

    }

    private fun toggleControllerVisibility() {
        // This also restarts the hide timer before the controller and action bar are flipped
        // together.
        updatePlaybackControls()
        binding.controller.run {
            if (isVisible) {
                isGone = true
                actionBar?.hide()
            } else {
                isVisible = true
                actionBar?.show()
            }
        }
    }
}
