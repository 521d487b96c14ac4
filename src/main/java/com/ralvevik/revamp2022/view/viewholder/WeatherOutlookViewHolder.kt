/*
 * Binds a weather outlook row. A ListItem.Text passes its maps to bindVariables, and any other
 * item is logged as an error. In both cases, every item and its maps are then logged at debug
 * level.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.WeatherOutlookBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import timber.log.Timber

class WeatherOutlookViewHolder(view: View) : ArticleViewHolder(view) {
    val binding = WeatherOutlookBinding.bind(itemView)

    override fun bind(listItem: ListItem) {
        if (listItem is ListItem.Text) {
            binding.bindVariables(listItem.maps)
        } else
            Timber.e("bind: %s", listItem)
        Timber.d("bind, %s", listItem)
        Timber.d("bind, %s", listItem.maps)
    }
}
