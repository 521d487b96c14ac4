/*
 * Finds the user's current address within Hong Kong and reports it to an OnLocationListener.
 * requestLocation checks a custom-location setting, the fine-location permission and whether the
 * GPS provider is enabled. It then either uses a recent cached network fix, or requests network
 * updates, starts a ten-second timeout and connects a Play services client for fused updates. Each
 * network fix goes to queryAddress, which stops the updates and the timer, rejects fixes outside a
 * bounding box and reverse-geocodes the rest. The outcome is an Address or an error code with a
 * message, and it goes to the listener from the latest request.
 */
package com.obmemex.ralvevik.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.ralvevik.AppConstants;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.model.traffic.District;

import java.util.Date;
import java.util.List;

public class LocationHelper {

    private static final String TAG = "LocationHelper";

    /**
     * Ten minutes, that is 600000 ms; used only by shouldAcceptLocation together with the 300 m
     * accuracy limit.
     */
    private static final int ACCEPTED_LOCATION_AGE_MILLIS = 1000 * 60 * 10;
    private static final int ACCEPTED_LOCATION_ACCURACY_METERS = 300;

    /**
     * ERROR_SYSTEM covers setting, permission, timeout and lookup failures; ERROR_USER covers GPS
     * being off and fixes outside Hong Kong.
     */
    private static final int ERROR_SYSTEM = 1;
    private static final int ERROR_USER = 2;
    private static final long FIND_LOCATION_TIME_OUT_MILLIS = 8000;

    private LocationManager mLocationManager;
    private LocationRequestTimeOut mLocationRequestTimeOut;
    /**
     * Replaced on every requestLocation call; the timer and the network callbacks report to
     * whichever listener was set last.
     */
    private OnLocationListener listener;

