/*
 * Builder that collects string parameters and logs one app event through the SDK's
 * AppEventsLogger: with() creates the builder, add() gathers pairs and send() logs the named
 * event.
 */
package com.obmemex.ralvevik.helpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

/**
 * @function 记录fb触发事件
 */

public class FaceBookLogger {
    private static final String TAG = "FaceBookLogger";


    public static Builder with(final Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        private Bundle bundle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder add(String key , String value) {
            // The bundle is created on the first add, and a repeated key overwrites the earlier
            // value.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString(key , value);

            return this;
        }

        public void send(String eventName) {
            AppEventsLogger logger = AppEventsLogger.newLogger(this.context);
            // Without any add() the bundle stays null, and the event is logged with no parameters.
            if (bundle != null) {
                logger.logEvent(eventName, bundle);
            } else {
                logger.logEvent(eventName);
            }

            Log.e(TAG, "-62 , logEvent :" + eventName + "," + bundle);
        }



    }


}
