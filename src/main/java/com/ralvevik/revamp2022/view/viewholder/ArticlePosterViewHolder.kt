/*
 * Shows a news item's poster only when its URL begins with "http" and hides the image otherwise. A
 * tap on the poster opens GalleryActivity with a bundle holding the share URL, the title, the
 * poster's index in the image list and the list itself. The image list is taken from the item's
 * data, keeping only KImage entries.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.core.os.bundleOf
import com.ralvolin.newsapp.databinding.ArticlePosterBinding
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.load
import com.obmemex.ralvevik.view.activities.GalleryActivity
import timber.log.Timber

class ArticlePosterViewHolder(view: View) : ArticleViewHolder(view) {
    val binding = ArticlePosterBinding.bind(itemView)

    override fun bind(item: ListItem) {
        if (item is ListItem.News) {
            val image = item.news.posterUrl.orEmpty()
            // Data that is not a list, or list entries that are not KImage, give an empty image
            // list.
            val imageList = (item.data as? List<*>)?.filterIsInstance<KImage>() ?: emptyList()
            if (image.startsWith("http")) {
                bindData(item.news, imageList)
            } else {
                binding.draweeView.visibility = View.GONE
            }
        }
    }

    fun bindData(news: KNews, imageList: List<KImage>) {
        val image = news.posterUrl.orEmpty()
        Timber.d("bindData : %s", news)
        Timber.d("bindData : %s", news.category)
        // Items that are not KRalveVik get a share link built from newsId with an "sp" prefix.
        val shareUrl = if (news is KRalveVik) {
            news.shareUrl
        } else {
            "https://news.example/home/sports/player?newsId=sp${news.newsId}"
        }
        binding.draweeView.load(image, news.category)

        binding.draweeView.setOnClickListener { view ->

            val position = imageList.indexOfFirst { it.imageUrl == image }
            val bundle = bundleOf(
                "url" to shareUrl,
                "com.obmemex.ralvevik.TITLE" to news.title,
                "com.obmemex.ralvevik.POSITION" to position,
                "com.obmemex.ralvevik.NEWSLIST" to ArrayList(imageList)
            )
            GalleryActivity.start(view, bundle)
        }
    }
}
