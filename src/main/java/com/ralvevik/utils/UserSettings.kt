/*
 * Wraps the default SharedPreferences with typed getters and a generic setValue, and exposes app
 * settings built on them: the saved location list, user guide flag, autoplay rules,
 * picture-in-picture flag and font size scale. Each property reads preferences on every access
 * rather than caching, so a write through setValue is seen by the next read.
 */
package com.ralvevik.utils

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.obmemex.ralvevik.model.traffic.Location

class UserSettings(val applicationContext: Context) {

    private val sharePref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    companion object {
        private const val PREFS_SEARCH_HISTORY = "searchHistory"
        private const val PREFS_FIRST_TOOLTIPS = "tips201805"
        private const val PREFS_SECOND_TOOLTIPS = "tips201702"
        private const val PREFS_THIRD_TOOLTIPS = "tips201706"
        private const val PREFS_BLOCKED_LIST = "blocklist"
        private const val PREFS_SHOW_USERTAGS = "showUserTags"
        private const val PREFS_USERS_TAGS = "userNewsTags"
        private const val PREFS_KEY_REGISTRATION_ID = "registrationId"
        private const val PREFS_KEY_END_POINT_ARN = "endpointArn"
        private const val PREFS_KEY_ENDPOINTARN = "endpointArn"
        private const val PREFS_PUSH_MESSAGE = "pushMessage"
        private const val PREFS_READ_NEWSLIST = "readNews2017"
        private const val PREFS_KEY_CUSTOM_LOCATION = "customLocation"
        private const val PREFS_KEY_UUID = "deviceId"
        private const val PREFS_KEY_APP_CONFIG = "newsappConfig"
        private const val PREFS_KEY_BUILD_NUMBER = "buildNumber"
        private const val PREFS_STREAM_TYPE = "stream_type2017"
        private const val PREFS_USER_GUIDE = "guide202203"
        private const val PREFS_AUTOPLAY_MODE = "pref_autoplay_mode"
        private const val PREFS_FONT_SIZE_SCALE = "fontSizeScale"
    }

    /**
     * The getter never reads the backing field; it parses the stored JSON each time, so the
     * setter's field assignment does not change what is returned.
     */
    var customLocation: List<Location> = emptyList()
        get() {
            return try {
                // When nothing is stored, the default is the JSON of an empty list, which parses
                // to an empty list and then gets the two fixed entries.
                val list: List<Location> = sharePref.getString(
                    PREFS_KEY_CUSTOM_LOCATION,
                    Gson().toJson(emptyList<Location>())
                )?.let {
                    val parsed: List<Location> = Gson().fromJson(
                        it,
                        LocationListTypeToken().type
                    )
                    parsed
                }
                    ?: emptyList()
                // Hong Kong and GPS are always kept at the front of the list
                list.toMutableList().apply {
                    // Each missing entry is inserted at index 0, so if both are missing hongKong
                    // goes in first and GPS then lands in front of it: [GPS, hongKong, ...saved].
                    // An entry already present keeps its saved position.
                    listOf(Location.hongKong, Location.GPS).forEach {
                        if (!contains(it)) {
                            add(0, it)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any parse failure, such as malformed JSON, falls back to just the two fixed
                // entries and drops the saved list.
                listOf(Location.hongKong, Location.GPS)
            }
        }
        set(value) {
            field = value
            setValue(PREFS_KEY_CUSTOM_LOCATION, value)
        }

    fun getInt(key: String, default: Int) = sharePref.getInt(key, default)
    fun getLong(key: String, default: Long) = sharePref.getLong(key, default)
    fun getString(key: String, default: String) = sharePref.getString(key, default)
    fun getBoolean(key: String, default: Boolean) = sharePref.getBoolean(key, default)

    fun setValue(key: String, value: Any?) {
        sharePref.setValue(key, value)
    }

    /**
     * Defaults to true, so the guide shows until skipUserGuide has stored false.
     */
    val shouldShowUserGuide: Boolean
        get() {
            return getBoolean(PREFS_USER_GUIDE, true)
        }

    fun skipUserGuide() {
        setValue(PREFS_USER_GUIDE, false)
    }

    val autoPlayMode: String
        get() {
            // Falls back to "WIFI" both when the key is absent and when the stored string is null.
            return getString(PREFS_AUTOPLAY_MODE, "WIFI") ?: "WIFI"
        }

    val isWifiConnected: Boolean
        get() = applicationContext.isWifiConnected()


    val canAutoPlay: Boolean
        get() {
            // Any mode other than "ON" or "OFF", including the "WIFI" default, makes autoplay
            // depend on the current Wi-Fi connection.
            return when (autoPlayMode) {
                "ON" -> true
                "OFF" -> false
                else -> isWifiConnected
            }
        }

    val pictureInPictureEnabled: Boolean
        get() {
            return getBoolean("pref_mini_player", false)
        }

    /**
     * Steps through 0, 1, 2 and back to 0; with the default 1 the first call stores and returns 2,
     * the next 0.
     */
    fun cycleFontSizeScale(): Int {
        val c = (fontSizeScale + 1) % 3
        setValue(PREFS_FONT_SIZE_SCALE, c)
        return c
    }

    val fontSizeScale: Int
        get() = getInt(PREFS_FONT_SIZE_SCALE, 1)
}
