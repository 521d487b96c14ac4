/*
 * Binds a weather card from a Text item whose data is a LocalWeather and ignores any other item.
 * Tapping the card opens weather details for a fixed location. Values reach the layout through
 * data-binding variables rather than direct view access.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.AdapterWeatherItemBinding
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.ui.WeatherDetailsActivity
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.traffic.Location
import timber.log.Timber

class TrafficItemViewHolder(view: View) : ArticleViewHolder(view) {

  val binding = AdapterWeatherItemBinding.bind(itemView)

  override fun bind(item: ListItem) {
    var localWeather: LocalWeather? = null
    when (item) {
      is ListItem.Text -> {
        val any = item.data
        if (any is LocalWeather) {
          localWeather = any
          bindData(any)
        }

      }
      else -> {}
    }
    Timber.d("bind: %s", item)
  }

  fun bindData(localWeather: LocalWeather) {
    Timber.d("bindData: %s", localWeather)
    // The location is always Location.hongKong, whatever weather data is passed in.
    val location = Location.hongKong
    with(binding) {
      // setVariable takes generated data-binding variable ids, so these raw integers must match
      // the ids generated for this layout's variables.
      setVariable(5, 2)
      setVariable(2, localWeather)
      setVariable(3, location)
    }
    itemView.setOnClickListener {
      Timber.d("onBindViewHolder: %s", location)
      WeatherDetailsActivity.start(viewContext, location)
    }
  }

}
