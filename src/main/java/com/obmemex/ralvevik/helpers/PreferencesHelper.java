/*
 * Thin wrapper over the app's default SharedPreferences, plus the context for resource lookups.
 * Writes use apply(), so they reach memory at once and disk in the background; reads fall back to
 * false, null or -1 unless a default is passed. Objects given to putString(String, Object) are
 * stored as JSON by GsonParser, and getList reads such a JSON array back. getInstance builds a new
 * helper on each call rather than caching one.
 */
package com.obmemex.ralvevik.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obmemex.ralvevik.utils.GsonParser;

import java.util.List;
import java.util.Map;

public class PreferencesHelper {

    protected static final String PREFS_KEY_BUILD_NUMBER = "buildNumber";

    protected static final String PREFS_KEY_UUID = "deviceId";

    protected static final String PREFS_KEY_REGISTRATION_ID = "registrationId";

    protected static final String PREFS_KEY_ENDPOINTARN = "endpointArn";

    protected static final String PREFS_KEY_CUSTOM_LOCATION = "customLocation";

    protected static final String PREFS_KEY_APP_CONFIG = "newsappConfig";

    protected static final String PREFS_READ_NEWSLIST = "readNews2017";

    protected static final String PREFS_SEARCH_HISTORY = "searchHistory";

    protected static final String PREFS_USERS_TAGS = "userNewsTags";

    protected static final String PREFS_SHOW_USERTAGS = "showUserTags";

    protected static final String PREFS_USER_GUIDE = "guide202203";

    protected static final String PREFS_FIRST_TOOLTIPS = "tips201805";

    protected static final String PREFS_SECOND_TOOLTIPS = "tips201702";

    protected static final String PREFS_THIRD_TOOLTIPS = "tips201706";

    protected static final String PREFS_FONT_SIZE_SCALE = "fontSizeScale";

    protected static final String PREFS_AUTOPLAY_MODE = "pref_autoplay_mode";

    protected static final String PREFS_PUSH_MESSAGE = "pushMessage";

    protected static final String PREFS_BLOCKED_LIST = "blocklist";

    protected static final String PREFS_STREAM_TYPE = "stream_type2017";

    private static final String TAG = "PreferencesHelper";

    private Context mContext;

    private SharedPreferences mPrefs;

    public static PreferencesHelper getInstance(Context context) {
        return new PreferencesHelper(context);
    }

    public PreferencesHelper(Context context) {
        this.mContext = context;
        // Every instance reads the same default preferences for the app, so helpers created
        // separately see one another's writes.
        this.mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public float getDimension(int resId) {
        return mContext.getResources().getDimension(resId);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Builds one key=value line per stored entry, using each value's toString, in the map's
     * iteration order; the read-news list is left out, so {fontSizeScale=2, readNews2017=...}
     * yields "fontSizeScale=2\n".
     */
    public String getAll() {
        String string = "";
        Map<String, ?> stringMap = mPrefs.getAll();
        for (Map.Entry<String, ?> entry : stringMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (!PREFS_READ_NEWSLIST.equals(key)) {
                string += String.format("%s=%s\n", key, value);
            }
        }
        return string;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Throws ClassCastException if the key holds a non-boolean value; the same holds for the other
     * typed getters.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    /**
     * Picked for non-String arguments only; a String binds to the overload below and is stored as
     * is, not as a quoted JSON string.
     */
    public void putString(String key, Object value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(key, GsonParser.toJson(value));
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        // With -1 as default, a stored -1 can't be told apart from a missing key.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return mPrefs.getInt(key, defaultValue);
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        // A missing key reads as an empty JSON array, giving an empty list rather than null.
        return GsonParser.fromList(getString(key, "[]"), clazz, true);
    }

}
