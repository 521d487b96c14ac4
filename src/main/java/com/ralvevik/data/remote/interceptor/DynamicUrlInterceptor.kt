/*
 * Redirects each request whose Retrofit service method carries @Domain to the base URL that
 * NetworkConfig holds for that domain. The annotation is read from the Invocation tag Retrofit
 * attaches to the request. The scheme, host, port and base path come from the configured URL, and
 * the original path segments are appended after it.
 */
package com.ralvevik.data.remote.interceptor

import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.remote.annotation.ApiDomain
import com.ralvevik.data.remote.annotation.Domain
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import timber.log.Timber

class DynamicUrlInterceptor @Inject constructor(
    private val networkConfig: NetworkConfig,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // 1. 從請求的 Tag 中獲取 @Domain 標記對應的環境
        val invocation = originalRequest.tag(Invocation::class.java)
        val domainAnnotation = invocation?.method()?.getAnnotation(Domain::class.java)
        val serverEnv = domainAnnotation?.value

        // Requests with no Invocation tag, or whose method has no @Domain, pass through unchanged.
        if (serverEnv == null) {
            return chain.proceed(originalRequest)
        }

        // 2. 根據標記決定目標 Domain
        val targetBaseUrl = when (serverEnv) {
            ApiDomain.NEWS -> networkConfig.baseNewsUrl
            ApiDomain.SERVICE -> networkConfig.baseServiceUrl
            ApiDomain.SEARCH -> networkConfig.baseSearchUrl
        }

        // 3. 替換 Host (保留原本的 Path)
        val targetUrl = targetBaseUrl.toHttpUrlOrNull() ?: return chain.proceed(originalRequest)
        // Query parameters carry over from the original URL. For example, a base path /api/ and an
        // original path /v1/items give /api/v1/items. Empty segments are skipped, so a trailing
        // slash on the original path is not kept.
        val newUrl = originalRequest.url.newBuilder()
            .scheme(targetUrl.scheme)
            .host(targetUrl.host)
            .port(targetUrl.port)
            .encodedPath(targetUrl.encodedPath)
            .apply {
                // 這裡簡單處理，實際可能需要更嚴謹的 Path 合併
                originalRequest.url.encodedPathSegments.filter { it.isNotEmpty() }
                    .forEach { addEncodedPathSegment(it) }
            }
            .build()

        Timber.d("DynamicUrl: [$serverEnv] → $newUrl")

        val newRequest = originalRequest.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }
}
