/*
 * Keeps the uniq_id values of notifications marked read. The list is loaded from shared
 * preferences as a JSON string array on first use of the object, is written back through setValue
 * on each new id, and is then checked in memory by has.
 */
package com.obmemex.ralvevik.model.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvevik.utils.setValue
import com.ralvevik.utils.sharePref
import timber.log.Timber

object NotifyList {
    private const val PREF_LIST_KEY = "notifyList"
    var list:MutableList<String> = mutableListOf()
    init {
        val type = object : TypeToken<List<String>>() {}.type
        val s = sharePref.getString(PREF_LIST_KEY, "[]")
        list =Gson().fromJson(s,type)
        Timber.d(":%s",list)
    }
    fun add(uniqId:String){
        Timber.d("add:%s",uniqId)
        // A duplicate id is skipped, so preferences are written only when the list grows.
        if (!has(uniqId)){
            list.add(uniqId)
            sharePref.setValue(PREF_LIST_KEY,list)
            Timber.d("add:%s",list)
        }
    }
    fun has(uniqId:String):Boolean = list.contains(uniqId)
}
