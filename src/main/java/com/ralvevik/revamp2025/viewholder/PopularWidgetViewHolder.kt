/*
 * Shows a list of KNews as a horizontal strip. Each item is wrapped as a PopularNews list item and
 * handed to a NewsListAdapter. Every bind creates a new adapter and a new horizontal layout
 * manager for the nested RecyclerView.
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

class PopularWidgetViewHolder(parent: ViewGroup, val viewType: ViewType) :
    NarwhalViewHolder(viewType.getView(parent)) {

    val binding = AdapterPromoSlotBinding.bind(itemView)

    override fun bind(item: Any?) {
        (item as? List<*>)?.filterIsInstance<KNews>()?.let {
            bindData(it)
        }
    }

    fun bindData(items: List<KNews>) {
        val list = items.map { ListItem.News(ViewType.PopularNews, it, null) }
        val adapter = NewsListAdapter()
        adapter.submitList(list)

        with(binding.recyclerView) {
            // Setting a new layout manager and adapter on each bind replaces the previous nested
            // list entirely.
            layoutManager = LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
    }
}
