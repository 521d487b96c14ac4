/*
 * OkHttp interceptor that now and then answers a request with a made-up 500, 503 or 504 response
 * instead of sending it. A single mutable lastTime is shared by every request through this
 * instance. Each call draws a fresh threshold of 10 to 100 seconds; once that much time has passed
 * since lastTime, it returns the synthetic error and resets the clock, and otherwise it passes the
 * request on.
 */
package com.ralvevik.utils

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import kotlin.random.Random

class RandomErrorInterceptor : Interceptor {

    /**
     * One chance in three of starting at 0, which makes the first request fail at once because the
     * elapsed time then exceeds any threshold; otherwise the first window starts at construction.
     */
    var lastTime = if (Random.nextInt(3) == 1) 0L else System.currentTimeMillis()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The range is inclusive, giving 10000 to 100000 ms; for example, 40 s since lastTime
        // fails against a draw of 25 but passes against a draw of 70.
        val milliSeconds = IntRange(10, 100).random() * 1000

        if ((System.currentTimeMillis() - lastTime) > milliSeconds) {
            lastTime = System.currentTimeMillis()

            val simulatedScenario = Random.nextInt(3)
            val responseCode = when (simulatedScenario) {
                0 -> 503 // 服務不可用
                1 -> 504 // 網關超時
                else -> 500 // 服務器內部錯誤
            }
            val responseMessage = when (simulatedScenario) {
                0 -> "Random network error" // 服務不可用
                1 -> "Random timeout error" // 網關超時
                else -> "Random server error" // 服務器內部錯誤
            }
            val errorCode = 38
            // The response is built locally, so chain.proceed is not called and no network request
            // goes out for this call.
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(responseCode)
                .message("${errorCode}, Simulating random error")
                .body(responseMessage.toResponseBody("text/plain".toMediaType()))
                .build()
        } else {
            return chain.proceed(chain.request())
        }
    }
}
