/*
 * Shows a news poster at a height derived with a 9:16 factor, or an empty placeholder when the
 * bound item is not a String. If the news has a video URL, a play button appears and a tap sends a
 * broadcast. Otherwise a tap opens the gallery.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.content.Intent
import android.view.View
import com.ralvolin.newsapp.databinding.NewsContentPosterBinding
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.ScreenHelper
import com.obmemex.ralvevik.view.activities.GalleryActivity
import timber.log.Timber

class NCPosterViewHolder(val binding: NewsContentPosterBinding) : NewsViewHolder(
    binding
) {
    override fun bindData(item: Any?) {
        // Null and any other non-String item go to emptyView.
        if (item is String) {
            Timber.d("-17 , bindData : %s==%s", news?.title, news?.videoURL)
            bindView(item)
        } else {
            emptyView()
        }
        Timber.d("-21, bindData:%s", item)
    }

    private fun bindView(poster: String) {
        ImageLoader.with(context).load(poster)
            .setFocusPoint(0f, 0f)
            .into(binding.draweeView)
        // The video check is made again on each bind, so the play button and the click action
        // follow the news of the current bind.
        if (null != news?.videoURL) {
            binding.playButton.visibility = View.VISIBLE
            binding.root.setOnClickListener {
                playVideo(true)
            }
        } else {
            binding.playButton.visibility = View.GONE
            binding.root.setOnClickListener {
                GalleryActivity.start(context, binding.draweeView, news, poster, news?.newsPhoto)
                Timber.d("-295, bindData:%s", 1111)
            }
        }
        binding.emptyView.visibility = View.GONE
        binding.draweeView.run {
            visibility = View.VISIBLE
            // The factor 9 / 16f is 0.5625, because the float divisor makes this float division.
            layoutParams.height = ScreenHelper.getWidth(binding.draweeView.context, 9 / 16f)
        }
    }

    private fun playVideo(fromUser: Boolean) {
        Timber.d("-38, bindView:%s==%s, fromUser=%s", news?.videoURL, news?.pid, fromUser)
        // Playback is requested only through this broadcast, which carries the action
        // PLAYER.STATE.CLICKED and a fromUser extra. This holder does not drive a player itself.
        context.sendBroadcast(Intent("PLAYER.STATE.CLICKED").apply {
            putExtra("fromUser", fromUser)
        })
    }

    /**
     * Only these two views change here. The play button and the click listener keep whatever an
     * earlier bind set.
     */
    private fun emptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.draweeView.visibility = View.GONE
    }
}
