/*
 * A home-screen widget provider that only logs its lifecycle callbacks. onUpdate neither calls
 * super nor pushes any views, and WidgetProvider4x1 and WidgetProvider4x4 inherit all of this.
 */
package com.obmemex.ralvevik.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WidgetProvider extends AppWidgetProvider {
    private static final String LOG = "WidgetProvider";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.w(LOG, "onUpdate");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Log.w(LOG, "onDeleted");
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        Log.w(LOG, "onDisabled");
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        Log.w(LOG, "onEnabled");
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.w(LOG, "onReceive::" + intent.getAction());
        // super.onReceive routes the standard widget actions to the callbacks above.
        super.onReceive(context, intent);
    }
}
