/*
 * Extensions that read and write SharedPreferences values. Primitives go to their native slots,
 * and any other value is serialized to a JSON string with Gson. getValue and setValue pair up by
 * type, while fromJson and fromList read the JSON strings back by class or by reflected Type. The
 * custom location list uses that JSON path under one key, and reading it always restores the two
 * built-in locations.
 */
package com.ralvevik.utils

import android.content.SharedPreferences
import androidx.preference.Preference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obmemex.ralvevik.model.traffic.Location
import java.lang.reflect.Type

/**
 * A missing key falls back to an empty JSON object, so T must deserialize from {}.
 */
inline fun <reified T> SharedPreferences.fromJson(key: String): T {
    val list = this.getString(key, "{}")
    return Gson().fromJson(list, T::class.java)
}

fun <T> SharedPreferences.fromJson(key: String, typeOfT: Type): T {
    // A missing key defaults to an empty JSON array, which suits list Types built with TypeToken.
    val list = this.getString(key, "[]")
    return Gson().fromJson(list, typeOfT)
}

inline fun <reified T> SharedPreferences.fromList(
    key: String,
    defaultValue: List<T> = listOf(),
): List<T> {
    // The default is serialized, so a missing key parses back into an equal list; the elvis covers
    // only a null from getString.
    val list = this.getString(
        key,
        Gson().toJson(defaultValue),
    ) ?: return defaultValue
    return Gson().fromJson(list, object : TypeToken<List<T>>() {}.type)
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> SharedPreferences.getValue(key: String): T {
    // Dispatches on the reified class; missing keys yield "", -1, false or -1, so an absent key
    // looks the same as a stored -1.
    return when (T::class) {
        String::class -> this.getString(key, "")
        Int::class -> this.getInt(key, -1)
        Boolean::class -> this.getBoolean(key, false)
        Float::class -> this.getFloat(key, -1.0f)
        Long::class -> this.getLong(key, -1L)
        else -> {
            throw UnsupportedOperationException("Not yet implemented")
        }
    } as T
}

fun SharedPreferences.setValue(key: String, value: Any?) {
    with(this.edit()) {
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            null -> throw UnsupportedOperationException("Not yet implemented")
            else -> {
                // Any other object, lists included, is stored as JSON so that fromJson or fromList
                // can read it back.
                putString(key, Gson().toJson(value))
            }
        }
        // apply commits in memory at once and writes to disk asynchronously.
        apply()
    }
}

fun SharedPreferences.getCustomLocation(): List<Location> {
    val type = object : TypeToken<List<Location>>() {}.type
    try {
        val value = getString("customLocation", "[]")
        val data: MutableList<Location> = Gson().fromJson(value, type)
        // Each built-in location missing from the stored list is inserted at index 0, and GPS goes
        // in second, so if both are absent the list starts GPS, hongKong.
        listOf(Location.hongKong, Location.GPS).forEach {
            if (!data.contains(it)) {
                data.add(0, it)
            }
        }
        return data
    } catch (e: Exception) {
    }
    // Reached only when reading or parsing throws, with the exception discarded.
    return listOf(Location.hongKong, Location.GPS)
}

fun SharedPreferences.setCustomLocation(list: List<Location>) =
    setValue("customLocation", list)

fun Preference.onClick(click: (Preference) -> Unit) {
    setOnPreferenceClickListener { preference ->
        click(preference)
        // Returning false marks the click as not handled, so the preference's default click
        // handling still runs.
        false
    }
}
