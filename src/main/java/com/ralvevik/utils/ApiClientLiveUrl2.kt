package com.ralvevik.utils

import com.ralvevik.revamp2022.view.player.LiveData2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import timber.log.Timber

suspend fun ApiClient.getLiveURL2(channelId: String): LiveData2 = withContext(Dispatchers.IO) {
    val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    // Every channel except "331" is requested as content "332"; for example "332A" sends contentId
    // "332" with audioCode "A".
    val contentId = if (channelId != "331") {"332"} else {"331"}
    val params = mutableMapOf(
        "contentId" to contentId,
        "contentType" to "Channel",
        "mode" to "prod",
        "callerReferenceNo" to "20140702122500",
        "deviceId" to "123456",
        "deviceType" to "ANDROID_PHONE"
    )
    when (channelId) {
        "332" -> params["audioCode"] = "N"
        "332A" -> params["audioCode"] = "A"
    }
    val json = params.toString()
    Timber.d("-307 , VOPlayerStatusListener : %s", json)
    val requestBody: RequestBody = RequestBody.create(mediaType, json)
    try {
        apiService.getLiveURL2(requestBody)
    } catch (e: Throwable) {
        Timber.d(e, "-307 , getLiveURL2 : %s", e.message)
        // Rethrown after logging, so the caller must handle failures itself.
        throw e
    }
}
