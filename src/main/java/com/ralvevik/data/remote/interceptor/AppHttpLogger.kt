/*
 * Sends OkHttp log lines to Timber and builds a logging interceptor that writes through this
 * logger at a given level.
 */
package com.ralvevik.data.remote.interceptor

import javax.inject.Inject
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class AppHttpLogger @Inject constructor() : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        // Any line containing "200" or "GET" logs at debug; others, such as a "--> POST" request
        // line, log as warnings.
        when {
            message.contains("200") || message.contains("GET") -> Timber.d("API: %s", message)
            else -> Timber.w("API: %s", message)
        }
    }

    fun createInterceptor(
        level: HttpLoggingInterceptor.Level
    ): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(this).apply {
            this.level = level
        }
    }
}
