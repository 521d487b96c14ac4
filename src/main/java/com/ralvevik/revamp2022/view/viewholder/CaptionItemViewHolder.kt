/*
 * Binds a caption entry to a list row: bind accepts only News items and treats their data as
 * KUrlCaptions, and bindData shows the caption text and makes a tap anywhere on the row open its
 * url in WebViewActivity.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.AdapterCaptionItemBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.KUrlCaptions
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.ui.WebViewActivity
import com.ralvevik.utils.viewContext
import timber.log.Timber

class CaptionItemViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = AdapterCaptionItemBinding.bind(itemView)
    override fun bind(item: ListItem) {
        if (item is ListItem.News) {
            val news = item
            (news.data as KUrlCaptions).run {
                bindData(news.news, this)
            }
        }
    }

    private fun bindData(news: KNews, captions: KUrlCaptions) {
        Timber.d("bind: %s", captions)
        binding.itemText.text = captions.caption
        binding.root.setOnClickListener {
            WebViewActivity.start(viewContext, captions.url)
        }
    }
}
