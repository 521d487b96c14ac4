/*
 * Renders the header of a topic list and opens the topic screen when tapped. bind takes only
 * ListItem.News items. It reads the category from the item's data and falls back to
 * Category.NEWS_LOCAL when the data is not a Category. bindData shows the title and poster, and
 * sets a click listener that starts SingleTopicFragment.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.AdapterTopicHeaderBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment
import com.ralvevik.utils.load
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import timber.log.Timber

class TopicHeaderViewHolder(view: View) : ArticleViewHolder(view) {

    val binding: AdapterTopicHeaderBinding = AdapterTopicHeaderBinding.bind(itemView)

    override fun bind(item: ListItem) {

        if (item !is ListItem.News) return

        // A missing or non-Category data value gives Category.NEWS_LOCAL, so every header always
        // has a category to pass on.
        val category = (item.data as? Category) ?: Category.NEWS_LOCAL
        bindData(item.news, category)
    }

    fun bindData(news: KNews, category: Category) {
        Timber.d("bindData : %s", category)

        with(binding) {

            newsTitle.text = news.title
            // The poster is loaded using the news's own category, which may differ from the
            // category given to bindData.
            newsPoster.load(news.posterUrl, news.category)

            itemView.setOnClickListener {
                // The topic is opened by newsId with the bound category and Reference.DEFAULT, not
                // the news's own category.
                SingleTopicFragment.start(
                    context = this@TopicHeaderViewHolder.viewContext,
                    topicId = news.newsId,
                    category = category,
                    refer = Reference.DEFAULT
                )
            }
        }
    }
}
