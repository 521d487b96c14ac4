/*
 * Renders a traffic headline without its poster. On tap it opens TrafficPagerFragment with the
 * tapped item and all traffic news currently in the adapter. Only News items are bound; any other
 * item leaves the views as they were.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.os.Bundle
import android.view.View
import com.ralvolin.newsapp.databinding.ItemDefaultNewsBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.TrafficNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.view.fragment.TrafficPagerFragment
import com.ralvevik.utils.viewContext

class TrafficNewsViewHolder(view: View) : ArticleViewHolder(view) {

  val binding = ItemDefaultNewsBinding.bind(itemView)

  override fun bind(item: ListItem) {
    when (item) {
      is ListItem.News -> {
        bindData(item.news)
      }
      else -> {}
    }
  }

  private fun bindData(news: KNews) {
    binding.newsTitle.text = news.title
    binding.newsDate.text = news.dateDiffString
    // The poster is hidden on every bind, so recycled views never show a stale image.
    binding.newsPoster.visibility = View.GONE
    itemView.setOnClickListener {
      val bundle = Bundle().apply {
        // Throws ClassCastException on tap if the news is not a TrafficNews.
        putParcelable("com.obmemex.ralvevik.NEWS", news as TrafficNews)
        putParcelableArrayList("com.obmemex.ralvevik.NEWSLIST", ArrayList(newsList))
      }
      TrafficPagerFragment.start(viewContext, news, newsList)
    }

  }

  /**
   * Recomputed from the adapter snapshot on each access, so it reflects the list at tap time. For
   * example, [Text, News(traffic A), News(plain B)] yields [A]. An adapter other than
   * NewsContentAdapter gives an empty list.
   */
  private val newsList: List<TrafficNews>
    get() = (bindingAdapter as? NewsContentAdapter)?.snapshot()?.items?.run {
      this.filterIsInstance<ListItem.News>().map { it.news }.filterIsInstance<TrafficNews>()
    } ?: listOf()


}
