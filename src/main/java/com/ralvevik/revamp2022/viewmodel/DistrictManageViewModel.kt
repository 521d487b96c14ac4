/*
 * Builds the region list for the district management screen and saves the user's chosen locations.
 * loadData combines the custom locations from LocationClient, grouped as "GPS", with regions
 * fetched from NewsServiceRepository, and publishes the result through liveData. updateList stores
 * new locations and then emits LOCATION_CHANGED through EventManager.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.utils.Event
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.LocationClient
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.model.traffic.Location
import com.obmemex.ralvevik.model.traffic.RegionItem

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class DistrictManageViewModel @Inject constructor(
    application: Application,
    val apiServiceWrapper: NewsServiceRepository,
    val userSettings: UserSettings,
    val eventManager: EventManager,
    private val locationClient: LocationClient
) : AndroidViewModel(application) {
    private val _liveData = MutableLiveData<List<RegionItem>>()
    val liveData: LiveData<List<RegionItem>> = _liveData

    fun isGranted(): Boolean {
        return locationClient.isLocationGranted
    }

    fun loadData() {
        viewModelScope.launch {
            val list = locationClient.getCustomLocation()
            // The custom locations are wrapped in one RegionItem so the screen can show them as a
            // group of their own.
            val item = RegionItem("GPS").apply { items.addAll(list) }
            val result = apiServiceWrapper.getTrafficLocation()
            // If the fetch fails, the result is an empty list, so only the "GPS" group is
            // published.
            val items = result.getOrNull() ?: emptyList()
            val regions = arrayListOf<RegionItem>()

            // A location is checked unless it is already among the custom locations
            items.forEach { item ->
                item.items.forEach {
                    // Matching uses Location equality through contains, so a fetched location
                    // equal to a custom one ends up with isChecked false.
                    it.isChecked = !list.contains(it)
                }
                regions.add(item)
            }

            // The "GPS" group always comes first, followed by the fetched regions in repository
            // order.
            _liveData.value = listOf(item) + regions
        }
    }

    fun updateList(items: List<Location>) {
        Timber.d("updateList: %s", items)
        viewModelScope.launch {
            locationClient.updateLocation(items)
            // The event is emitted only after updateLocation returns, so listeners see the saved
            // locations.
            eventManager.emitEvent(Event.LOCATION_CHANGED)
        }
    }

    /**
     * This is a suspend function, so callers must invoke it from a coroutine.
     */
    suspend fun isHongKong(): Boolean {
        return locationClient.isHongKong()
    }
}
