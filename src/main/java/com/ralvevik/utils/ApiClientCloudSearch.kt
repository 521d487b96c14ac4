package com.ralvevik.utils

import com.ralvevik.revamp2022.model.KNews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Any error from the request is logged and returned as an empty list rather than passed to the
 * caller.
 */
suspend fun ApiClient.cloudSearch(keyword: String, start: Int): List<KNews> = withContext(Dispatchers.IO) {
    try {
        // Keywords without a space are searched as a quoted phrase
        if (keyword.contains(" ")) {
            apiService.cloudSearch(keyword, start)
        } else {
            apiService.cloudSearch("\"$keyword\"", start)
        }.newsList
    } catch (e: Throwable) {
        run {
            Timber.e(e, "-121, getAppConfig: %s", e.message)
            listOf()
        }
    }
}
