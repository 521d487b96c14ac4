/*
 * Holds a news footer row whose bind only logs at debug level and sets up no views or listeners.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import timber.log.Timber

class NewsFooterViewHolder(view: View) : ArticleViewHolder(view) {
    override fun bind(item: ListItem) {
        Timber.d("bind: %s", 1)
    }

    private fun getNewsIds(): List<String> {
        return run {
            val adapter = bindingAdapter as? NewsContentAdapter
            adapter?.snapshot()?.filterIsInstance<ListItem.News>()?.filter {
                it.viewType == itemViewType
            }?.map { it.news.newsId }
        } ?: emptyList()
    }
}
