/*
 * Hosts the tracker widget row: it takes a list of news from a Text item and fills a nested
 * horizontal list whose cards are drawn by TrackerNewsViewHolder. When the list is empty it asks
 * the view model to emit ACTION_TRACKER_WIDGET instead. The nested list is built only on the first
 * non-empty bind, guarded by the inherited firstTime flag.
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

class TrackerWidgetViewHolder(view: View) : ArticleViewHolder(view) {

  val binding = AdapterPromoSlotBinding.bind(itemView)

  /**
   * Lazy, so the adapter's view model is looked up on first use. The hard cast throws if that view
   * model is missing or is not a ListViewModel.
   */
  val viewModel: ListViewModel by lazy {
    getBindingViewModel() as ListViewModel
  }

  override fun bind(item: ListItem) {
    if (item is ListItem.Text) {
      val text = item.text
      // A missing or non-list payload yields an empty list, and any element that is not a KNews is
      // dropped.
      val newsList = (item.data as? List<*>)?.run {
        filterIsInstance<KNews>()
      } ?: listOf()

      Timber.e("bind : %s => %s", text, newsList)

      when {
        newsList.isEmpty() -> viewModel.emitEvent(MainActivity.ACTION_TRACKER_WIDGET)

        firstTime -> {
          bindData(newsList)
          firstTime = false
          Timber.d("bind : %s", 11)
        }

        else -> Timber.d("bind : %s", 22)
      }

    }
  }

  fun bindData(items: List<KNews>) {
    // Null data makes TrackerNewsViewHolder fall back to Category.NEWS_LOCAL.
    val listToSubmit = items.map { news ->
      ListItem.News(ViewType.TrackerNews, news, null)
    }
    // Each call creates a fresh adapter and a horizontal layout manager.
    val adapter = NewsListAdapter().apply { submitList(listToSubmit) }
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(this@TrackerWidgetViewHolder.viewContext, LinearLayoutManager.HORIZONTAL, false)
      this.adapter = adapter
    }
  }

}
