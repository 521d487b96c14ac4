/*
 * Fetches the stream asset for a news video at a given quality, returning an empty string after
 * logging the path on any error.
 */
package com.ralvevik.utils

import timber.log.Timber

suspend fun ApiServiceWrapper.getVideoUrlFromNews(pId:String, newsId:String, quality:String): String {
    val url = "/getnowmediahls/" + pId + "/sd/index.m3u8"
    try {
        return newsAppService.getVideoFromPath(url, newsId, quality).asset
    } catch (e:Throwable) {
        Timber.e(e, "-121, getVideoFromNews: %s", url)
    }
    return ""
}
