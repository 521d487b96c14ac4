/*
 * Binds the current program row by handing a KChannelPrograms from a Text item to the data binding
 * layout.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.LiveCurrentItemBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.obmemex.ralvevik.model.data.KChannelPrograms

class LiveCurrentViewHolder(view: View) : ArticleViewHolder(view) {
    val binding = LiveCurrentItemBinding.bind(itemView)

    override fun bind(item: ListItem) {
        when (item) {
            is ListItem.Text -> {
                (item.data as? KChannelPrograms)?.run {
                    // Other items leave the previously bound program in place.
                    binding.item = this
                }
            }

            else -> Unit
        }
    }
}
