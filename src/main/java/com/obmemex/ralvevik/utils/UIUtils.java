package com.obmemex.ralvevik.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.ralvevik.AppConstants;

public class UIUtils {
    /**
     * The activity's base context with the app's own locale, so its resources read in the app's
     * language whatever the device's language is.
     */
    public static Context getBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(AppConstants.DEFAULT_LOCALE);
        return newBase.createConfigurationContext(configuration);
    }
}
