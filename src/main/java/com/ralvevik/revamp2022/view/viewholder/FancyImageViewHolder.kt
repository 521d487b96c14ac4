/*
 * Binds one tile of the nested image grid. It loads the KImage at 200x200 with the article
 * category's placeholder, and a tap opens GalleryActivity at that image's index in the article's
 * imageList. The tile at position 4 also shows a "+N" count, derived from the size of imageList.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.core.os.bundleOf
import com.ralvolin.newsapp.databinding.AdapterImageViewBinding
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.view.activities.GalleryActivity
import timber.log.Timber

class FancyImageViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = AdapterImageViewBinding.bind(itemView)

    override fun bind(item: ListItem) {
        if (item is ListItem.News) {
            val news = item
            // Only KRalveVik items carrying KImage data are bound.
            if (news.news is KRalveVik) {
                (news.data as? KImage)?.run {
                    bindData(this, news.news as KRalveVik)
                    Timber.e("bind : %s", item)
                }
            }
        }
    }
    fun bindData(item: KImage, news: KRalveVik) {
        val selectedUrl = item.imageUrl
        val imagesUrls = news.imageList
        ImageLoader.with(viewContext)
            .load(item.imageUrl)
            .setSize(200, 200)
            .setFocusPoint(0F, 0F)
            .setPlaceHolder(news.category.getPlaceHolder())
            .into(binding.draweeView)
        // The fifth tile shows how many more images there are
        binding.textView.visibility = if (absoluteAdapterPosition == 4) View.VISIBLE else View.GONE
        // The text is set on every tile but shown only at position 4; with nine images in
        // imageList it reads "+5".
        binding.textView.text = String.format("+%s", imagesUrls.size - 4)

        binding.draweeView.setOnClickListener {
            // The match is by url, taking the first match; if no entry matches, the position is
            // -1.
            val position = imagesUrls.indexOfFirst {
                it.imageUrl == selectedUrl
            }
            // The gallery gets a copy of the whole imageList, not just the five tiles shown.
            val bundle = bundleOf(
                "url" to news.shareUrl,
                "com.obmemex.ralvevik.TITLE" to news.title,
                "com.obmemex.ralvevik.POSITION" to position,
                "com.obmemex.ralvevik.NEWSLIST" to ArrayList(imagesUrls),
            )
            GalleryActivity.start(it, bundle)
        }

        Timber.d("bindData : %s", absoluteAdapterPosition)
        Timber.d("bindData : %s", bindingAdapter)
    }
}
