/*
 * Looks up the device's last known location through the fused location client, turns it into one
 * postal address with the geocoder, and publishes both through LiveData for observers.
 * fetchLocation is the asynchronous path: the location task completes, geocoding runs on a new
 * thread, and both results are posted back. getStreetName is a separate synchronous lookup that
 * only logs what it finds.
 */
package com.ralvevik.utils

import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import java.io.IOException
import kotlin.concurrent.thread

@Singleton
class LocationRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val sharedPreferences: SharedPreferences,private val fusedLocationClient: FusedLocationProviderClient, private val geocoder: Geocoder) {

    init {

        Timber.d("fetchLocation : %s", fusedLocationClient )
    }


    private val _location = MutableLiveData<Location>()
    val location: LiveData<Location> = _location
    private val _address = MutableLiveData<Address>()
    val address: LiveData<Address> = _address

    fun fetchLocation() {
        // The success listener moves the blocking geocoder lookup onto a new thread before posting
        // any results.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                thread {
                // Fall back to fixed coordinates when no last location is known
                val address = try {
                    // The address is null in three cases: the result list is null or empty, no
                    // entry has a non-null subAdminArea, or the lookup throws an IOException,
                    // which is logged.
                    geocoder.getFromLocation(location?.latitude ?: 22.331, location?.longitude ?: 114.226,10)?.apply {
                    forEach { a ->
                        Timber.d("fetchLocation : %s => %s", a, fusedLocationClient)

                    }

                }?.firstOrNull {
                    it.subAdminArea != null
                }
                } catch (e: IOException) {
                    Timber.e(e, "fetchLocation: %s", e.message)
                    null
                }
                Timber.e("fetchLocation: %s", address)
                // The address is posted before the location, and both use postValue because the
                // geocoder runs on a background thread. The location can be null even when
                // the address came from the fallback coordinates.
                _address.postValue(address)
                _location.postValue(location)
                }
            }
            .addOnFailureListener { e ->
                Timber.e(e, "-29, fetchLocation: %s", e.message )

                // Task listeners added without an executor run on the main thread, so setValue is
                // allowed here. The address LiveData is not touched and keeps its previous value
                // on failure.
                _location.value =null
            }
    }

    /**
     * Runs the geocoder on the caller's thread and returns nothing. Each value comes from the
     * first address that meets its own filter, so the values can come from different entries:
     * postalCode holds adminArea, and city lists every non-null subAdminArea.
     */
    fun getStreetName(location: Location) {
        // Get the address of the location
        val addresses = geocoder.getFromLocation(location.latitude, location.longitude,10)

        // Get the street name from the address
        val streetName = addresses?.firstOrNull {
            it.adminArea != null&& it.thoroughfare!=null
        }?.thoroughfare
        val state = addresses?.firstOrNull {
            it.subAdminArea != null&& it.featureName!=null
        }?.subAdminArea
        val postalCode = addresses?.firstOrNull { it.adminArea != null&& it.subAdminArea!=null }?.adminArea
        val city = addresses?.filter { it.subAdminArea != null }?.map { it.subAdminArea}

        Timber.d("checkLocationPermission: %s/%s/%s/%s", streetName, state, postalCode,city)
    }

}
