/*
 * Shows a plain, non-paged list of ListItem rows, using ListItem.ItemCallback to diff each new
 * list. It creates holders with no view model. Each ArticleViewHolder is bound to its row, and
 * other holders are left unbound.
 */
package com.ralvevik.revamp2022.view.adapter

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvevik.revamp2022.view.viewholder.ArticleViewHolder

class NewsListAdapter :
  ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItem.ItemCallback) {

    var viewModel : ViewModel? = null

    private val viewHolders = mutableListOf<ArticleViewHolder>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Holders are created with a null view model, and the viewModel property is not passed on.
        return ViewType.createViewHolder(parent, viewType, null)
    }

    override fun onBindViewHolder(
        holder                  : RecyclerView.ViewHolder,
        position                : Int
    ) {
        getItem(position).also { item ->
            if (item == null) {
                // Unlike the paging adapter, a null item here throws instead of being logged.
                throw kotlin.NullPointerException("-53, Item at position $position is null. Holder: $holder")
            }
            if (holder is ArticleViewHolder) {
                holder.bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item falls back to view type 0.
        return getItem(position)?.viewType ?: 0
    }
}
