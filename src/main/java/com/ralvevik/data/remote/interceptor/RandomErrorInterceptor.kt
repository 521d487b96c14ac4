/*
 * Answers some requests with a made-up 5xx response instead of calling the network. The lastTime
 * clock is shared by every request through this instance. When enough time has passed, the
 * interceptor returns the fake response and restarts the clock; otherwise it forwards the request
 * untouched.
 */
package com.ralvevik.data.remote.interceptor

import java.net.HttpURLConnection
import javax.inject.Inject
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

// Returns a fake error response once a random 10–100 s interval has passed since the last one.
class RandomErrorInterceptor @Inject constructor() : Interceptor {
    /**
     * One time in three the clock starts at zero, so the first request fails at once.
     */
    var lastTime = if (Random.nextInt(3) == 1) {
        0L
    } else {
        System.currentTimeMillis()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val minTime = (10..100).random() * 1000

        // The threshold is drawn again on each call. Forty seconds after the last fake error, a
        // drawn 25 s triggers a new one, while a drawn 60 s does not.
        if (System.currentTimeMillis() - lastTime > minTime) {
            lastTime = System.currentTimeMillis()

            // One index picks both the status code and the body, so 0 gives 503 with the
            // network-error text.
            val randomIdx = Random.nextInt(3)
            val request = chain.request()

            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(
                    when (randomIdx) {
                        0 -> HttpURLConnection.HTTP_UNAVAILABLE
                        1 -> HttpURLConnection.HTTP_GATEWAY_TIMEOUT
                        else -> HttpURLConnection.HTTP_INTERNAL_ERROR
                    },
                )
                .message("38, Simulating random error")
                .body(
                    when (randomIdx) {
                        0 -> "Random network error"
                        1 -> "Random timeout error"
                        else -> "Random server error"
                    }.toResponseBody("text/plain".toMediaType()),
                )
                .build()
        } else {
            return chain.proceed(chain.request())
        }
    }
}
