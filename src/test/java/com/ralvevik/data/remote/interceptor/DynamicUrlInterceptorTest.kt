/*
 * Checks that DynamicUrlInterceptor picks each request's host from the @Domain annotation on its
 * Retrofit method, reading NetworkConfig at call time. A second interceptor, added after it,
 * records the final URL in sent and answers 200 with an empty JSON array instead of going to the
 * network. The first call runs on NetworkConfig's starting config. Then appConfig is replaced, and
 * the same client must follow the new endPoint entries.
 */
package com.ralvevik.data.remote.interceptor

import com.google.gson.Gson
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.remote.annotation.ApiDomain
import com.ralvevik.data.remote.annotation.Domain
import com.ralvevik.data.remote.model.AppConfig
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/** Requests tagged with @Domain go to the server the config names; the others keep their own host. */
class DynamicUrlInterceptorTest {
    interface Api {
        @Domain(ApiDomain.NEWS)
        @GET("api/getNewsListv2?pageSize=20")
        fun news(@Query("category") category: String): Call<ResponseBody>

        @Domain(ApiDomain.SERVICE)
        @GET("api/local_weather.json")
        fun weather(): Call<ResponseBody>

        @GET("getNotificationHistory.php")
        fun notifications(): Call<ResponseBody>
    }

    private val networkConfig = NetworkConfig()
    private var sent = ""
    private val api = Retrofit.Builder()
        .baseUrl("https://portal.example/")
        .client(OkHttpClient.Builder()
            .addInterceptor(DynamicUrlInterceptor(networkConfig))
            .addInterceptor { chain ->
                sent = chain.request().url.toString()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("[]".toResponseBody()).build()
            }
            .build())
        .build()
        .create(Api::class.java)

    @Test
    fun eachDomainFollowsTheConfigsEndPoint() {
        api.news("119").execute()
        // With no config set, NEWS requests go to the host and content-api path that NetworkConfig
        // starts with, not to the Retrofit base URL. The method's fixed pageSize query comes
        // before the appended @Query value.
        assertEquals("https://api.example-app.example/content-api/api/getNewsListv2?pageSize=20&category=119", sent)

        networkConfig.appConfig = Gson().fromJson(
            """{"endPoint":{"main":"http://127.0.0.1:8765/content-api/","service":"http://127.0.0.1:8766",
               "cp":"http://127.0.0.1:8765/","search":"http://127.0.0.1:8765/2013-01-01/"}}""",
            AppConfig::class.java
        )
        api.news("119").execute()
        assertEquals("http://127.0.0.1:8765/content-api/api/getNewsListv2?pageSize=20&category=119", sent)
        api.weather().execute()
        // The service end point has no path and no trailing slash, yet the relative path still
        // joins it with one slash.
        assertEquals("http://127.0.0.1:8766/api/local_weather.json", sent)
        api.notifications().execute()
        // A method without @Domain keeps the Retrofit base URL, whatever the config names.
        assertEquals("https://portal.example/getNotificationHistory.php", sent)
    }
}
