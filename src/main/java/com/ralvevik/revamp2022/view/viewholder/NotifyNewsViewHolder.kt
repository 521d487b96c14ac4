/*
 * Shows one notification centre entry: a NotifyItem fills title, read state, date and poster, and
 * a click marks the title checked and passes the item's bundle to
 * NotifyCentreViewModel.stopPlayer. Other News payloads show the item's string form as the title.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.viewmodel.NotifyCentreViewModel
import com.ralvevik.utils.loadOrGone
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.data.NotifyItem
import timber.log.Timber

class NotifyNewsViewHolder(view: View) : ArticleViewHolder(view) {
    private val newsTitle = itemView.findViewById<CheckedTextView>(R.id.news_title)
    private val newsDate = itemView.findViewById<TextView>(R.id.news_date)
    private val newsPoster = itemView.findViewById<SimpleDraweeView>(R.id.news_poster)
    /**
     * Cast on first use; throws ClassCastException if the binding view model is another type.
     */
    private val viewModel by lazy { getBindingViewModel() as NotifyCentreViewModel }

    override fun bind(item: ListItem) {
      // bindData returns Unit, so the fallback runs only when news is not a NotifyItem.
      when (item) {
        is ListItem.News -> {
          (item.news as? NotifyItem)?.let { news ->
            bindData(news)
          } ?: run {
            newsTitle.text = item.toString()
          }
        }
        else -> Unit
      }
    }

    fun bindData(news: NotifyItem) {
      newsTitle.run {
        isChecked = news.isRead
        text = news.title
      }
      newsDate.text = news.dateDiffString
      newsPoster.loadOrGone(news.posterUrl)
      itemView.setOnClickListener {
        Timber.d("onBindViewHolder: %s => %s", news.title, news.category.title)
        // Checked right away so the row shows as read without a rebind.
        newsTitle.isChecked = true
        viewModel.stopPlayer(viewContext, news.bundle)
      }
    }
}
