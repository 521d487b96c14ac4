/*
 * Process-wide holder of one Resources object; init must run before getString, getDisplayMetrics
 * or getResources return real values.
 */
package com.obmemex.ralvevik.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class SharedStrings {

    /**
     * The tag is the class name with Logger's NA_ prefix.
     */
    private static final String TAG = Logger.makeTag(SharedStrings.class.getSimpleName());

    private static SharedStrings sInstance;

    private final Resources mResources;

    private SharedStrings(Context context) {
        mResources = context.getResources();
    }

    public static void init(Context context) {
        // Each call replaces the instance and keeps the Resources of the latest context.
        sInstance = new SharedStrings(context);
    }

    public static String getString(int resId) {
        if (sInstance == null) {
            Logger.e(TAG,
                    "SharedStrings.getString cannot be called before GlobalApp has initialized");
            // Before init this logs and returns an empty string; getDisplayMetrics and
            // getResources return null instead.
            return "";
        }

        return sInstance.mResources.getString(resId);
    }

    public static DisplayMetrics getDisplayMetrics() {
        if (sInstance == null) {
            Logger.e(TAG,
                    "SharedStrings.getString cannot be called before GlobalApp has initialized");
            return null;
        }

        return sInstance.mResources.getDisplayMetrics();
    }

    public static Resources getResources() {
        return (sInstance == null) ? null : sInstance.mResources;
    }

}
