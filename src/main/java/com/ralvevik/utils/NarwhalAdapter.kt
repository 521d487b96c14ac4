/*
 * Shows paged NarwhalItem lists in a RecyclerView, leaving view creation and binding to the
 * NarwhalViewModel it is given. View types travel as ViewType ordinals: getItemViewType encodes
 * them and onCreateViewHolder decodes them back.
 */
package com.ralvevik.utils

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ralvevik.revamp2022.view.adapter.ViewType

class NarwhalAdapter(val viewModel: NarwhalViewModel) :
    PagingDataAdapter<NarwhalItem, NarwhalViewHolder>(diffUtil) {
    companion object {
        /**
         * Items with the same key are the same row; they are rebound only when data-class
         * equality, which also compares viewType and data, differs.
         */
        val diffUtil = object : DiffUtil.ItemCallback<NarwhalItem>() {
            override fun areItemsTheSame(
                oldItem: NarwhalItem,
                newItem: NarwhalItem
            ): Boolean {
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: NarwhalItem,
                newItem: NarwhalItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NarwhalViewHolder {
        // An ordinal that no entry matches falls back to Text; e.g. 1 maps to the entry declared
        // second.
        val type = ViewType.entries.firstOrNull { it.ordinal == viewType } ?: ViewType.Text
        return viewModel.createViewHolder(parent, type)
    }

    override fun onBindViewHolder(holder: NarwhalViewHolder, position: Int) {
        // getItem can return null for a placeholder not yet loaded, and the view model receives
        // that null.
        viewModel.bindViewHolder(holder, getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // Placeholders report 0, the ordinal of the first declared ViewType.
        return getItem(position)?.viewType?.ordinal ?: 0
    }
}
