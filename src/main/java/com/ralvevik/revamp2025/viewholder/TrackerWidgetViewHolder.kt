/*
 * Shows up to five KNews as a horizontal strip. Each item is wrapped as a TrackerNews list item
 * for a NewsListAdapter. Each bind builds a new adapter and horizontal layout manager.
 */
package com.ralvevik.revamp2025.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.databinding.AdapterPromoSlotBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsListAdapter
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.NarwhalViewHolder
import com.ralvevik.utils.viewContext

class TrackerWidgetViewHolder(parent: ViewGroup, val viewType: ViewType) :
    NarwhalViewHolder(viewType.getView(parent)) {

    val binding = AdapterPromoSlotBinding.bind(itemView)

    override fun bind(item: Any?) {
        (item as? List<*>)?.filterIsInstance<KNews>()?.let {
            bindData(it)
        }
    }

    fun bindData(items: List<KNews>) {
        // The cap is applied after mapping. For example, 8 items show the first 5, while 3 items
        // show all 3.
        val list = items.map { ListItem.News(ViewType.TrackerNews, it, null) }.take(5)
        val adapter = NewsListAdapter()
        adapter.submitList(list)

        with(binding.recyclerView) {
            // Installing a new layout manager and adapter on each bind discards the previous
            // nested list.
            layoutManager = LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
    }
}
