/*
 * Base service whose creation calls the subclass's loadData and logs creation and destruction; it
 * asks to be restarted as sticky and offers no binder.
 */
package com.obmemex.ralvevik.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class ChannelEPGService extends Service {

    protected static final String TAG = "ChannelEPGService";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate==" + getClass().getSimpleName());
        // loadData runs synchronously inside onCreate on the main thread, so long work there
        // delays service startup.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy==" + getClass().getSimpleName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void loadData();
}
