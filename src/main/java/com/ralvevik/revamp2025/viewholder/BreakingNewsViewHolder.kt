/*
 * Shows a breaking news row, whatever item it gets: bind makes the container visible and sets a
 * tap on the promo slot that opens BreakingNewsActivity from the view's context.
 */
package com.ralvevik.revamp2025.viewholder

import android.view.View
import android.view.ViewGroup
import com.ralvolin.newsapp.databinding.AdapterBreakingNewsBinding
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.NarwhalViewHolder
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity

class BreakingNewsViewHolder(
    parent: ViewGroup,
    val viewType: ViewType,
) : NarwhalViewHolder(viewType.getView(parent)) {
    val binding = AdapterBreakingNewsBinding.bind(itemView)
    override fun bind(item: Any?) {
        // Visibility is set on every bind, and nothing here hides the container again.
        binding.container.visibility=View.VISIBLE
        binding.promoslotTyphoon.setOnClickListener {
            BreakingNewsActivity.start(viewContext)
        }

    }

}
