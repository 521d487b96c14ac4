/*
 * A service with no work of its own: getIntent builds an explicit intent that targets it, and
 * onBind returns null, so binding yields no interface.
 */
package com.obmemex.ralvevik.appwidget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class WidgetUpdateService extends Service {
    public static Intent getIntent(Context context) {
        return new Intent(context, WidgetUpdateService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
