/*
 * Binds a weather info row by passing a ListItem.Text's maps to bindVariables on the binding.
 * Other item types are logged as errors and leave the views unchanged.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.WeatherInfoBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import timber.log.Timber

class WeatherInfoViewHolder(view: View) : ArticleViewHolder(view) {
    override fun bind(listItem: ListItem) {
        if (listItem is ListItem.Text) {
            binding.bindVariables(listItem.maps)
        } else
            Timber.e("bind: %s", listItem)
    }

    fun bindData() {
        val type = ViewType.WeatherWidget
    }

    /**
     * Declared below bind, but property initialisers run during construction, so the binding
     * exists before any bind call.
     */
    val binding = WeatherInfoBinding.bind(itemView)
}
