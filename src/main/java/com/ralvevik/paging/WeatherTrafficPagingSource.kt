/*
 * Loads a paged list for one location that starts with a weather widget and continues with traffic
 * news. loadPageData sends page 1 to getLocalWeather, which wraps the repository's weather into a
 * single widget item. Later pages go to getTrafficNewsByDistrict, which maps the district's news
 * into items and passes them to getList. Either repository failure becomes an errorResult tagged
 * with context.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.WeatherType
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.traffic.Location

import timber.log.Timber

class WeatherTrafficPagingSource(
    private val newsApi: NewsServiceRepository,
    private val location: Location
) : AbstractPagingSource<ListItem>() {
    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> {
        Timber.d("loadPageData/savedStateHandle===: %s", page)
        return if (page == 1) getLocalWeather()
        else getTrafficNewsByDistrict(page)
    }

    suspend fun getLocalWeather(): LoadResult<Int, ListItem> {
        val result = newsApi.getLocalWeather()
        // An error returns early here, so getOrThrow below is reached only on success.
        result.exceptionOrNull()?.let { return errorResult(it, "getLocalWeather") }
        // The widget page has no previous key, and its next key of 2 hands paging over to traffic
        // news.
        return LoadResult.Page(
            listOf(
                ListItem.mapOf(
                    ViewType.WeatherWidget,
                    result.getOrThrow(),
                    location,
                    WeatherType.TRAFFIC
                )
            ),
            null,
            2
        )
    }

    suspend fun getTrafficNewsByDistrict(page: Int): LoadResult<Int, ListItem> {
        // Page 1 is the weather widget, so traffic news pages start at index 0
        val result = newsApi.getTrafficNewsByDistrict(location.district, page - 1)
        result.exceptionOrNull()?.let { return errorResult(it, "district=${location.district}") }
        // Positions assume 20 items per page and are offset by 2: page 2 index 0 gives 2, and page
        // 3 index 0 gives 22.
        val list = result.getOrThrow().news_list.mapIndexed { index, it ->
            ListItem.News(
                ViewType.TrafficNews,
                it,
                Category.TAB_TRAFFIC,
                (page - 2) * 20 + index + 2
            )
        }
        return getList(list, page)
    }
}