    private Context context;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Only logs the first fused fix and then unregisters itself, so fused results never reach
     * queryAddress.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged: FusedLocationApi =" + location);

            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    };

    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnected(Bundle bundle) {
            // High accuracy, with updates every 100 s and at most every 50 s.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(100000);
            locationRequest.setFastestInterval(50000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            Log.e(TAG, "init: " + lastLocation);
            // Checked again here because this callback runs later, after connect(), and the
            // permission may have changed since then.
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, locationListener);
                Log.e(TAG, "init: 2");
            }
        }

        @Override
        public void onConnectionSuspended(int i) {

        }
    };

    @SuppressLint("MissingPermission")
    public LocationHelper(Context context) {
        this.context = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mLocationRequestTimeOut = new LocationRequestTimeOut();

        // Built here but connected only on the path of requestLocation that does not use a cached
        // fix.
        mGoogleApiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(connectionCallbacks)
                .addApi(LocationServices.API)
                .build();

    }

    @SuppressLint("MissingPermission")
    public void requestLocation(OnLocationListener listener) {
        this.listener = listener;

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);

        // If the user's custom locations do not include the GPS district, an error is reported and
        // no lookup starts.
        if (!Settings.getInstance().getCustomLocation().contains(District.GPS())) {
            listener.onError(ERROR_SYSTEM, "設定未開");
            return;
        }

        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
            listener.onError(ERROR_SYSTEM, "app未授權");
            return;
        }

        // The GPS provider must be enabled, but the fix that is read and requested comes from the
        // network provider.
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Example: a cached fix 4 minutes old gives 240000 ms, which is not over 300000, so it
            // goes straight to queryAddress with no updates and no timer.
            if (location != null && !isExpired(location.getTime())) {
                float accuracy = location.getAccuracy();
                long time = location.getTime();
                Log.v(TAG, "-81 , fromCache :" + new Date(time).toString() + "," + accuracy);
                queryAddress(location);
            } else {
                Log.e(TAG, "-76 , requestLocationUpdates" + LocationManager.NETWORK_PROVIDER);


                // A minimum time of 0 and a minimum distance of 0 deliver every network fix until
                // removeUpdates runs.
                mLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 0L, 0.0F, networkLocationListener);

                // If queryAddress has not run within 10 s, onFinish reports an error.
                mLocationRequestTimeOut.start();

                mGoogleApiClient.connect();
            }

        } else {
            listener.onError(ERROR_USER, "GPS 未開");
        }
    }

    /**
     * True only when the fix is more than 300000 ms (5 minutes) old; a fix exactly 5 minutes old
     * still counts as fresh.
     */
    private boolean isExpired(long locationTime) {
        return System.currentTimeMillis() - locationTime > 300000L;
    }

    /**
     * Called for a cached fix and for each network update. Each path calls removeUpdates before
     * reporting, so the timer cannot report a second result.
     */
    private void queryAddress(Location location) {
        // Out-of-area fixes stop network updates and the timeout before the error is reported.
        if (!isHongKong(location)) {
            removeUpdates();
            listener.onError(ERROR_USER, "天氣交通消息不適用於香港以外地區，不便之處，敬請原諒！");
            return;
        }

        removeUpdates();
        Address validAddress = null;
        try {
            Log.d(TAG, "-113 , queryAddress :" + 1);
            Geocoder geocoder = new Geocoder(context, AppConstants.DEFAULT_LOCALE);
            // Asks for up to five candidate addresses in AppConstants.DEFAULT_LOCALE. The first
            // address that has a locality is used.
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
            // An empty list is reported as an unknown location, since the timeout has already
            // been cancelled above.
            if (addressList.size() > 0) {
                for (Address address : addressList) {
                    Log.v(TAG, "-118 , queryAddress :" + address);
                    // An address qualifies whenever getLocality() is non-null; the sub-admin area
                    // does not change the result.
                    if ((address.getSubAdminArea() != null && address.getLocality() != null) || address.getLocality() != null) {
                        validAddress = address;
                        break;
                    }
                }

                if (validAddress == null) {
                    Log.e(TAG, "-95 , address not found");
                    listener.onError(ERROR_SYSTEM, "未知位置");
                    return;
                }
                Log.e(TAG, "-98 , queryAddress :" + validAddress);
                listener.onLocationChanged(validAddress);
            } else {
                listener.onError(ERROR_SYSTEM, "未知位置");
            }
        } catch (Exception ex) {
            Log.e(TAG, "-117 , queryAddress :" + ex.getMessage());
            // Geocoder failures, such as an IOException, reach the listener as ERROR_SYSTEM with
            // the exception's message.
            listener.onError(ERROR_SYSTEM, ex.getMessage());
        }
    }

    private void removeUpdates() {
        Log.e(TAG, "removeUpdates: 1");
        if (networkLocationListener != null) {
            mLocationManager.removeUpdates(networkLocationListener);
        }
        // Cancelling stops onFinish from reporting a timeout after a result has already been
        // delivered.
        mLocationRequestTimeOut.cancel();
    }

    /**
     * Sends every network fix to queryAddress; the status and provider callbacks only log.
     */
    private android.location.LocationListener networkLocationListener = new android.location.LocationListener() {
        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged: " + location);
            queryAddress(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged: " + provider);
        }

        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled: " + provider);
        }

        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled: " + provider);
        }
    };

    /**
     * Runs for 10000 ms in total. The 1000 ms ticks do nothing, and onFinish stops updates and
     * reports ERROR_SYSTEM if a listener is set.
     */
    private class LocationRequestTimeOut extends CountDownTimer {

        LocationRequestTimeOut() {
            super(10000L, 1000L);
        }

        @Override
        public void onFinish() {
            Log.e(TAG, "-202 , onFinish :" + 1);
            removeUpdates();
            if (listener != null) {
                listener.onError(ERROR_SYSTEM, "找不到目前位置");
            }
        }

        @Override
        public void onTick(long l) {

        }
    }

    /**
     * Receives either the address that was found or an error code (ERROR_SYSTEM or ERROR_USER)
     * with a message.
     */
    public interface OnLocationListener {
        void onLocationChanged(Address address);

        void onError(int errorCode, String message);
    }

    /**
     * Example: a fix 9 minutes old with 250 m accuracy is accepted. One 11 minutes old (660000 ms,
     * over 600000) or with 301 m accuracy is rejected, and null is rejected.
     */
    public boolean shouldAcceptLocation(Location location) {
        if (location == null)
            return false;
        return System.currentTimeMillis() - location.getTime() <= ACCEPTED_LOCATION_AGE_MILLIS &&
                location.getAccuracy() <= ACCEPTED_LOCATION_ACCURACY_METERS;
    }

    /**
     * The edges are inclusive: latitude 22.1420 to 22.6810 and longitude 113.7930 to 114.4540. For
     * example, 22.30, 114.17 is inside, while 22.70 in latitude is outside.
     */
    private boolean isHongKong(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Rough bounding box around Hong Kong
        return !(latitude > 22.6810 || longitude < 113.7930 || latitude < 22.1420 || longitude > 114.4540);
    }
}
