/*
 * Implementers supply the binding, view model, shared player and context, and these default
 * methods build a news list into a recycler and a view pager, then run playback on the current
 * pager page's holder. playButton leads to loadVideo, which asks the view model for the current
 * news video; playVideo is then called with its URL and attaches the one player to that holder's
 * view, registers player callbacks and control buttons, and starts a fresh VideoTracker. Playback
 * speed and screen title are read from static fields on WatchVideoFragment.
 */
package com.ralvevik.revamp2022.view.ui.watch

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterPlayerViewBinding
import com.ralvolin.newsapp.databinding.ControlWatchPlayerBinding
import com.ralvolin.newsapp.databinding.FragmentWatchVideoBinding
import com.ralvevik.chipmunk.AudioPlayerService
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.viewmodel.WatchViewModel
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.MediumPlayer
import com.ralvevik.utils.VideoMeta
import com.ralvevik.utils.VideoTracker
import com.ralvevik.utils.postDelayed
import com.ralvevik.utils.watchPlayerHolder
import com.obmemex.ralvevik.banner.SplashAd
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.isInPictureMode
import com.obmemex.ralvevik.isInRadioMode
import com.obmemex.ralvevik.isLandscape

import timber.log.Timber

interface WatchPlayerInterface {

    var binding: FragmentWatchVideoBinding
    val viewModel: WatchViewModel
    val mediumPlayer: MediumPlayer

    var recyclerAdapter: WatchAdapter
    var pagerAdapter: WatchPagerAdapter

    @Suppress("PropertyName")
    val currentItem: Int
        get() = binding.viewPager2.currentItem

    /**
     * Indexes the pager adapter's list by the live pager position, so it assumes that list holds
     * at least currentItem + 1 entries.
     */
    @Suppress("PropertyName")
    val currentNews: KRalveVik
        get() = pagerAdapter.newsItems[currentItem]

    @Suppress("PropertyName")
    val currentHolder: WatchPlayerHolder?
        get()  = binding.viewPager2.watchPlayerHolder

    var videoTracker: VideoTracker?

    fun requireContext(): Context

    /**
     * A tap on a list row passes its position to setCurrentItem with the tag "itemOnClick".
     */
    fun setupRecyclerView(item: List<KRalveVik> = emptyList()) {
        recyclerAdapter = WatchAdapter(requireContext())
        recyclerAdapter.items = item
        recyclerAdapter.itemOnClick = { setCurrentItem(it, "itemOnClick") }
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = recyclerAdapter
    }

    fun setupViewPager(item: List<KRalveVik> = emptyList()) {
        // The pager adapter is given this interface as its host.
        pagerAdapter = WatchPagerAdapter(this)
        pagerAdapter.newsItems = item
        binding.viewPager2.adapter = null
        binding.viewPager2.adapter = pagerAdapter
    }

    fun setCurrentPager(position: Int, tag: String)
    fun setCurrentItem(position: Int, tag: String)
    fun setController(visible: Boolean)
    fun switchVideo()

    fun screenButton()

    /**
     * Applies the shared speed to the player and shows it as a label, for example 1.5f becomes
     * "1.5x".
     */
    fun setPlayerSpeed() {
        mediumPlayer.setSpeed(WatchVideoFragment.currentSpeed)
        binding.exoSpeed.text = String.format("%sx", WatchVideoFragment.currentSpeed)
    }

    fun shareButton()

    fun exitButton() {
        Timber.d("-19, exitButton: %s", 2)
        WatchPlayerFragment.instance?.dismiss()
    }

    fun forwardButton() {
        Timber.d("-25, forwardButton: %s", 4)
        mediumPlayer.forward()
    }

    fun replayButton() {
        Timber.d("-22, replayButton: %s", 3)
        mediumPlayer.replay()
    }

    /**
     * Outside picture-in-picture, playback starts after 500 ms; inside it, the player is stopped
     * instead.
     */
    fun autoPlay() {
        if (!isInPictureMode()) postDelayed({ playButton() }, 500L)
        else mediumPlayer.stop("autoplay")
    }

    /**
     * Radio-mode audio is stopped first so it does not play over the video; nothing loads when
     * there is no current holder.
     */
    fun playButton() {

        if (isInRadioMode()) AudioPlayerService.stop(requireContext())

        TrackerHelper.vodOnClick("Now Watch", currentNews.newsId)

        currentHolder?.loadVideo()
    }

    /**
     * The spinner shown here stays until playVideo, a player callback or showError hides it.
     */
    fun WatchPlayerHolder.loadVideo() {
        binding.playButton.isVisible = false
        binding.progressBar.isVisible = true

        viewModel.loadVideo(currentNews)
    }

    fun playVideo(videoUrl: String?) {
        Timber.d("JUNOSZE, playVideo: %s", videoUrl)
        currentHolder?.playVideo(videoUrl)
    }

    /**
     * Only a holder already marked as playing restarts the shared player.
     */
    fun WatchPlayerHolder.resume() {
        if (isPlaying) {
            binding.imageView.isVisible = false
            mediumPlayer.play()
        }
    }

