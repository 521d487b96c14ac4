/*
 * Binds a news article to a list row. bind takes the Category from the item data and hands it to
 * bindData, which sets the read check mark, the rank number, the date line, the poster and the
 * text block's bottom constraint. What the date line shows depends on both the row's ViewType and
 * that Category. Tapping a row marks it read and opens NewsDetailsActivity with the ids of the
 * News items in the adapter snapshot.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity
import com.ralvevik.utils.viewContext
import com.ralvevik.utils.loadOrGone
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.model.Category
import timber.log.Timber

class DefaultNewsViewHolder(view: View, val viewType: ViewType) : ArticleViewHolder(view) {
    /**
     * newsRank and linearLayout are only used through safe calls, so layouts without these ids
     * still bind.
     */
    private val newsRank = itemView.findViewById<TextView>(R.id.news_rank)
    private val linearLayout = itemView.findViewById<LinearLayout>(R.id.linearLayout)
    private val newsTitle = itemView.findViewById<CheckedTextView>(R.id.news_title)
    private val newsDate = itemView.findViewById<TextView>(R.id.news_date)
    private val newsPoster = itemView.findViewById<SimpleDraweeView>(R.id.news_poster)

    /**
     * Binds at once when given a KNews, always as NEWS_LOCAL; any other item leaves the row
     * unbound.
     */
    constructor(view: View, viewType: ViewType, item: Any) : this(view, viewType) {
        if (item is KNews) {
            bindData(item, Category.NEWS_LOCAL)
        }
    }

    override fun bind(item: ListItem) {
        if (item is ListItem.News) {
            val news = item
            // Data that is not a Category, including null, falls back to NEWS_LOCAL.
            val category = (news.data as? Category) ?: Category.NEWS_LOCAL
            bindData(news.news, category)
        } else {
            // Items that are not News only get a label joining the item's string form and the view
            // type name.
            newsTitle.text = "${item}.${viewType.name}"
        }
    }

    fun bindData(news: KNews, category: Category) {
        Timber.d("bindData : %s", category)
        if (category == Category.NEWS_RANKING) {
            // The rank is one-based: adapter position 0 shows "1".
            newsRank?.text = String.format("%s", absoluteAdapterPosition + 1)
        }
        newsTitle.isChecked = Settings.getInstance().isNewsRead(news.newsId)
        newsTitle.text = news.title

        // RankingNews rows always prefix the article's own category title. Other rows prefix the
        // getCP title only under NEWS_ENTERTAINMENT or TAB_LIFETECH and otherwise show just
        // dateDiffString.
        newsDate.text = when (viewType) {
            ViewType.RankingNews -> {
                String.format("%s   %s", news.category.title, news.dateDiffString)
            }
            else -> {
                when (category) {
                    Category.NEWS_ENTERTAINMENT,
                    Category.TAB_LIFETECH -> {
                        String.format("%s   %s", news.getCP(viewContext)?.title, news.dateDiffString)
                    }
                    else -> news.dateDiffString
                }
            }
        }
        newsPoster.loadOrGone(news.posterUrl, news.category)
        // Only anchor the text block to the parent bottom when there is no remote poster
        linearLayout?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // A null posterUrl, or one not starting with "http", gives PARENT_ID.
                bottomToBottom = if (news.posterUrl?.startsWith("http") == true) {
                    ConstraintLayout.LayoutParams.UNSET
                } else {
                    ConstraintLayout.LayoutParams.PARENT_ID
                }
                // Reassigning layoutParams makes the view apply the changed constraint.
                layoutParams = this
            }
        }
        itemView.setOnClickListener {
            newsTitle.isChecked = true
            NewsDetailsActivity.start(viewContext, news.newsId, newsIds, category)
        }
    }

    /**
     * Recomputed on each tap from the current snapshot; empty when the binding adapter is not a
     * NewsContentAdapter.
     */
    private val newsIds: List<String>
        get() {
            val adapter = bindingAdapter as? NewsContentAdapter
            return adapter?.snapshot()?.filterIsInstance<ListItem.News>()?.map {
                it.news.newsId
            } ?: emptyList()
        }
}
