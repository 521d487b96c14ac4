/*
 * Binds one news row and routes a tap to a screen chosen by the category given to the holder.
 * bindView sets the read check from Settings, a source-and-date line that depends on the category,
 * a poster or thumbnail, and the click listener. On a tap the item is marked read. Traffic news
 * then opens a fragment with every traffic item in the paging snapshot. Topic categories open
 * either the topic screen or a single-article detail. All other categories open details with the
 * ids of every news row in the snapshot.
 */
package com.ralvevik.revamp2022.view.ui.viewholder

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.ItemSnapshotList
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.TrafficNews
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.TopicsActivity
import com.ralvevik.revamp2022.view.ui.newsdetails.NewsDetailsActivity
import com.ralvevik.utils.load
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.view.activities.FactoryActivity
import com.obmemex.ralvevik.view.fragment.TrafficNewsFragment
import timber.log.Timber

class NewsViewHolder constructor(itemView: View, val category: Category) :
  RecyclerView.ViewHolder(itemView) {

  /**
   * These views are nullable and used through safe calls, so layouts without them still bind. The
   * title is declared non-null, so every layout used must contain news_title.
   */
  val linearLayout = itemView.findViewById<LinearLayout?>(R.id.linearLayout)
  val posterView = itemView.findViewById<SimpleDraweeView?>(R.id.news_poster)
  val titleView: CheckedTextView = itemView.findViewById(R.id.news_title)
  val dateView = itemView.findViewById<TextView?>(R.id.news_date)
  val rankView = itemView.findViewById<TextView?>(R.id.news_rank)

  fun bindView(news: KNews, focus: Boolean, snapshot: ItemSnapshotList<UiModel>) {
    titleView.isChecked = Settings.getInstance().isNewsRead(news.newsId)
    titleView.text = news.title

    // Builds the source label, three spaces, then the relative date. For example, an entertainment
    // item with a null cpName gives "-" followed by three spaces and the date string. Categories
    // not listed here show the date alone.
    dateView?.text = when (category) {
      Category.NEWS_ENTERTAINMENT -> {
        String.format("%s   %s", news.cpName ?: "-", news.dateDiffString)
      }
      Category.NEWS_RANKING, Category.NEWS_EDITOR -> {
        String.format("%s   %s", news.category.title, news.dateDiffString)
      }
      Category.TAB_TRAFFIC -> {
        String.format("%s   %s", "881903.com", news.dateDiffString)
      }
      Category.TAB_LIFETECH -> {
        String.format("%s   %s", news.cpName ?: "-", news.dateDiffString)
      }
      else -> {
        news.dateDiffString
      }
    }

    // Focus rows use the poster URL and other rows the thumbnail. The same flag later decides
    // whether a topic tap opens the topic screen.
    val poster = if (focus) news.getPosterUrl() else news.getThumbUrl()
    // Without a poster the text block is pinned to the parent's bottom (0 = parent, -1 = unset)
    if (poster.isNullOrEmpty() ) {
      posterView?.visibility = View.GONE

     linearLayout?.let {
           val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
          layoutParams.bottomToBottom = 0
         it.layoutParams = layoutParams
     }
    } else {
      // Both branches reset the constraint because a recycled holder may still carry the other
      // state from its previous bind.
      posterView?.visibility = View.VISIBLE
      linearLayout?.let {
           val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
           layoutParams.bottomToBottom = -1
           it.layoutParams = layoutParams
      }
      posterView?.load(poster, category)
    }

    // Checks the title at once so the row looks read without a rebind. The id is also stored, so
    // later binds read it back as read.
    itemView.setOnClickListener {
      titleView.isChecked = true
      Settings.getInstance().addReadNews(news.newsId)
      when (category) {
        Category.TAB_TRAFFIC -> {
          trafficOnClick(news, snapshot)
        }
        else ->{
          // The three topic categories branch on focus. Every other non-traffic category opens
          // article details.
          if(category == Category.TOPIC_TRACKER || category == Category.TOPIC_FEATURE
              || category == Category.TOPIC_OPINION){
            topicOnClick(news, focus)
          }else{
            newsOnClick(news, snapshot)
          }
        }
      }
    }
  }

  private fun trafficOnClick(news: KNews, snapshot: ItemSnapshotList<UiModel>) {
    // Takes the news from focus and plain rows, drops other row types, then keeps only TrafficNews
    // instances for the fragment's list.
    val trafficNewsList = snapshot.items.mapNotNull {
      when (it) {
        is UiModel.FocusNewsModel -> it.news
        is UiModel.NewsModel -> it.news
        else -> null
      }
    }.filterIsInstance<TrafficNews>()

    val bundle = Bundle()
    // Requires the tapped item to be TrafficNews, otherwise this cast throws.
    bundle.putParcelable("com.obmemex.ralvevik.NEWS", news as TrafficNews)
    bundle.putParcelableArray("com.obmemex.ralvevik.NEWSLIST", trafficNewsList.toTypedArray())

    FactoryActivity.start(
      viewContext, TrafficNewsFragment::class.java, bundle
    )
  }

  private fun newsOnClick(news: KNews, snapshot: ItemSnapshotList<UiModel>) {
    // Collects the ids of all news rows in snapshot order, so the details screen gets the whole
    // list along with the tapped id. For example, a snapshot with one non-news row and two news
    // rows yields two ids.
    val allNewsId = snapshot.items.mapNotNull {
      when (it) {
        is UiModel.FocusNewsModel -> it.news.newsId
        is UiModel.NewsModel -> it.news.newsId
        else -> null
      }
    }


    Timber.d("-39, bindView: %s = %s = %s", allNewsId.size , news.newsId,category)
    NewsDetailsActivity.start(
      viewContext,
      news.newsId,
      allNewsId,
      category
    )
  }

  /**
   * isHeader receives bindView's focus flag. The focus row opens the topic screen with
   * Reference.DEFAULT. Any other row opens details with a list holding only its own id.
   */
  private fun topicOnClick(news: KNews, isHeader: Boolean) {
    Timber.d("-93, topicOnClick: %s",news.newsId)
    if (isHeader) {
      TopicsActivity.start(
        viewContext,
        news.newsId,
        category,
        Reference.DEFAULT
      )
    } else {
      NewsDetailsActivity.start(
        viewContext,
        news.newsId,
        listOf(news.newsId),
        category
      )
    }
  }
}
