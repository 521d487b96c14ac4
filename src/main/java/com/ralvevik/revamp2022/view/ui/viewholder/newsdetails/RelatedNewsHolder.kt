/*
 * Binds a related-news entry into a list row and opens that article's detail page when the row is
 * tapped. On tap it collects the ids of every related item in the adapter. The detail screen then
 * gets the whole related set as well as the tapped id.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newsdetails

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.AdapterRelatedNewsBinding
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.view.ui.newsdetails.BindNewsModel
import com.ralvevik.revamp2022.view.ui.newsdetails.NewsDetailsActivity
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.ImageLoader

class RelatedNewsHolder(val binding: AdapterRelatedNewsBinding) : RecyclerView.ViewHolder(binding.root), BindNewsModel {
    override fun bindView(item: NewsModel) {
        // Items of any other NewsModel type are ignored, so the row keeps whatever it showed
        // before.
        if (item is NewsModel.RelatedItem) {
            val data = item.data
            binding.newsTitle.text = data.title
            binding.newsDate.text = data.dateDiffString
            binding.newsPoster.isVisible = data.thumbUrl != null
            ImageLoader.with(viewContext).load(data.thumbUrl).into(binding.newsPoster)
            binding.root.setOnClickListener {
                // If articleAdapter or its items is null, the list falls back to holding only the
                // tapped item's id.
                val relateNewsIds = articleAdapter?.items?.filterIsInstance<NewsModel.RelatedItem>()?.map { it.data.newsId }
                    ?: listOf(data.newsId)
                NewsDetailsActivity.start(viewContext, data.newsId, relateNewsIds, bindingCategory)
            }
        }
    }
}
