/*
 * Binds each news item to a reusable player page and starts playback for the page the player
 * reports as current. Every bind resets the page to its poster with no player attached. Only when
 * the bound position equals watchPlayer.currentItem and differs from bindingIndex does it call
 * autoPlay and send one tracking event. bindingIndex then records that position, so later rebinds
 * of the same page do not restart playback. notifyPositionChanged rebinds every item so the new
 * current page can take that branch.
 */
package com.ralvevik.revamp2022.view.ui.watch

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterPlayerViewBinding
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.layoutInflater
import com.obmemex.ralvevik.banner.SplashAd
import com.obmemex.ralvevik.helpers.ImageLoader

import timber.log.Timber

/**
 * Nullable function type, so a listener can be left unset; the adapter's listener starts as null.
 */
typealias OnPositionChanged = ((oldPos: String) -> Unit)?

class WatchPagerAdapter(
    val watchPlayer: WatchPlayerInterface,
) : RecyclerView.Adapter<WatchPlayerHolder>() {

    var listener: OnPositionChanged = null
    var playerView: StyledPlayerView? = null
    // getItemCount reads this list's size, so replace it before any notify call or positions will
    // not match.
    var newsItems: List<KRalveVik> = emptyList()
    // -1 means no position has been autoplayed yet, so the first bind of the current item always
    // triggers playback.
    var bindingIndex = -1
    var firstTime = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchPlayerHolder {
        val binding = AdapterPlayerViewBinding.inflate(parent.layoutInflater, parent, false)
        return WatchPlayerHolder(binding)
    }

    override fun onBindViewHolder(holder: WatchPlayerHolder, position: Int) {
        // Throws if position is not below newsItems.size, so the list must not shrink without a
        // matching notify.
        val item = newsItems[position]
        val oldPos = WatchVideoFragment.currentTitle
        // Captured before autoPlay() so tracking reports the news shown at bind time
        val currentNews = watchPlayer.currentNews
        Timber.d(
            "-60 , onBindViewHolder : %s",
            "item=$item" +
                    "\n, isPlaying=${holder.isPlaying}" +
                    "\n, position=$position" +
                    "\n, bindingIndex=$bindingIndex" +
                    "\n, watchPlayer.currentItem=${watchPlayer.currentItem}" +
                    "\n, SplashAd.isShowing=${SplashAd.isShowing()}"
        )

        ImageLoader.with(holder.binding.imageView.context)
            .load(item.posterUrl)
            .setFailureImage(R.drawable.news_default)
            .into(holder.binding.imageView)

        // Holders are recycled, so visibility and player attachment are reset on every bind
        // instead of keeping the previous page's state.
        holder.apply {
            binding.imageView.isVisible = true
            binding.playerView.player = null
            Timber.d("74, JUNOSZE: %s", this)
            binding.playButton.setOnClickListener {
                watchPlayer.playButton()
            }
            // Example: with currentItem 2 and bindingIndex -1, binding position 2 autoplays, sends
            // tracking and sets bindingIndex to 2; rebinding position 2 then skips both steps
            // until currentItem points elsewhere.
            if (position == watchPlayer.currentItem) {
                if (position != bindingIndex) {
                    watchPlayer.autoPlay()
                    Timber.d("-88 , onBindViewHolder : %s", watchPlayer.currentNews)
                    GoogleTracker.send("watch", oldPos, currentNews)
                }
                bindingIndex = position
            }
        }
    }

    override fun getItemCount() = newsItems.size

    fun playButton() {

    }

    // The position argument is only logged; which page plays is decided by watchPlayer.currentItem
    // during the rebind.
    fun notifyPositionChanged(position: Int) {
        Timber.e(
            "JUNOSZE, notifyPositionChanged: %s", "" +
                    "\n, position=$position" +
                    "\n, bindingIndex=$bindingIndex" +
                    "\n, watchPlayer.currentItem=${watchPlayer.currentItem}"
        )
        // Rebinds the whole range so the holder whose position now equals currentItem reaches the
        // autoplay branch.
        notifyItemRangeChanged(0, itemCount)
    }
}
