/*
 * Shows one traffic news item, taken from saved state, as a fixed paged list. Each time the Pager
 * builds a ListPagingSource, loadData produces two cells: a header carrying the title, the item
 * itself and the current font scale, then a text cell with the content. If no item was saved, the
 * list is empty. loadData also pushes the item to liveData, so observers receive it once paging
 * creates its source. The font-size behaviour comes from FontSizeListener, backed by
 * fontSizeRepository.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.ListPagingSource
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.TrafficNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.FontSizeListener
import com.ralvevik.utils.FontSizeRepository
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.model.traffic.Location
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TrafficNewsViewModel @Inject constructor(
    val apiServiceWrapper: NewsServiceRepository,
    val userSettings: UserSettings,
    override val fontSizeRepository: FontSizeRepository,
    private val analytics: Analytics,
    val state: SavedStateHandle,
) : ViewModel(), FontSizeListener {


    /**
     * The scale is read when loadData runs, so the header uses the setting in force when the
     * paging source was built.
     */
    private fun getFontSize() = userSettings.fontSizeScale
    private val _liveData = MutableLiveData<KNews>()
    private val trafficNews = state.get<TrafficNews>("com.obmemex.ralvevik.NEWS")
    private val trafficNewsList: List<TrafficNews> =
        state.get<List<TrafficNews>>("com.obmemex.ralvevik.NEWSLIST") ?: emptyList()
    /**
     * Falls back to Location.hongKong when no district was saved. googleAnalytics uses its
     * locality.
     */
    val location: Location = state.get<Location>("com.obmemex.ralvevik.DISTRICT") ?: Location.hongKong

    val liveData: LiveData<KNews>
        get() = _liveData


    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors share one load. A new
     * paging source reruns loadData and republishes liveData.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        PagingConfig(
            pageSize = 20,
            prefetchDistance = 1
        ),
        pagingSourceFactory = { ListPagingSource(loadData()) }
    ).flow.cachedIn(viewModelScope)


    /**
     * Only the header cell gets the item and the font scale. The content cell passes null.
     */
    private fun loadData(): List<ListItem> {
        trafficNews?.let {
            _liveData.value = it
            return listOf(
                ListItem.Text(
                    ViewType.ARTICLE_HEADER, this.trafficNews.title, this.trafficNews, getFontSize()
                ), ListItem.Text(
                    ViewType.Text, this.trafficNews.content, null
                )
            )
        } ?: run {
            return listOf()
        }
    }

    /**
     * Logs the page view under the location's locality and attaches the saved item, which may be
     * null.
     */
    fun googleAnalytics() {
        analytics.logEvent(
            "now_page_view", location.locality, data = trafficNews
        )
    }
}
