/*
 * Resolves the device's last known position to a named place and writes it into the saved location
 * list. updateLocation drives the flow. getLocation asks fetchLastLocation for coordinates from
 * the fused provider on the main thread, then has fetchAddress reverse-geocode them on the IO
 * dispatcher. The result is copied into the leading GPS entry before the list is written back to
 * shared preferences.
 */
package com.ralvevik.utils

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.ralvevik.revamp2022.model.Coordinates
import com.obmemex.ralvevik.model.traffic.Location
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class LocationClient(
    private val applicationContext: Context,
    private val sharedPreferences: SharedPreferences,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val geocoder: Geocoder,
) {

    val isLocationGranted: Boolean
        get() = EasyPermissions.hasPermissions(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * fetchLastLocation falls back to fixed coordinates, so this still returns a value with no
     * known position, but it throws when the provider fails.
     */
    suspend fun isHongKong(): Boolean = fetchLastLocation().isHongKong

    suspend fun updateLocation(
        items: List<Location>? = null,
    ) {
        // When permission is missing or the position fails isHongKong, this is plain Location.GPS,
        // so the GPS entry gets Location.GPS's own locality and district.
        val location : Location=  getLocation()
        val locations = (items ?: sharedPreferences.getCustomLocation()).toMutableList()
        // Only index 0 is updated, and only when it equals Location.GPS; a GPS entry elsewhere in
        // the list keeps its old names.
        locations.firstOrNull()?.let { actualLocation ->
            if(actualLocation == Location.GPS)
                locations[0] = actualLocation.copy(locality = location.locality, district = location.district)
        }
        Timber.v("updateLocation : isGranted=%s, %s", isLocationGranted, locations)
        sharedPreferences.setCustomLocation(locations)
    }

    /**
     * Because && binds tighter than ||, every non-GPS entry is kept, while a GPS entry is kept
     * only when it is checked and permission is granted.
     */
    fun getFilteredLocations(): List<Location> =
        sharedPreferences.getCustomLocation().filter { it.isGPS && it.isChecked && isLocationGranted || !it.isGPS }

    fun getCustomLocation(): List<Location> {
        val list = sharedPreferences.getCustomLocation()
        // Only the first checked GPS entry is changed, in the returned list only: it is unchecked
        // when permission is missing, and nothing is saved back.
        list.find { it.isGPS && it.isChecked }?.apply {
            isChecked = isLocationGranted
        }
        return list
    }

    private suspend fun getLocation(): Location {
        if (!isLocationGranted) return Location.GPS
        val loc = fetchLastLocation()
        if (!loc.isHongKong) return Location.GPS
        val address = fetchAddress(loc)
        return Location.GPS.copy(locality = address.featureName, district = address.subAdminArea)
    }

    /**
     * The geocoder call blocks, hence IO; a null result or any exception becomes an empty list.
     */
    private suspend fun fetchAddress(coordinates: Coordinates): Address = withContext(Dispatchers.IO)  {
        val addresses = try {
            geocoder.getFromLocation(coordinates.latitude, coordinates.longitude, 10) ?: listOf()
        } catch (e: Exception) {
            Timber.e(e, "-73 , fetchAddress : %s", e.message)
            listOf<Address>()
        }
        addresses.forEach { Timber.d("fetchAddress : %s", it) }
        // Use the first address with a sub-admin area, named after the entry before it (or "香港" if it is the first)
        addresses.indexOfFirst { it.subAdminArea != null }.let { index ->
            return@withContext if (index >= 0) {
                // For addresses [A, B with subAdminArea set], index is 1, so B is returned with
                // A's featureName.
                addresses[index].also {
                    it.featureName = if (index > 0) addresses[index - 1].featureName else "香港"
                }
            } else Address(Locale.TRADITIONAL_CHINESE).also {
                it.featureName = "香港"
                it.subAdminArea = "香港"
            }
        }
    }

    suspend fun fetchLastLocation() : Coordinates = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            fusedLocationClient.lastLocation.addOnSuccessListener { location: android.location.Location? ->
                // Falls back to fixed coordinates when no last location is known
                continuation.resume(Coordinates(location?.latitude ?: 22.331, location?.longitude ?: 114.226))
            }.addOnFailureListener { e ->
                Timber.e(e, "-84, fetchLastLocation: %s", e.message)
                // Ends the suspension with e as the cancellation cause instead of resuming with
                // coordinates.
                continuation.cancel(e)
            }
        }
    }
}
