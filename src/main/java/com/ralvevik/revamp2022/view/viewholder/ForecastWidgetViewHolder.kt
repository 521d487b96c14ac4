/*
 * Shows weather forecasts as a horizontal list inside one row: bind stores the forecast list from
 * a Text item, then bindData wraps each forecast as a ForecastItem and submits them to a new inner
 * adapter.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.databinding.WeatherForecastBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsListAdapter
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.weather.WeatherForecast
import timber.log.Timber

class ForecastWidgetViewHolder(view: View) : ArticleViewHolder(view) {
    private val binding = WeatherForecastBinding.bind(itemView)
    /**
     * lateinit, so bindData must run only after bind has assigned it.
     */
    private lateinit var weatherForecast: List<WeatherForecast>

    override fun bind(item: ListItem) {
        when (item) {
            is ListItem.Text -> {
                // bindData returns Unit, so the Elvis branch runs only when this lookup gives
                // null; that branch leaves the list empty and does not call bindData.
                item.get<List<WeatherForecast>?>(1)?.let {
                    weatherForecast = it
                    bindData()
                } ?: Timber.w("Failed to get weather forecast data").also {
                    weatherForecast = emptyList()
                }
            }
            else -> Unit
        }
    }

    fun bindData() {
        Timber.d("bindData, %s", weatherForecast)
        // A new adapter is created and installed on every call.
        val adapter = NewsListAdapter()

        // 设置RecyclerView的LayoutManager为水平滚动
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(viewContext, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }

        val dataList = weatherForecast.map { item ->
            ListItem.mapOf(ViewType.ForecastItem, item)
        }
        Timber.d("bindData, %s", dataList)
        adapter.submitList(dataList)
    }
}
