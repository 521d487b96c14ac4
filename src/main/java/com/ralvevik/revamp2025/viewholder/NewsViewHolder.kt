/*
 * Fills one news row from a KNews: rank number, title with its read state, a date line, the
 * poster, a layout constraint, and a click that opens the details screen. The date line's wording
 * depends on both the view type and the category passed in at construction. The click handler
 * passes the ids of the adapter's current items along with the clicked id. Those ids are read from
 * whichever adapter is bound at the moment of the click. The rank and linear-layout views are
 * nullable, so layouts without them still bind.
 */
package com.ralvevik.revamp2025.viewholder

import android.view.ViewGroup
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
import com.ralvevik.utils.NarwhalAdapter
import com.ralvevik.utils.NarwhalViewHolder
import com.ralvevik.utils.loadOrGone
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.model.Category

import timber.log.Timber

class NewsViewHolder(parent: ViewGroup, val viewType: ViewType, val category: Category) :
    NarwhalViewHolder(viewType.getView(parent)) {

    private val newsRank: TextView? = itemView.findViewById<TextView>(R.id.news_rank)
    private val linearLayout: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.linearLayout)
    private val newsTitle: CheckedTextView = itemView.findViewById<CheckedTextView>(R.id.news_title)
    private val newsDate: TextView = itemView.findViewById<TextView>(R.id.news_date)
    private val newsPoster: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.news_poster)

    /**
     * Items that are not KNews are ignored, and the row keeps whatever it showed before.
     */
    override fun bind(item: Any?) {
        Timber.d("bind: http==%s", item)
        if (item is KNews) {
            bindData(item, category)
        }
    }

    fun bindData(news: KNews, category: Category) {
        Timber.d("bindData : %s", category)
        if (category == Category.NEWS_RANKING) {
            // The rank comes from the row's position in the whole adapter, not from the news item.
            // For example, position 0 shows "1". It is set only for the ranking category, and only
            // if the layout has a rank view.
            newsRank?.text = String.format("%s", (absoluteAdapterPosition + 1))
        }

        // The checked state mirrors the read flag stored in Settings for this news id.
        newsTitle.isChecked = Settings.getInstance().isNewsRead(news.newsId)
        newsTitle.text = news.title

        // The RankingNews view type always shows the category title, three spaces, then the date
        // difference. Other view types add a prefix from getCP only for the entertainment and
        // lifetech categories, and show just the date difference otherwise.
        newsDate.text = when (viewType) {
            ViewType.RankingNews -> String.format("%s   %s", news.category.title, news.dateDiffString)
            else -> when (category) {
                Category.NEWS_ENTERTAINMENT,
                Category.TAB_LIFETECH -> String.format("%s   %s", news.getCP(viewContext)?.title, news.dateDiffString)
                else -> news.dateDiffString
            }

        }

        newsPoster.loadOrGone(news.posterUrl, news.category)

        linearLayout?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                // A null poster URL, or one not starting with "http", counts as false. That pins
                // the layout's bottom to the parent. An http URL clears that constraint.
                bottomToBottom = when(news.posterUrl?.startsWith("http") ?: false) {
                    true -> ConstraintLayout.LayoutParams.UNSET
                    else -> ConstraintLayout.LayoutParams.PARENT_ID
                }
                // The modified params are assigned back so the view picks up the new constraint.
                it.layoutParams = this
            }
        }
        // newsIds is a computed getter, so the id list is gathered when the row is clicked, not
        // when it is bound.
        itemView.setOnClickListener {
            NewsDetailsActivity.start(
                viewContext,
                news.newsId,
                newsIds,
                category
            )
            Timber.d("bindData: http=%s", newsIds)
        }
    }

    /**
     * This is re-evaluated on every access, including the log line in the click handler. Any
     * adapter type other than the two handled here, or no adapter at all, yields an empty list.
     */
    private val newsIds: List<String>
        get() {
            when (val adapter = this.bindingAdapter) {
                is NarwhalAdapter -> {
                    return extractNewsIds(adapter)
                }
                is NewsContentAdapter -> {
                    return extractNewsIds(adapter)
                }
                else -> {
                    return emptyList<String>()
                }
            }
        }

    /**
     * Keeps only News entries, in snapshot order, and drops other ListItem kinds.
     */
    private fun extractNewsIds(adapter: NewsContentAdapter) =
        adapter.snapshot().filterIsInstance<ListItem.News>().map { it.news.newsId }

    /**
     * Items whose data is not a KNews are skipped.
     */
    private fun extractNewsIds(adapter: NarwhalAdapter) =
        adapter.snapshot().items.mapNotNull { it.data as? KNews }.map { it.newsId }

}
