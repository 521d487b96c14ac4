/*
 * Wraps the default SharedPreferences with typed getters that fall back to defaults, a
 * type-dispatching `getValue`, and Gson-based storage for values that are not primitives.
 * `setValue` stores the five primitive types directly and serializes any other non-null value to
 * JSON, which `fromJson` can read back.
 */
package com.obmemex.ralvevik.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson

import java.lang.reflect.Type

import timber.log.Timber

class PreferencesUtil(context: Context) {
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getString(key: String, defValue: String = ""): String {
        // The elvis operator keeps the result non-null even if a null is returned.
        return sharedPreferences.getString(key, defValue) ?: defValue
    }

    fun getInt(key: String, defValue: Int = -1): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    /**
     * A missing key reads as -1F.
     */
    fun getFloat(key: String): Float {
        return sharedPreferences.getFloat(key, -1F)
    }

    fun getLong(key: String, defValue: Long = -1L): Long {
        Timber.d("checkNotificationStatus : defValue=%s", defValue)
        return sharedPreferences.getLong(key, defValue)
    }

    /**
     * Only logs each entry and returns nothing.
     */
    fun getAll() {
        sharedPreferences.all.forEach {
            Timber.d("xxx:%s=%s", it.key, it.value)
        }
    }

    inline fun <reified T> fromJson(key: String): T {
        // The "{}" default makes a missing key parse as an empty object of `T`.
        val jsonString = getString(key, "{}")
        val gson = Gson()
        val type: Type = T::class.java

        return gson.fromJson<T>(jsonString, T::class.java)
    }

    fun <T> fromJson(key: String, typeOfT: Type): T {
        // The "[]" default suits collection types, so a missing key parses as an empty list.
        val jsonString = getString(key, "[]")
        return Gson().fromJson(jsonString, typeOfT)
    }

    inline fun <reified T> getValue(key: String): T? {
        // The defaults follow the getters: "" for String, -1 for Int, false for Boolean, -1F for
        // Float and -1L for Long. Any other type throws.
        return when(T::class) {
            String::class -> getString(key) as T
            Int::class -> getInt(key) as T
            Boolean::class -> getBoolean(key) as T
            Float::class -> getFloat(key) as T
            Long::class -> getLong(key) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun setValue(key: String, value: Any?) {
        val edit = sharedPreferences.edit()
        // A Double, for example, falls to the JSON branch and is stored as the string "1.5".
        when(value) {
            is String -> edit.putString(key, value)
            is Int -> edit.putInt(key, value)
            is Boolean -> edit.putBoolean(key, value)
            is Float -> edit.putFloat(key, value)
            is Long -> edit.putLong(key, value)
            null -> throw UnsupportedOperationException("Not yet implemented")
            else -> edit.putString(key, Gson().toJson(value))
        }
        // `apply` commits in the background, so the write is not on disk when this returns.
        edit.apply()
    }
}
