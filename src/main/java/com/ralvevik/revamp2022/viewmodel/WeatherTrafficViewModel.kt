/*
 * Exposes a paged list of weather and traffic items for the district held in districtData, or for
 * Location.hongKong when none has been set. WeatherTrafficPagingSource loads each page. Two
 * separator passes then add ad cells after the items whose extra is 4, 9, 14 or 19, and a traffic
 * header after the weather widget. A collector started in init sets locationData to true on each
 * LOCATION_CHANGED event. googleAnalytics reports the screen view with the current locality.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.WeatherTrafficPagingSource
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.Event
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.traffic.Location

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

class WeatherTrafficViewModel @Inject constructor(
    override val apiServiceWrapper: NewsServiceRepository,
    override val userSettings: UserSettings,
    override val eventManager: EventManager,
    private val analytics: Analytics
) : ListViewModel() {
    override val category = Category.TAB_TRAFFIC
    val screenName = "TrafficNewsListing"

    private val _districtData = MutableLiveData<Location>()
    val districtData: LiveData<Location> = _districtData

    private val _locationData = MutableLiveData<Boolean>()
    val locationData: LiveData<Boolean> = _locationData

    /**
     * The collector runs in viewModelScope, so it stops when the ViewModel is cleared. Here
     * locationData is only ever set to true and never reset.
     */
    init {
        viewModelScope.launch {
            eventManager.events.collect {
                if (it == Event.LOCATION_CHANGED) {
                    _locationData.value = true
                }
                Timber.d("eventManager.events : %s", it)
            }
        }
    }

    /**
     * The getter is read each time it is used, so the paging source, the analytics event and the
     * header text all see the district set most recently before they run.
     */
    val currentLocation: Location
        get() = _districtData.value ?: Location.hongKong

    fun updateDistrict(location: Location) {
        _districtData.value = location
    }

    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent("now_page_view", "weather_traffic", currentLocation.locality)
    }

    /**
     * Page size is 20 with a prefetch distance of 2. Pager calls the factory for each new paging
     * source, so a district set later takes effect only once a new source is created.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(PagingConfig(20, 2)) {
        WeatherTrafficPagingSource(apiServiceWrapper, currentLocation)
    }.flow.map { data ->
        // Ad cells after the items whose extra is 4, 9, 14 and 19
        data.insertSeparators { before: ListItem?, _ ->
            val extra = before?.extra ?: 0
            // A missing item gives an extra of 0, so no ad is added; for example, an item with
            // extra 9 gets the second ad cell after it.
            when (extra) {
                4 -> ListItem.Text(viewItem = ViewType.FirstCell, data = AdItem.TRAFFIC_FIRST)
                9 -> ListItem.Text(viewItem = ViewType.SecondCell, data = AdItem.TRAFFIC_SECOND)
                14 -> ListItem.Text(viewItem = ViewType.ThirdCell, data = AdItem.TRAFFIC_THIRD)
                19 -> ListItem.Text(
                    viewItem = ViewType.FourthCell,
                    data = AdItem.TRAFFIC_FOURTH
                )
                else -> null
            }
        // Traffic header for the current district right after the weather widget
        }.insertSeparators { before: ListItem?, _ ->
            if (before?.viewItem == ViewType.WeatherWidget) {
                // The header adds a fixed suffix to the current district's name.
                ListItem.Text(
                    viewItem = ViewType.TrafficHeader,
                    text = currentLocation.district + "交通消息",
                    data = "popularList"
                )
            } else null
        }
    }
}
