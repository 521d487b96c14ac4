/*
 * Makes the comment bar of a news item open the comment URL and report a now_comment event to
 * whichever content view model the row is bound to.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.NewsContentCommentBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel
import com.ralvevik.utils.AnalyticsData
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.launchUrl

class NewsCommentViewHolder(view: View) : ArticleViewHolder(view) {
    val binding = NewsContentCommentBinding.bind(itemView)

    fun googleAnalytics(eventName: String) {
        // View models other than these two are ignored, so no event is sent.
        when (val vm = getBindingViewModel()) {
            is NewsContentViewModel -> vm.googleAnalytics(eventName)
            is SportsContentViewModel -> vm.googleAnalytics(eventName)
        }
    }

    override fun bind(item: ListItem) {
        when (item) {
            is ListItem.News -> {
                // Computed once per bind and captured by the listener, so the URL matches the news
                // bound at that time.
                val data = AnalyticsData.from(item.news)
                binding.linearLayout.setOnClickListener {
                    viewContext.launchUrl(data.commentUrl)
                    googleAnalytics("now_comment")
                }
            }
            else -> Unit
        }
    }
}
