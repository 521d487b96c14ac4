/*
 * Requests the device location once when the view model is created and publishes it as LatLng
 * LiveData. Init builds a high-accuracy request and registers a callback that writes results into
 * _location. onCleared removes that callback so the client stops delivering.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

class LocationViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    
    private val fusedLocationClient: FusedLocationProviderClient
    private val locationRequest: LocationRequest
    private var locationCallback: LocationCallback? = null
    
    private val _location = MutableLiveData<LatLng>()
    val location: LiveData<LatLng> get() = _location
    
    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(application)
        // A 10000 ms interval with setMaxUpdates(1) means at most one location is delivered, after
        // which the request ends by itself.
        locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 10000).apply {
            setIntervalMillis(10000)
            setMaxUpdates(1)
        }.build()
        // Runs from init, so location permission must already be granted before construction, or
        // the request fails.
        startLocationUpdates()
    }
    
    private fun startLocationUpdates() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // If a result carries several locations, each overwrites the last and observers
                // may only see the final one.
                for (location in locationResult.locations) {
                    _location.value = LatLng(location.latitude, location.longitude)
                }
            }
        }
        // A null looper delivers callbacks on the registering thread's looper, which setValue
        // needs because it only works on the main thread.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback!!,
            null
        )
    }
    
    override fun onCleared() {
        super.onCleared()
        stopLocationUpdates()
    }
    
    private fun stopLocationUpdates() {
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
    }
    
}
