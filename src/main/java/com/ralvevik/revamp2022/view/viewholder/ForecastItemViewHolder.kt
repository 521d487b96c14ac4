/*
 * Binds a Text list item by passing its maps to the binding's bindVariables; any other ListItem is
 * only logged.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.PagerItem2Binding
import com.ralvevik.revamp2022.view.adapter.ListItem
import timber.log.Timber

class ForecastItemViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = PagerItem2Binding.bind(itemView)

    override fun bind(item: ListItem) {
        Timber.d("bind, %s", item)
        if (item is ListItem.Text) {
            binding.bindVariables(item.maps)
            Timber.d("bind: %s", item.maps)
        }
    }
}
