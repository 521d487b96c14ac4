/*
 * Asks for a channel's live stream data by posting a JSON body built from a string map, logging
 * the id and body first. Any failure is logged and rethrown.
 */
package com.ralvevik.utils

import com.google.gson.Gson
import com.ralvevik.revamp2022.view.player.LiveData2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

suspend  fun ApiServiceWrapper.getLiveURL2(channelId:String): LiveData2 {
    val contentType = "application/json; charset=utf-8".toMediaType()
    // contentId is 331 only for 331; every other id, 332a included, is sent as 332.
    val map = mutableMapOf<String, String>(
        "contentId" to if (channelId == "331") "331" else "332",
        "contentType" to "Channel",
        "mode" to "prod",
        "callerReferenceNo" to "20140702122500",
        "deviceId" to "123456",
        "deviceType" to "ANDROID_PHONE",
    )
    // audioCode is N for 332 and A for 332a, and no other id gets one.
    if (channelId == "332") map.put("audioCode", "N")
    else if (channelId == "332a") map.put("audioCode", "A")
    val json = Gson().toJson(map)
    val body = json.toRequestBody(contentType)
    Timber.d("march, getLiveURL2: %s", channelId)
    Timber.d("march, getLiveURL2: %s", json)

    try {
       return newsAppService.getLiveURL2(body)
    } catch (e: Throwable) {
        Timber.d(e, "-307 , getLiveURL2 : %s", e.message)
        throw e
    }
}
