/*
 * Keeps search keywords in memory and persists them in shared preferences. The init block runs
 * once, on first access, and parses the stored JSON array into `list`. `add` appends only unseen
 * keywords and saves, and `clear` empties both copies.
 */
package com.ralvevik.revamp2022.model.localdata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvevik.utils.sharePref
import com.ralvevik.utils.setValue

import timber.log.Timber

object SearchRecords {
    private const val PREF_LIST_KEY = "searchRecords"

    /**
     * Public and mutable, so changes made to it directly reach storage only when `add` next saves.
     */
    var list: MutableList<String> = ArrayList()

    init {
        val dataType = object : TypeToken<List<String>>() {}.type
        // With nothing stored, the default `"[]"` parses to an empty list.
        sharePref.getString(PREF_LIST_KEY, "[]").also {
            list = Gson().fromJson(it, dataType)
        }
    }

    fun add(keyword: String) {
        if (!has(keyword)) {
            list.add(keyword)
            sharePref.setValue(PREF_LIST_KEY, list)
            Timber.d("add:%s", list)
        }
    }

    fun has(keyword: String) = keyword in list

    fun clear() {
        list.clear()
        sharePref.setValue(PREF_LIST_KEY, "[]")
    }
}
