/*
 * Owns one GoogleApiClient with the location and app indexing APIs, built and connected in
 * onCreate and disconnected in onDestroy. Bound clients reach it through LocalBinder.getInstance,
 * and the service stops itself when the app's task is removed. Connection results are only logged.
 */
package com.obmemex.ralvevik.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

public class GoogleClientService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {
    /**
     * The same binder instance is returned to every bind request.
     */
    private IBinder mBinder = new LocalBinder();
    private GoogleApiClient mGoogleApiClient;

    private static final String TAG = "GoogleClientService";

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.e(TAG, "-32 , onConnected :" +connectionHint);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG, "-44 , onConnectionFailed :"+connectionResult);
    }

    public class LocalBinder extends Binder {
        /**
         * Returns the shared client, which may still be connecting: connect() is asynchronous and
         * its completion is reported to onConnected.
         */
        public GoogleApiClient getInstance() {
            Log.e(TAG, "-20 , getInstance :"+4);
            return mGoogleApiClient;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The null check keeps one client per service instance; the system calls onCreate before
        // any onBind.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(AppIndex.API).build();
        }
        mGoogleApiClient.connect();
        Log.e(TAG, "-66 , onCreate :"+2);
    }

    /**
     * Stops the service when the app's task is swiped away.
     * */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e(TAG, "-84 , onTaskRemoved :"+1);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "-70 , onDestroy :"+1);
        // Disconnects before the superclass teardown; onCreate always sets the client, so it is
        // non-null here.
        mGoogleApiClient.disconnect();
        super.onDestroy();
    }
}
