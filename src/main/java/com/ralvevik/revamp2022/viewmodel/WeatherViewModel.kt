/*
 * Fetches current weather and a forecast from the news service repository and publishes them
 * through two LiveData fields for the screen to observe. Both network calls run on the IO
 * dispatcher inside viewModelScope, so they are cancelled with the ViewModel. Nothing loads until
 * loadData is called. The district comes from saved state, and location lookup is passed straight
 * to the location client.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.utils.LocationClient
import com.obmemex.ralvevik.model.traffic.Location
import com.obmemex.ralvevik.model.weather.WeatherForecast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherViewModel
@Inject
constructor(
    private val apiServiceWrapper: NewsServiceRepository,
    private val locationClient: LocationClient,
    stateHandle: SavedStateHandle
) : ViewModel() {
    // Only set when a fetch succeeds, so a failed reload keeps the last value shown.
    val localWeather = MutableLiveData<LocalWeather>()

    val forecastWeather = MutableLiveData<List<WeatherForecast>>()

    // Read once at construction; a missing argument falls back to Location.hongKong.
    val location = stateHandle.get<Location>("com.obmemex.ralvevik.DISTRICT") ?: Location.hongKong

    fun loadData() {
        viewModelScope.launch {
            getLocalWeather()?.let {
                localWeather.value = it
            }
            // Runs only after the current-weather call returns, because both calls are sequential
            // in one coroutine. A failed forecast posts an empty list rather than keeping the old
            // one.
            forecastWeather.value = getLocalWeatherForecast()
        }
    }

    private suspend fun getLocalWeather(): LocalWeather? =
        withContext(Dispatchers.IO) {
            apiServiceWrapper.getLocalWeather().getOrNull()
        }

    private suspend fun getLocalWeatherForecast(): List<WeatherForecast> =
        withContext(Dispatchers.IO) {
            apiServiceWrapper.getLocalWeatherForecast().getOrNull() ?: listOf()
        }

    fun getCustomLocation() = locationClient.getFilteredLocations()
}