    fun WatchPlayerHolder.playVideo(videoUrl: String?) {

        Timber.d("JUNO, playVideo: %s", currentNews)

        binding.progressBar.isVisible = false

        // The previous tracker is stopped before it is replaced, so each playback is reported by
        // its own tracker.
        videoTracker?.stop()
        videoTracker = VideoTracker(
            screenPath = "watch",
            screenName = WatchVideoFragment.currentTitle,
            controller = mediumPlayer,
            currentNews = currentNews
        )

        if (videoUrl != null) {
            isPlaying = true
            setupPlayerView()
            setupPlayer(binding)
            setupController(control)

            //ad
            VideoMeta(currentNews, true).run {
                // timeIsUp chooses between ad playback, which uses adTagUrl and the player view
                // for the ad, and a plain load.
                if (timeIsUp()) {
                    mediumPlayer.playWithAds(videoUrl, adTagUrl, binding.playerView)
                } else {
                    mediumPlayer.load(videoUrl)
                }
            }

            // While the splash ad is on screen, the new video is paused with its controller shown.
            if (SplashAd.isShowing()) {
                binding.playerView.showController()
                binding.imageView.isVisible = false
                mediumPlayer.pause()
            }

            isPlaying = true

        } else {
            // A null URL takes this branch, so the play button returns for another try.
            binding.showError()
            Timber.e("86, onBindViewHolder: %s", videoUrl)
        }
    }

    /**
     * Puts the play button back and hides the spinner, then shows a long toast with the general
     * video message.
     */
    fun AdapterPlayerViewBinding.showError() {
        val context = playButton.context
        playButton.isVisible = true
        progressBar.isVisible = false
        Toast.makeText(context, R.string.video_general_message, Toast.LENGTH_LONG).show()
    }

    private fun WatchPlayerHolder.setupPlayerView() {
        // Clears any ad views left from an earlier ad playback before the player is attached to
        // this view.
        binding.playerView.adViewGroup.removeAllViews()
        binding.playerView.player = mediumPlayer.player
        binding.playerView.hideController()
        // Each change of controller visibility is passed to setController, and showing it also
        // calls setFullscreen.
        binding.playerView.setControllerVisibilityListener { v ->

            setController(v == View.VISIBLE)
            if (v == View.VISIBLE) setFullscreen()
        }
    }

    /**
     * Each callback captures the binding passed here, so player events update that holder's views.
     */
    private fun setupPlayer(binding: AdapterPlayerViewBinding) {

        mediumPlayer.setOnBuffering {
            binding.progressBar.isVisible = true
        }

        mediumPlayer.setOnStateReady {
            binding.progressBar.isVisible = false
        }

        mediumPlayer.setOnPrepared {
            Timber.d("-51, onPrepared: %s", 1)
            binding.imageView.isVisible = false
            binding.progressBar.isVisible = false
            binding.playerView.hideController()
        }

        mediumPlayer.setOnError {
            binding.showError()
            Timber.e("198, onError: %s", it?.message)
        }

        mediumPlayer.setOnStart {
            GoogleTracker.videoStart(
                screenPath = "watch",
                screenName = WatchVideoFragment.currentTitle,
                currentNews = currentNews
            )
            videoTracker?.start()
        }

        // switchVideo runs before the completion event and the tracker stop, which both read
        // currentNews at that moment.
        mediumPlayer.setOnEnded {
            switchVideo()

            GoogleTracker.videoComplete(
                screenPath = "watch",
                screenName = WatchVideoFragment.currentTitle,
                currentNews = currentNews
            )
            videoTracker?.stop()
        }

    }

    private fun setupController(control: ControlWatchPlayerBinding) {

        control.screenButton.run {
            // The screen button is shown only in landscape and removed from layout otherwise.
            visibility = if (isLandscape()) View.VISIBLE else View.GONE
            setOnClickListener {
                Timber.d("105, onBindViewHolder: %s", 1111)
                screenButton()
            }
        }

        control.shareButton.setOnClickListener {
            shareButton()
        }

        control.exitButton.setOnClickListener {
            exitButton()
        }

        control.replayButton.setOnClickListener {
            replayButton()
        }

        control.forwardButton.setOnClickListener {
            forwardButton()
        }
    }

    /**
     * The first list entry is not a speed; picking it, or "1.0x", falls to the else branch and
     * sets 1.0f. The current label, such as "1.5x", marks the selected entry.
     */
    fun showSpeedDialog() {

        val list = listOf(
            "選擇速度",
            "0.5x",
            "1.0x",
            "1.5x",
            "2.0x",
        )

        BottomOptionsDialog(
            context = requireContext(),
            items = list,
            selected = binding.exoSpeed.text.toString(),
            onClick = {

                WatchVideoFragment.currentSpeed = when (it) {
                    "1.5x" -> 1.5f
                    "2.0x" -> 2.0f
                    "0.5x" -> 0.5f
                    else -> 1.0f
                }

                TrackerHelper.sendEvent("ui_action", "click", String.format("%sx", WatchVideoFragment.currentSpeed))
                setPlayerSpeed()
            },
        ).show()
    }
}
