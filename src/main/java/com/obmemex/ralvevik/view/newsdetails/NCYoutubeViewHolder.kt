/*
 * Shows a YouTube thumbnail and a play button for a video URL string, and opens the watch page
 * when play is tapped.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.net.Uri
import android.view.View

import com.ralvolin.newsapp.databinding.NewsContentYoutubeBinding
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.helpers.ImageLoader

import timber.log.Timber

class NCYoutubeViewHolder(val binding: NewsContentYoutubeBinding) :
	NewsViewHolder(binding) {

	override fun bindData(item: Any?) {
		if (item is String) {
			try {
				val uri = Uri.parse(item)
				// The id is taken from "?v=" first, otherwise from the last path segment:
				// "/abc" gives "abc".
				val videoId: String? =
					uri?.getQueryParameter("v") ?: uri?.lastPathSegment
				val bm =
					String.format("https://img.youtube.com/vi/%s/hqdefault.jpg", videoId)
				ImageLoader.with(context)
					.load(bm)
					.into(binding.draweeView)

				binding.playButton.setOnClickListener { view ->
					Tools.startIntentView(
						context,
						"https://www.youtube.com/watch?v=" + "${videoId}"
					)
				}

				// These are made visible only after the thumbnail and click handler are set, so
				// any exception skips this step and leaves both views as they were.
				binding.draweeView.visibility = View.VISIBLE
				binding.playButton.visibility = View.VISIBLE
			} catch (e: Exception) {
				Timber.d(e, "-32, bindData:%s", e.message)
			}
		}
	}
}
