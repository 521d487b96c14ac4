/*
 * Lets any number of open activities be closed together through one app-wide broadcast. Each
 * instance registers itself for the close action on the context passed to its constructor.
 * closeAll sends that action, and onReceive finishes the receiving context when it is an Activity.
 * Callers pair getInstance with destory; destory unregisters the receiver and only logs an error
 * if that fails, for example when called twice.
 */
package com.obmemex.ralvevik.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class AppBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "AppBroadcastReceiver";
    private Context context;
    private static final String ACTION_CLOSE_ALL = "com.obmemex.ralvevik.baseactivity.close";

    public static AppBroadcastReceiver getInstance(Context context) {
        return new AppBroadcastReceiver(context);
    }

    public static void closeAll(Context context) {
        Log.v(TAG, "close all activity");
        context.sendBroadcast(new Intent(ACTION_CLOSE_ALL));
    }

    public AppBroadcastReceiver(Context context) {
        this.context = context;
        // Registration happens here, so creating an instance is enough to subscribe that context.
        context.registerReceiver(this, new IntentFilter(ACTION_CLOSE_ALL));
    }

    public void destory() {
        try {
            Log.v(TAG, "unregisterReceiver =>" + this.context.getClass().getName());
            this.context.unregisterReceiver(this);
        } catch (Exception e) {
            Log.e(TAG, "-35 , destory :" + e.getMessage());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentActionStr = intent.getAction();
        // For a receiver registered at runtime, this context is the one it was registered on, so
        // each activity finishes only itself.
        if (ACTION_CLOSE_ALL.equals(intentActionStr) && (context instanceof Activity)) {
            Log.v(TAG, "-43 ,  close activity => " + context.getClass().getName());
            ((Activity) context).finish();
        }
    }
}
