/*
 * Shows one news card in the tracker widget's horizontal list and sends a tracking event before
 * opening the topic. bind handles only News items and reads the category from the item's data.
 * bindData takes the holder's adapter position at bind time, which sets both the slot label and
 * whether the banner shows.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterWidgetTopicBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment
import com.ralvevik.utils.load
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import timber.log.Timber

class TrackerNewsViewHolder(view: View) : ArticleViewHolder(view) {

  val binding = AdapterWidgetTopicBinding.bind(itemView)

  override fun bind(item: ListItem) {
    if (item is ListItem.News) {
      // Any non-Category data, including null, selects Category.NEWS_LOCAL; items built by
      // TrackerWidgetViewHolder carry null data, so they take this path.
      val category = item.data as? Category ?: Category.NEWS_LOCAL
      bindData(item.news, category)
    }
  }

  fun bindData(news: KNews, category: Category) {
    Timber.d("onBindViewHolder: %s", news)
    // The label is 1-based: position 0 gives "Slot1" and position 4 gives "Slot5". It is captured
    // here, so a card that moves keeps its old label until it is bound again.
    val label = String.format("Slot%s", absoluteAdapterPosition + 1)
    // Only the card at position 0 shows the banner; every later card hides it with GONE, so it
    // takes no space.
    binding.banner.visibility = if (absoluteAdapterPosition == 0) View.VISIBLE else View.GONE
    binding.title.text = news.title
    binding.draweeView.load(news.posterUrl)
    itemView.setOnClickListener {
      // The event is sent before navigation, so the tap is recorded even if opening the fragment
      // fails.
      TrackerHelper.sendEvent("TrackerWidget", label, category.title)
      SingleTopicFragment.start(viewContext, news.newsId, category, Reference.PROMO)
    }
  }

  private val newsIds: List<String>
    get() = (bindingAdapter as? NewsContentAdapter)?.snapshot()?.run {
      filterIsInstance<ListItem.News>().filter { newsItem ->
        newsItem.layoutId == R.layout.item_ranking_news
      }.map { it.news.newsId }
    } ?: listOf()

}
