/*
 * Binds a weather explanation row. A ListItem.Text hands its maps to the binding's bindVariables,
 * and any other item is only logged as an error.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.ItemWeatherExplainBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import timber.log.Timber

class WeatherExplainViewHolder(view: View) : ArticleViewHolder(view) {
    val binding = ItemWeatherExplainBinding.bind(itemView)

    override fun bind(listItem: ListItem) {
        if (listItem is ListItem.Text) {
            binding.bindVariables(listItem.maps)
        } else
            Timber.e("bind: %s", listItem)
    }
}
