/*
 * Keeps the GPS entry of the stored custom location list labelled with a place name taken from the
 * device position; it also calls FirebaseInstanceId.updateToken on create and reports a view
 * Action to Firebase App Indexing from start to stop. On resume, the GPS entry is dropped if
 * fine-location permission is missing, and startLocationUpdates then tries the last known
 * location. If that fails, it asks for one live fix through requestLocationUpdate. Both paths end
 * in getFromLocation, which reverse-geocodes through getAddress off the main thread and writes the
 * text back into Settings. mLocationCallback is the state shared by the live request and onPause.
 */
package com.obmemex.ralvevik.view.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.builders.Actions
import com.ralvevik.utils.FirebaseInstanceId
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.model.traffic.District
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class GoogleClientActivity: AppCompatActivity() {
    private val mFusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }
    /**
     * Callback of the single pending live request, kept so a new request can replace it and
     * onPause can cancel it; null when none is pending.
     */
    private var mLocationCallback: LocationCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseInstanceId.updateToken(this)
    }

    override fun onResume() {
        super.onResume()
        val location = Settings.getInstance().customLocation
        // Without permission, the entry equal to District.GPS() is removed and the list saved
        // back, so startLocationUpdates returns at its first check.
        if (!checkSelfPermission(baseContext)) {
            location.remove(District.GPS())
            Settings.getInstance().customLocation = location
        }
        startLocationUpdates()
    }

    override fun onPause() {
        // Cancels any pending live request so no fix arrives while paused.
        mLocationCallback?.let { mFusedLocationClient.removeLocationUpdates(it) }
        mLocationCallback = null
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // start here and end in onStop both use the Action from getAction, so each start is paired
        // with an end.
        FirebaseUserActions.getInstance(this).start(getAction())
    }

    override fun onStop() {
        FirebaseUserActions.getInstance(this).end(getAction())
        super.onStop()
    }

    private fun getAction(): Action {
        return Actions.newView("Now 新聞", "https://news.ralvolin.com/home")
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (!Settings.getInstance().customLocation.contains(District.GPS())) {
            Timber.d("-89, startLocationUpdates: %s", Settings.getInstance().customLocation)
            return
        }
        if (!checkSelfPermission(baseContext)) {
            Timber.d("-95, startLocationUpdates: %s", "User has denied location permission")
            return
        }
        Timber.d("-102, startLocationUpdates: %s", 111)
        // A failed lookup and a null last location (no recent fix) both fall back to
        // requestLocationUpdate.
        mFusedLocationClient.lastLocation.addOnFailureListener { e ->
            Timber.e(e,"-107, startLocationUpdates: %s", e.message)
            requestLocationUpdate()
        }.addOnSuccessListener {
            Timber.d("-110, startLocationUpdates: %s", it)
            if (it != null) {
                getFromLocation(it)
            } else {
                requestLocationUpdate()
            }
        }
    }

    // to prevent return null value
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate() {
        // The last-location lookup finishes asynchronously and may complete after onPause; this
        // check stops a request being registered that onPause would no longer cancel.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        if (!checkSelfPermission(baseContext)) {
            Timber.d("-121, requestLocationUpdate: %s", 111)
            return
        }
        Timber.e("-124, requestLocationUpdate: %s", 222)
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // Drops any earlier callback so at most one request is active.
        mLocationCallback?.let { mFusedLocationClient.removeLocationUpdates(it) }
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                Timber.d("-127, onLocationResult: %s", result.lastLocation)
                getFromLocation(result.lastLocation)
                // Unregisters after the first result, making this a one-shot fix, so the interval
                // settings only matter until it arrives.
                mFusedLocationClient.removeLocationUpdates(this)
                Timber.e("-152, onLocationResult: %s", result)
            }
        }
        mLocationCallback = callback
        mFusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
    }

    private fun checkSelfPermission(context: Context?): Boolean {
        return EasyPermissions.hasPermissions(context!!, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun getFromLocation(location: Location?) {
        lifecycleScope.launch {

            // A null location uses fixed default coordinates, and a null address uses fixed
            // default text, so the GPS entries always get some text.
            val latitude = location?.latitude ?: 22.331
            val longitude = location?.longitude ?: 114.226
            val text = getAddress(latitude, longitude) ?: "香港"
            Timber.e("-216, getFromLocation: %s == %s", 1, text)

            val myLocation = Settings.getInstance().customLocation
            // Every GPS entry gets the same text as both locality and district; the list is then
            // assigned back so Settings stores the change.
            myLocation.filter { it.isGPS }.forEach {
                it.locality = text
                it.district = text
            }
            Settings.getInstance().customLocation = myLocation
        }
    }

    suspend fun getAddress(latitude: Double, location: Double): String? {
        return withContext(Dispatchers.IO) {
            try {
                // Runs on Dispatchers.IO and asks for up to 10 addresses; a null list becomes
                // empty, so every lookup below yields null.
                val addresses = Geocoder(baseContext, Locale.TRADITIONAL_CHINESE).getFromLocation(latitude, location, 10) ?: emptyList()
                addresses.forEach { Timber.d("-157, getAddress: %s", it) }

                // Preference order is a thoroughfare, then a subAdminArea, then an adminArea, each
                // from the first address passing its own check. Example: a single address with
                // adminArea and subAdminArea but no thoroughfare or featureName fails the first
                // two checks and returns its adminArea.
                val location1 = addresses.firstOrNull { it.adminArea != null && it.thoroughfare != null }?.thoroughfare
                val location2 = addresses.firstOrNull { it.subAdminArea != null && it.featureName != null }?.subAdminArea
                val location3 = addresses.firstOrNull { it.adminArea != null && it.subAdminArea != null }?.adminArea
                Timber.d("-164, getAddress: %s/%s/%s", location1, location2, location3)

                location1 ?: (location2 ?: (location3))
            } catch (e: IOException) {
                // An I/O failure returns null instead of throwing, so getFromLocation uses its
                // default text.
                Timber.e(e, "-250, getFromLocation: %s", e.message)
                null
            }
        }
    }

}
