/*
 * Shows a news video item in a list row, either as a poster with a play button or as a live player
 * with its own controls. bindView picks the path: an item whose URL starts with "http" goes
 * through playVideo and setupPlayer, and any other item gets a poster from createPlayer. Once
 * playback is set up, the holder observes the lifecycle of bindingFragment, pausing the player on
 * pause and releasing it on destroy. The mute choice lives in the companion, so every holder
 * shares it.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newsdetails

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ArticlePlayerBinding
import com.ralvolin.newsapp.databinding.ControlVodPlayerBinding
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.view.ui.newsdetails.BindNewsModel
import com.ralvevik.revamp2022.view.ui.newsdetails.VodPlayerFragment
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.MediumPlayer
import com.ralvevik.utils.VideoMeta
import com.ralvevik.utils.VideoTracker
import com.ralvevik.utils.getVolume
import com.ralvevik.utils.setActionBarIsVisible
import com.ralvevik.utils.setVolume
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.isPortrait
import com.obmemex.ralvevik.view.activities.GalleryActivity
import timber.log.Timber

class PlayerHolder(val binding: ArticlePlayerBinding) :
    RecyclerView.ViewHolder(binding.root), BindNewsModel, DefaultLifecycleObserver {
    val player = MediumPlayer(viewContext, "vod")
    val controll = ControlVodPlayerBinding.bind(binding.playerView)

    init {
        // Showing or hiding the player controller also shows or hides the action bar.
        binding.playerView.setControllerVisibilityListener {
            bindingFragment?.setActionBarIsVisible(it == View.VISIBLE)
        }
        // Unmuting here clears the shared flag, so players set up later start with sound.
        binding.muteButton.setOnClickListener {
            binding.muteButton.isVisible = false
            binding.playerView.setVolume(1f)
            refreshSpeakerIcon()
            isMuted = false
        }
    }

    var videoTracker: VideoTracker? = null

    override fun bindView(item: NewsModel) {
        // firstTime is cleared only after playback starts, so a poster-only item runs createPlayer
        // again on every rebind.
        if (item is NewsModel.Player && item.firstTime) {
            if (item.videoUrl.startsWith("http")) {
                playVideo(item.data, item.videoUrl)
                item.firstTime = false
            } else {
                createPlayer(item.data)
            }
        }
    }

    private fun playVideo(news: NewsDetails, videoUrl: String) {
        Timber.d("-56 , playVideo : %s", videoUrl)
        setupPlayer(news)
        VideoMeta(news, false).run {
            // timeIsUp chooses between playing with the ad tag and loading the video without ads.
            if (timeIsUp()) {
                player.playWithAds(videoUrl, adTagUrl, binding.playerView)
            } else {
                player.load(videoUrl)
            }
        }
        // The holder registers only after the player is set up, so onPause and onDestroy reach
        // only holders that started playback.
        bindingFragment?.lifecycle?.addObserver(this)
    }

    fun createPlayer(news: NewsDetails) {
        Timber.d("-60 , createPlayer : %s", news)
        binding.run {
            playButton.isVisible = news.videoIsReady
            draweeView.isGone = !news.videoIsReady && !news.hasPoster
            playerView.isGone = true
            ImageLoader.with(viewContext).load(news.posterUrl)
                .setPlaceHolder(R.drawable.news_default)
                .setFailureImage(R.drawable.news_default).into(draweeView)
        }
        setupListener(news)
    }

    private fun setupListener(news: NewsDetails) {
        binding.draweeView.setOnClickListener {
            // When the video is ready, tapping the poster does nothing, and the play button
            // handles the tap instead.
            if (!news.videoIsReady) {
                GalleryActivity.start(viewContext, "", bindingList)
            }
        }

        binding.playButton.setOnClickListener {
            binding.playButton.isGone = true
            binding.progressBar.isVisible = true
            // Starting playback is left to the fragment, and the progress bar shows until that
            // happens.
            bindingFragment?.playButton("manual")
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        Timber.d("-131, onPause: %s", 1)
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("-137, onDestroy: %s", 2)
        player.release()
        videoTracker?.stop()
        // Removing the observer stops any later lifecycle events from reaching the released
        // player.
        bindingFragment?.lifecycle?.removeObserver(this)
    }

    private fun setupPlayer(news: NewsDetails) {
        binding.run {
            progressBar.isVisible = true
            playButton.isGone = true
            draweeView.isGone = true
            playerView.isVisible = true
        }

        binding.playerView.setPlayer(player.player)

        // The shared flag starts as true, so the first video is silent until the user unmutes it.
        if (isMuted) {
            binding.playerView.setVolume(0f)
            controll.exoSpeaker.setImageResource(R.drawable.ip_speaker_off)
        }

        controll.run {
            exitButton.isGone = true

            // The click handler checks the orientation again because the device may rotate after
            // the button is shown.
            screenButton.isVisible = isPortrait()
            screenButton.setOnClickListener {
                Timber.d("-48, setupListener: %s", isPortrait())
                val dialogFragment = VodPlayerFragment(news).setPlayerView(binding.playerView)
                bindingFragment?.let { frag ->
                    frag.activity?.let { activity ->
                        if (isPortrait()) {
                            dialogFragment.show(activity)
                        }
                    }
                }
            }

            exoSpeaker.setOnClickListener {
                isMuted = false
                // Only a volume of exactly 1f counts as sound on: 1f drops to 0f, and any other
                // value, such as 0.5f, goes up to 1f.
                if (binding.playerView.getVolume() == 1f) {
                    binding.playerView.setVolume(0f)
                } else {
                    binding.playerView.setVolume(1f)
                }
                refreshSpeakerIcon()
            }
        }

        refreshSpeakerIcon()
        player.run {
            setSpeed(1f)
            // The counter goes down when an ad loads and back up when it completes, and the mute
            // button shows during the ad only while muted.
            setOnAdLoaded {
                Timber.d("188, onAdLoaded: %s", 1111)
                VideoMeta.vodCount--
                binding.muteButton.isVisible = isMuted
            }
            setOnAdCompleted {
                Timber.d("188, onAdCompleted: %s", 9999)
                VideoMeta.vodCount++
                binding.muteButton.isGone = true
            }
        }

        player.setOnError {
            Timber.e("-36, : %s", it?.message)
        }
        player.setOnPrepared {
            binding.progressBar.isGone = true
            binding.playerView.showController()
        }

        // Each start creates a new VideoTracker, which is stopped when the video ends or the
        // lifecycle is destroyed.
        player.setOnStart {
            GoogleTracker.videoStart(news.category.gaId, null, news)
            videoTracker = VideoTracker(player, news).apply { start() }
        }

        player.setOnEnded {
            GoogleTracker.videoComplete(news.category.gaId, null, news)
            videoTracker?.stop()
            // When the video ends, the row switches back to the poster and play button view.
            createPlayer(news)
        }
    }

    /**
     * The icon follows the same exact-1f rule as the speaker toggle.
     */
    private fun refreshSpeakerIcon() {
        controll.exoSpeaker.setImageResource(
            if (binding.playerView.getVolume() == 1f)
                R.drawable.ip_speaker_on
            else R.drawable.ip_speaker_off
        )
    }

    companion object {
        // Shared by all holders so the mute choice carries over between videos.
        var isMuted = true
    }
}
