/*
 * Reads a district from saved state, falling back to Location.hongKong, then serves a paged
 * ListItem stream from WeatherPagingSource for that district and loads local weather once into
 * liveData when created. googleAnalytics logs a page view tagged with the district locality.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.WeatherPagingSource
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.UserSettings
import com.ralvevik.utils.yyyyMMdd
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.traffic.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class WeatherDetailsViewModel @Inject constructor(
    override val apiServiceWrapper: NewsServiceRepository,
    override val userSettings: UserSettings,
    override val eventManager: EventManager,
    private val analytics: Analytics,
    stateHandle: SavedStateHandle,
) : ListViewModel(), LocationFactory {
    val district = stateHandle.get<Location>("com.obmemex.ralvevik.DISTRICT") ?: Location.hongKong
    override val category = Category.NEWS_LOCAL
    private val _liveData = MutableLiveData<LocalWeather>()
    val liveData: LiveData<LocalWeather> = _liveData

    /**
     * Pages of 20 with a prefetch distance of 2; the factory builds a new source on each refresh
     * because Paging cannot reuse an invalidated one, and cachedIn keeps loaded pages alive for
     * new collectors until the scope is cleared.
     */
    val pagingData: Flow<PagingData<ListItem>> =
        Pager(
            PagingConfig(20, 2),
            pagingSourceFactory = {
                WeatherPagingSource(
                    apiServiceWrapper,
                    district
                )
            }
        ).flow.cachedIn(viewModelScope)

    init {
        // Runs on the main dispatcher, so the LiveData value can be set directly; on failure the
        // error is only logged and liveData keeps no value.
        viewModelScope.launch {
            apiServiceWrapper.getLocalWeather()
                .onSuccess {
                    _liveData.value = it
                }.onFailure {
                    Timber.e(it, ", %s", it.message)
                }
        }
    }

    fun googleAnalytics() {
        analytics.logEvent(
            "now_page_view",
            "weather_traffic",
            district.locality,
            data = "weather_alert_${yyyyMMdd}"
        )
    }
}
