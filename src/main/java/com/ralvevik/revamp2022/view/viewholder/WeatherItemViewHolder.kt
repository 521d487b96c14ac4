/*
 * Binds one weather item row and opens the weather details screen when it is tapped. For a
 * ListItem.Text the maps go to bindVariables, and the holder is set as the binding's presenter so
 * the layout can reach onClick. Every item is then logged at debug level.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.AdapterWeatherItemBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.ui.WeatherDetailsActivity
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.traffic.Location
import timber.log.Timber

class WeatherItemViewHolder(view: View) : ArticleViewHolder(view), View.OnClickListener {
    val binding = AdapterWeatherItemBinding.bind(itemView)

    override fun bind(item: ListItem) {
        if (item is ListItem.Text) {
            Timber.d("bind: %s", item.maps)
            binding.bindVariables(item.maps)
            binding.presenter = this
        }
        Timber.d("bind: %s", item)
        Timber.d("bind: %s", item.maps)
        Timber.d("bind: %s", item.maps[5])
    }

    override fun onClick(v: View?) {
        Timber.d("onClick: %s", v)
        // Opens details for the bound location, falling back to Location.hongKong when the binding
        // holds none.
        WeatherDetailsActivity.start(viewContext, binding.location ?: Location.hongKong)
    }
}
