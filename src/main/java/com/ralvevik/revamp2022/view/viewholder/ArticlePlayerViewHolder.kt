/*
 * Shows a news item's thumbnail and plays its video in a player that NewsContentViewModel owns and
 * shares. Playback starts on a tap, or on its own from bind when the view model allows auto-play.
 * startPlayback first records the item as the current one and pins the holder so it is not
 * recycled. It then fetches the video URL in a coroutine and plays it, running an IMA ad first
 * when the view model returns an ad tag. updateUIState shows one of the play button, progress bar,
 * player view or ad container at a time. On a later bind, the current-playing id lets the holder
 * reattach a prepared player instead of loading the video again.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ArticlePlayerBinding
import com.ralvolin.newsapp.databinding.ControlVodPlayerBinding
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.dialog.VodPlayerFragment
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel
import com.ralvevik.utils.ImaAdPlayer
import com.ralvevik.utils.SimplePlayer
import com.ralvevik.utils.fragmentActivity
import com.ralvevik.utils.viewContext
import com.ralvevik.utils.load
import com.ralvevik.utils.makeText
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ArticlePlayerViewHolder(view: View, override val viewModel: ViewModel) : ArticleViewHolder(view), PlayerViewHolder {
    private val binding = ArticlePlayerBinding.bind(itemView)
    private val control = ControlVodPlayerBinding.bind(binding.playerView)

    /**
     * The cast waits until first use, so a holder built with any other ViewModel fails with
     * IllegalStateException only when it first touches the view model.
     */
    private val newsViewModel by lazy {
        viewModel as? NewsContentViewModel
            ?: throw IllegalStateException("viewModel must be NewsContentViewModel")
    }

    private var isMuted = false
    /**
     * The coroutine started by startPlayback. It is not reset when the coroutine finishes, so once
     * this holder has started a load, bind will not auto-play again until onPause sets it back to
     * null.
     */
    private var pendingJob: Job? = null

    /**
     * Throws ClassCastException unless the bound item is ListItem.News holding KRalveVik. It is
     * read only after a video path has loaded.
     */
    private val localNews by lazy {
        val data = (getBindingListItem() as ListItem.News).news as KRalveVik
        data
    }

    private fun setupPlayer() {
        newsViewModel
            .getOrCreatePlayer(viewContext)
            .addListener(createPlayerListener())
    }

    private fun createPlayerListener() = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            newsViewModel.onPlaybackStateChanged(playbackState)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            newsViewModel.onIsPlayingChanged(isPlaying)
        }
    }

    /**
     * While the shared player is prepared the holder stays non-recyclable, so its PlayerView keeps
     * the running video; otherwise it is handed back to the pool.
     */
    override fun unBind() {
        if (newsViewModel.simplePlayer?.isPrepared == true) {
            // keep the holder while its player is prepared
        } else {
            setIsRecyclable(true)
        }
    }

    override fun onCleared() {
        newsViewModel.releasePlayer()
        setIsRecyclable(true)
    }

    override fun onPause() {
        // The item's state is rolled back only while the URL load is still running; after a
        // finished load the id stays, so bind can reattach the paused player later.
        if (pendingJob?.isActive == true) {
            newsViewModel.setCurrentPlayingNewsId(null)
            setIsRecyclable(true)
            updateUIState(binding.playButton)
        }
        pendingJob?.cancel()
        pendingJob = null

        newsViewModel.simplePlayer?.pause()
    }

    /**
     * The chosen icon goes to both the inline mute button and the controller's speaker button, so
     * the two always show the same state.
     */
    private fun setMuted(simplePlayer: SimplePlayer, muted: Boolean) {
        val resId =
            if (muted)
                R.drawable.ip_speaker_off
            else
                R.drawable.ip_speaker_on
        val volume = if (isMuted) 0f else 1f
        simplePlayer.volume = volume
        binding.muteButton.setImageResource(resId)
        control.exoSpeaker.setImageResource(resId)
    }

    private fun playWithAds(url: String, adTagUrl: String) {
        updateUIState(binding.containerView)
        val player = ImaAdPlayer(viewContext, binding.containerView) {
            // The callback's Boolean decides only whether the item is recorded; the video plays
            // after the ad either way.
            if (it) {
                newsViewModel.recordNews()
            }
            playVideo(url)
        }
        newsViewModel.setImaAdPlayer(player)
        player.loadAd(adTagUrl)
    }

    /**
     * The player view gets the player before loadVideo runs, and the holder's mute state is
     * applied again on every load.
     */
    private fun playVideo(url: String) {
        updateUIState(binding.playerView)
        val simplePlayer = newsViewModel.getOrCreatePlayer(viewContext)
        setPlayer(simplePlayer)
        simplePlayer.loadVideo(url)
        setMuted(simplePlayer, isMuted)
    }

    /**
     * All listeners are set again on each bind, so they always capture the item currently shown;
     * the play button appears only when videoIsReady is true.
     */
    fun setupView(news: KRalveVik) {
        binding.draweeView.load(news.imageUrl, news.category)
        binding.playerView.setBackgroundColor(Color.TRANSPARENT)
        binding.playButton.visibility = if (news.videoIsReady) View.VISIBLE else View.GONE

        binding.playButton.setOnClickListener {
            startPlayback(news)
        }

        binding.muteButton.setOnClickListener {
            isMuted = !isMuted
            newsViewModel.simplePlayer?.let {
                setMuted(it, isMuted)
            }
        }
        // The controller's speaker button toggles the same isMuted flag as the inline button.
        control.exoSpeaker.setOnClickListener {
            isMuted = !isMuted
            newsViewModel.simplePlayer?.let {
                setMuted(it, isMuted)
            }
        }
        control.screenButton.setOnClickListener {
            // Throws ClassCastException when the bound KRalveVik is not also a NewsDetails.
            val newsDetail = news as NewsDetails
            VodPlayerFragment
                .newInstance(newsDetail)
                .bindPlayerView(binding.playerView)
                .show(fragmentActivity)
        }
        binding.playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
        })
    }

    fun startPlayback(news: KRalveVik) {
        // Returns early while the shared player is prepared for any item, so a second tap cannot
        // restart or replace the playback.
        if (newsViewModel.simplePlayer?.isPrepared == true) {
            return
        }
        newsViewModel.setCurrentPlayingNewsId(news.newsId)
        // The id is set and the holder pinned before the async load, so scrolling during the fetch
        // neither recycles it nor lets bind auto-start another item.
        setIsRecyclable(false)

        updateUIState(binding.progressBar)
        pendingJob?.cancel()
        pendingJob = newsViewModel.viewModelScope.launch {
            val result = newsViewModel.getVideoFromPath(news.pId, news.newsId)
            result.onSuccess {
                val adTagUrl = newsViewModel.getAdTagUrl(localNews)
                // A null ad tag means the video plays at once and is always recorded; with an ad,
                // recording depends on the ad callback.
                if (adTagUrl != null) {
                    playWithAds(it, adTagUrl)
                } else {
                    playVideo(it)
                    newsViewModel.recordNews()
                }
            }.onFailure {
                // Undoes each step taken before the launch and shows the play button again so the
                // user can retry.
                newsViewModel.setCurrentPlayingNewsId(null)
                setIsRecyclable(true)
                viewContext.makeText(R.string.error_message)
                updateUIState(binding.playButton)
                Timber.e(it, "startPlayback, %s", it.message)
            }
        }
    }

    /**
     * Views are matched by id, so the four views need distinct ids. For example, passing
     * progressBar shows only the progress bar and keeps the thumbnail visible, because it is
     * neither the player nor the ad container.
     */
    private fun updateUIState(visibleView: View) {
        val views = listOf(binding.playButton, binding.progressBar, binding.playerView, binding.containerView)
        views.forEach { view ->
            view.visibility = if (view.id == visibleView.id) View.VISIBLE else View.GONE
        }
        binding.draweeView.visibility =
            if (visibleView == binding.playerView || visibleView == binding.containerView)
                View.GONE
            else
                View.VISIBLE
    }

    override fun bind(item: ListItem) {
        if (item is ListItem.News && item.news is KRalveVik) {
            val news = item.news as KRalveVik
            setupView(news)
            val player = newsViewModel.simplePlayer
            // Same item and a prepared player: the player is reattached without reloading.
            // Otherwise auto-play runs only if it is allowed, nothing is marked as playing and
            // this holder has no job.
            if (news.newsId == newsViewModel.getCurrentPlayingNewsId() && player?.isPrepared == true) {
                attachPlayer(player)
            } else if (newsViewModel.canAutoPlay() && newsViewModel.getCurrentPlayingNewsId() == null && pendingJob == null) {
                startPlayback(news)
            } else {
                updateUIState(binding.playButton)
                // Detaching the player keeps a recycled PlayerView from showing another item's
                // video.
                if (binding.playerView.player != null) {
                    binding.playerView.player = null
                }
            }
        }
    }

    private fun setPlayer(player: SimplePlayer) {
        binding.playerView.player = player.getPlayer(viewContext)
    }

    private fun attachPlayer(player: SimplePlayer) {
        updateUIState(binding.playerView)
        setPlayer(player)
    }
}
