/*
 * Shows one photo of an article with its caption; tapping it opens GalleryActivity on the
 * article's whole image list at this photo's index.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.core.os.bundleOf
import com.ralvolin.newsapp.databinding.AdapterItemBinding
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.view.activities.GalleryActivity

class PhotoCardViewHolder(view: View) : ArticleViewHolder(view) {
    val binding = AdapterItemBinding.bind(itemView)

    override fun bind(item: ListItem) {
        // item.data is cast to KImage without a check, so a KRalveVik item carrying other data
        // throws.
        when (item) {
            is ListItem.News -> {
                (item.news as? KRalveVik)?.let { news ->
                    bindData(item.data as KImage, news)
                }
            }
            else -> Unit
        }
    }

    fun bindData(item: KImage, news: KRalveVik) {
        binding.apply {
            textView.text = item.caption
            // Captured so the click handler can find this photo in imageList by URL.
            val imageUrl = item.imageUrl
            val imageList = news.imageList
            // Loads the image at 200 by 200 with focus point 0,0 and the article category's
            // placeholder.
            ImageLoader.with(viewContext).load(item.imageUrl)
                .setSize(200, 200)
                .setFocusPoint(0F, 0F)
                .setPlaceHolder(news.category.getPlaceHolder())
                .into(draweeView)
            draweeView.setOnClickListener {
                // Stays -1 when no entry has this URL; with duplicate URLs the first match wins,
                // e.g. matches at indexes 1 and 3 give 1.
                var position = -1
                for ((i, image) in imageList.withIndex()) {
                    if (image.imageUrl == imageUrl) {
                        position = i
                        break
                    }
                }
                // The list is copied into an ArrayList before being put in the bundle.
                GalleryActivity.start(
                    it,
                    bundleOf(
                        "url" to news.shareUrl,
                        "com.obmemex.ralvevik.TITLE" to news.title,
                        "com.obmemex.ralvevik.POSITION" to position,
                        "com.obmemex.ralvevik.NEWSLIST" to ArrayList(imageList)
                    )
                )
            }
        }
    }
}
