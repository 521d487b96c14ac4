package com.ralvevik.utils

import com.ralvevik.revamp2022.model.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun ApiClient.getVideoUrlFromNews(pId: String, newsId: String): String = withContext(Dispatchers.IO) {
    val url = "/getnowmediahls/$pId/sd/index.m3u8"
    val quality = AppConfig.videoQuality
    // Any failure is logged and returns an empty string instead of throwing.
    try {
        apiService.getVideoFromDaniel(url, newsId, quality).asset
    } catch (e: Throwable) {
        Timber.e(e, "-121, getVideoFromNews: %s", url)
        ""
    }
}
