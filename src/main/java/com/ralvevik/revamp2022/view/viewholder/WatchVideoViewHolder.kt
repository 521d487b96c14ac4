/*
 * Plays one video item in a watch list. bind shows the item's thumbnail and a play button. A tap,
 * or the auto-play check in onResume, asks the view model for a stream URL through loadVideo. On
 * success, content plays at once, or an IMA ad runs first in a FrameLayout laid over the player
 * view and content starts from the ad's callback. Full-screen state is read from the view model
 * and sets the control icons and the action bar. onResume relies on bind having stored the item
 * first; until then it does nothing.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterPlayerViewBinding
import com.ralvolin.newsapp.databinding.ControlWatchPlayerBinding
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.WatchAdapter
import com.ralvevik.utils.ImaAdPlayer
import com.ralvevik.utils.SimplePlayer
import com.ralvevik.utils.actionbar
import com.ralvevik.utils.fragmentActivity
import com.ralvevik.utils.viewContext
import com.ralvevik.utils.makeText
import com.ralvevik.utils.toggleScreenOrientation
import com.obmemex.ralvevik.helpers.ImageLoader
import timber.log.Timber

open class WatchVideoViewHolder(itemView: View) : WatchAdapter.VideoHolder(itemView) {

    val binding = AdapterPlayerViewBinding.bind(itemView)
    val control = ControlWatchPlayerBinding.bind(binding.root)

    /**
     * Looked up through bindingAdapter on every read, so it is null while the holder is not
     * attached to a WatchAdapter. Every call on it is then skipped, and isFullScreen reads false.
     */
    private val viewModel get() = (bindingAdapter as? WatchAdapter)?.viewModel
    private val isFullScreen get() = viewModel?.isFullScreen() == true
    /**
     * Built once per holder and initialised in init. onResume initialises it again only if its
     * exoPlayer is null.
     */
    private val simplePlayer: SimplePlayer = SimplePlayer()

    /**
     * The item from the latest bind. onResume reads it, so resuming before any bind is a no-op.
     */
    private var ralveVik: KRalveVik? = null

    /**
     * One player and listener per holder, shared by every item it is rebound to; playback and
     * playing-state changes go to the view model. onDestroy releases the player, and onResume
     * makes a new one for a holder that is used again.
     */
    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            viewModel?.onPlaybackStateChanged(playbackState)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            viewModel?.onIsPlayingChanged(isPlaying)
        }
    }

    init {
        simplePlayer.init(viewContext)
        simplePlayer.addListener(listener)
    }

    override fun bind(news: KRalveVik, isSelected: Boolean) {
        ralveVik = news
        ImageLoader.with(viewContext)
            .load(news.imageUrl)
            .setFailureImage(R.drawable.news_default)
            .into(binding.imageView)

        // Holders are reused for other items, so the play button is reset to visible on every
        // bind.
        binding.playButton.isVisible = true
        // The spinner shows and the button hides before the request is sent, so repeated taps
        // cannot start a second load while the first is pending.
        binding.playButton.setOnClickListener {
            binding.progressBar.isVisible = true
            binding.playButton.isVisible = false
            loadVideo(news, true)
        }

        control.screenButton.setOnClickListener {
            this.fragmentActivity?.toggleScreenOrientation()
        }
        control.shareButton.setOnClickListener {
            viewModel?.shareButton(viewContext)
        }

        // The action bar is hidden only when in full screen and the controls become GONE. Every
        // other case shows it, so in portrait hiding the controls still leaves the bar visible.
        binding.playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            // 在這里處理控制器可見性變化
            if (isFullScreen && visibility == View.GONE) {
                this@WatchVideoViewHolder.fragmentActivity?.actionbar?.hide()
            } else
                this@WatchVideoViewHolder.fragmentActivity?.actionbar?.show()
        })
        // Applies the current full-screen state so a recycled holder does not keep the icons of
        // its previous use.
        setFullScreen(isFullScreen)
        Timber.d("bind: %s=>%s", news.title, simplePlayer.exoPlayer)
    }

    override fun onResume() {
        ralveVik?.let { news ->
            if (simplePlayer.exoPlayer == null) {
                simplePlayer.init(viewContext)
                simplePlayer.addListener(listener)
            }

            if (isFullScreen)
                this.fragmentActivity?.actionbar?.title = news.title

            // The view model is given the player and item before auto-play decides whether to
            // load.
            viewModel?.setPlayer(simplePlayer, news)
            viewModel?.let { vm ->
                if (vm.canAutoPlay()) {
                    loadVideo(news, false)
                }
            }
        }
    }

    /**
     * Content is only paused and keeps its position. An ad in progress is released instead, its
     * container is removed and the thumbnail and play button come back, so playback restarts from
     * a tap.
     */
    override fun onPause() {
        simplePlayer.pause()
        imaAdPlayer?.let {
            it.release()
            imaAdPlayer = null
            adContainer?.let { container -> binding.playerView.removeView(container) }
            adContainer = null
            binding.progressBar.isVisible = false
            binding.playButton.isVisible = true
            binding.imageView.isVisible = true
        }
    }

    override fun onDestroy() {
        simplePlayer.release()
    }

    /**
     * Full screen swaps the icon to the exit form, hides share and shows linearLayout. Windowed
     * mode does the reverse.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        control.screenButton.setImageResource(
            if (isFullScreen) R.drawable.ic_baseline_fullscreen_exit_24 else R.drawable.ic_baseline_fullscreen_24
        )
        control.shareButton.isVisible = !isFullScreen
        control.linearLayout.isVisible = isFullScreen
    }

    /**
     * Non-null only while an ad is loaded or playing. They are cleared either by the ad's
     * completion callback or by onPause.
     */
    private var imaAdPlayer: ImaAdPlayer? = null
    private var adContainer: FrameLayout? = null

    fun loadVideo(news: KRalveVik, fromUser: Boolean) {
        // getOrThrow cannot throw here, because it runs only after isSuccess was checked.
        viewModel?.loadVideo(news) { result ->
            if (result.isSuccess) {
                val url = result.getOrThrow()
                binding.playButton.isVisible = false
                binding.imageView.isVisible = false
                binding.playerView.isVisible = true
                val adTag = viewModel?.getAdTagUrl(news)
                // With an ad tag, the spinner stays on until the ad ends, and the watch is recorded
                // only if the ad reports it played. Content starts either way.
                if (adTag != null) {
                    if (isFullScreen)
                        this.fragmentActivity?.actionbar?.hide()
                    playWithAds(url, adTag)
                } else {
                    binding.progressBar.isVisible = false
                    playVideo(url)
                    viewModel?.recordWatch()
                }
            } else {
                // On failure the user gets a toast and the play button again. The thumbnail was
                // never hidden, so it stays shown.
                viewContext.makeText(R.string.connection_fail_message)
                binding.progressBar.isVisible = false
                binding.playButton.isVisible = true
            }
        }
    }

    private fun playWithAds(url: String, adTag: String) {
        val adContainerLayout = FrameLayout(viewContext)
        adContainer = adContainerLayout
        // The container fills the player view so the ad draws over the content area.
        binding.playerView.addView(adContainerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The callback cleans up first, then starts content. Clearing the field means a later
        // onPause finds no ad to release.
        imaAdPlayer = ImaAdPlayer(viewContext, adContainerLayout) { played ->
            if (played)
                viewModel?.recordWatch()
            imaAdPlayer?.release()
            imaAdPlayer = null
            binding.playerView.removeView(adContainerLayout)
            binding.progressBar.isVisible = false
            playVideo(url)
        }

        imaAdPlayer?.loadAd(adTag)
    }

    private fun playVideo(url: String) {
        // The player is attached to the view before the URL is loaded, so the first frames have a
        // surface.
        binding.playerView.player = simplePlayer.getPlayer(viewContext)
        simplePlayer.loadVideo(url)
    }
}
