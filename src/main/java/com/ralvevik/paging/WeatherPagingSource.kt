/*
 * Serves a feed of at most two weather pages for a given location. Page 1 fetches the current
 * local weather and yields a widget item plus an outlook item. Page 2 fetches the forecast and
 * yields one forecast widget. Any other page number becomes an error result with no cause.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.WeatherType
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.traffic.Location

class WeatherPagingSource(
    private val newsApi: NewsServiceRepository,
    private val location: Location
) : AbstractPagingSource<ListItem>() {

    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> {
        when (page) {
            1 -> {
                return getLocalWeather()
            }
            2 -> {
                return getLocalWeatherForecast()
            }
            else -> return errorResult(null, "page=$page")
        }
    }

    /**
     * Both items come from the same response, and only the widget also gets the location and the
     * details type. A prevKey of null and a nextKey of 2 make this the first page and lead the
     * pager to the forecast next.
     */
    suspend fun getLocalWeather(): LoadResult<Int, ListItem> {
        return newsApi.getLocalWeather().fold(
            onSuccess = { data ->
                val list = listOf(
                    ListItem.mapOf(viewType = ViewType.WeatherWidget,
                        any = *arrayOf(data, location, WeatherType.DETAILS)),
                    ListItem.mapOf(viewType = ViewType.WeatherOutlook,
                        any = *arrayOf(data))
                )

                LoadResult.Page(list, null, 2)
            },
            onFailure = {
                errorResult(it, "getLocalWeather, ${it.message}")
            })
    }

    /**
     * A prevKey of 1 and a nextKey of null make this the last page, so paging stops after the
     * forecast.
     */
    suspend fun getLocalWeatherForecast(): LoadResult<Int, ListItem> {
        return newsApi.getLocalWeatherForecast().fold(
            onSuccess = { data ->
                val list = listOf(
                    ListItem.mapOf(viewType = ViewType.ForecastWidget,
                        any = *arrayOf(data))
                )

                LoadResult.Page(list, 1, null)
            },
            onFailure = {
                errorResult(it, "getLocalWeatherForecast, ${it.message}")
            })
    }
}
