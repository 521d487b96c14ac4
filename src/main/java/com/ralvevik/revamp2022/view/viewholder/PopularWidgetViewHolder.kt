/*
 * Hosts a horizontal strip of popular news inside a single list row. bind reads the KNews entries
 * carried in a ListItem.Text. When there are none, it emits MainActivity.ACTION_POPULAR_WIDGET
 * through the shared ListViewModel. Otherwise it builds the inner list only on the first bind,
 * which is tracked by the inherited firstTime flag. bindData wraps each news in a PopularNews item
 * and attaches a fresh NewsListAdapter with a horizontal LinearLayoutManager.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.databinding.AdapterPromoSlotBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsListAdapter
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.revamp2022.viewmodel.ListViewModel
import com.ralvevik.utils.viewContext
import timber.log.Timber

class PopularWidgetViewHolder(view: View) : ArticleViewHolder(view) {

    val binding: AdapterPromoSlotBinding = AdapterPromoSlotBinding.bind(itemView)

    /**
     * The cast needs getBindingViewModel to return a ListViewModel; any other type throws
     * ClassCastException on first access.
     */
    val viewModel: ListViewModel by lazy { getBindingViewModel() as ListViewModel }

    override fun bind(item: ListItem) {
        if (item !is ListItem.Text) return
        // Entries that are not KNews are dropped, so data holding [news, news, "x"] yields two
        // items, and non-list data yields an empty list.
        val data = (item.data as? List<*>)?.filterIsInstance<KNews>() ?: emptyList()
        Timber.e("bind : %s => %s", item.text, data)
        // With no news, the row asks the view model for the event and binds nothing.
        if (data.isEmpty()) {
            viewModel.emitEvent(MainActivity.ACTION_POPULAR_WIDGET)
            return
        }
        // Later binds leave the existing inner adapter untouched, so a changed list is not shown
        // once firstTime is false.
        if (firstTime) {
            bindData(data)
            firstTime = false
            Timber.d("bind : %s", 11)
        } else {
            Timber.d("bind : %s", 22)
        }
    }

    fun bindData(items: List<KNews>) {
        // Each news is wrapped with ViewType.PopularNews and null data, so the inner adapter
        // renders it as a popular news card.
        val news = items.map { ListItem.News(ViewType.PopularNews, it, null) }
        val mAdapter = NewsListAdapter()
        mAdapter.submitList(news)
        with(binding) {
            val manager = LinearLayoutManager(this@PopularWidgetViewHolder.viewContext, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = manager
            recyclerView.adapter = mAdapter
        }
    }
}
