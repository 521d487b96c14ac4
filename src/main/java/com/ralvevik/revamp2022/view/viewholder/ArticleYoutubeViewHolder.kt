/*
 * Shows a video thumbnail with a play button for an item whose text is a video link. The id is
 * taken from the link, used to load the high-quality thumbnail image, and used again to open the
 * watch page when play is tapped. Both views are made visible only after this setup, so a link
 * that fails to parse leaves the row as laid out, with only a log line.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.net.Uri
import android.view.View
import com.ralvolin.newsapp.databinding.NewsContentYoutubeBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.helpers.ImageLoader
import timber.log.Timber

class ArticleYoutubeViewHolder(view: View) : ArticleViewHolder(view) {
    val binding = NewsContentYoutubeBinding.bind(itemView)


    override fun bind(item: ListItem) {
        if (item is ListItem.Text) {
            // A parse failure is caught and logged, and nothing is bound.
            try {
                val uri = Uri.parse(item.text)
                bindData(uri)
            } catch (e: Exception) {
                Timber.d("bindView: %s", e.message)
            }

        }
    }

    private fun bindData(uri: Uri) {

        // The id comes from the v query parameter when present. Otherwise it is the last path
        // segment, so "/abc123" gives "abc123".
        var youtubeId = uri.getQueryParameter("v")
        if (youtubeId == null) {
            youtubeId = uri.lastPathSegment
        }

        val videoUrl = String.format("https://img.youtube.com/vi/%s/hqdefault.jpg", youtubeId)

        ImageLoader.with(viewContext)
            .load(videoUrl)
            .into(binding.draweeView)

        binding.playButton.setOnClickListener {
            // The watch page is opened through a view intent, so the system picks the app that
            // handles it.
            Tools.startIntentView(viewContext, "https://www.youtube.com/watch?v=$youtubeId")
        }

        binding.draweeView.visibility=View.VISIBLE
        binding.playButton.visibility=View.VISIBLE
    }
}
