/*
 * Renders one popular news card from a ListItem.News and opens the article when the card is
 * tapped. bind drops every other item type and passes the KNews to bindData. bindData fills the
 * date text, title and poster, and shows the banner only on the first row. The click listener is
 * rebuilt on each bind, so it always captures the news currently shown.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.core.view.isVisible
import com.ralvolin.newsapp.databinding.AdapterPromolistNewsBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.DeepLinkHandler
import com.ralvevik.utils.load
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.Reference
import timber.log.Timber

class PopularNewsViewHolder(view: View) : ArticleViewHolder(view) {

    val binding: AdapterPromolistNewsBinding = AdapterPromolistNewsBinding.bind(itemView)

    override fun bind(item: ListItem) {
        Timber.d("bind : %s", item)
        if (item is ListItem.News) {
            bindData(item.news)
        }
    }

    fun bindData(news: KNews) {
        Timber.d("bindData : %s", news)
        val slotIndex  = "Slot${absoluteAdapterPosition + 1}"
        with (binding) {
            // Only the row at adapter position 0 shows the banner; position 1 and later hide it.
            this.banner.isVisible = absoluteAdapterPosition == 0
            appName.text = news.dateDiffString
            title.text = news.title
            draweeView.load(news.posterUrl)
            // The tap hands the newsId to DeepLinkHandler as the URL and tags the visit with
            // Reference.PROMO.
            itemView.setOnClickListener {
                Timber.d("onBindViewHolder: %s => %s", news.title, news.category.title)
                DeepLinkHandler.with(this@PopularNewsViewHolder.viewContext)
                    .setUrl(news.newsId)
                    .setRefer(Reference.PROMO)
                    .build()
            }
        }
    }
}
