/*
 * Two Retrofit calls for the same config JSON; both URLs are absolute, so Retrofit ignores the
 * base URL, and the Uat one uses plain HTTP.
 */
package com.ralvevik.data.remote.api

import com.ralvevik.data.remote.model.AppConfig

import retrofit2.http.GET

interface AppService {
    @GET("https://config.example/apps_resource/android/android_config.json")
    suspend fun getAppConfig(): AppConfig

    @GET("http://203.0.113.10/apps_resource/android/android_config.json")
    suspend fun getAppConfigUat(): AppConfig
}
