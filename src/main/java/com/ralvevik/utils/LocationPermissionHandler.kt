/*
 * Default methods let an implementer only supply the two callbacks. checkLocationPermission either
 * reports a grant at once or asks the system for fine location. The host must pass the system's
 * answer to requestPermissionsResult to get a callback.
 */
package com.ralvevik.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import timber.log.Timber

interface LocationPermissionHandler {

    fun onPermissionGranted()

    fun onPermissionDenied()

    fun checkLocationPermission(activity: Activity, requestCode: Int) {
        Timber.d("checkLocationPermission : %s", activity.isLocationGranted())
        if (activity.isLocationGranted()) {
            onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
        }
    }

    /**
     * requestCode and permissions are ignored. An empty grantResults, as after a dismissed dialog,
     * counts as denied.
     */
    fun requestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Timber.d("checkLocationPermission : %s", grantResults)

        (if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            onPermissionDenied()
        } else {
            onPermissionGranted()
        })
    }
}
