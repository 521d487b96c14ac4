/*
 * Fetches a channel's programme list for one hour, logging any failure and returning an empty list
 * instead.
 */
package com.ralvevik.utils

import com.obmemex.ralvevik.model.data.KChannelPrograms
import timber.log.Timber

suspend fun ApiServiceWrapper.getChannelEPG(id:String, hour:Int): List<KChannelPrograms> {
    try {
        // Any id other than 331 is requested as 332.
        val i = if (id == "331") "331" else "332"
        return newsApi.getChannelEPG(i,hour).channelPrograms
    } catch (e:Throwable) {
        Timber.e(e, "-121, getChannelEPG: %s", e.message)
    }
    return emptyList<KChannelPrograms>()
}
