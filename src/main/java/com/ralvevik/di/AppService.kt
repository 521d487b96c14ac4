/*
 * Declares two suspend calls that fetch the Android config JSON from one path on two hosts, a
 * production one and a UAT one, letting the caller choose. Both use absolute URLs, so Retrofit
 * ignores its base URL for them.
 */
package com.ralvevik.di

import com.ralvevik.revamp2022.model.AppConfig
import retrofit2.http.GET

interface AppService {
    @GET("https://config-cdn.example/apps_resource/android/android_config.json")
    suspend fun getAppConfig(): AppConfig

    @GET("http://203.0.113.10/apps_resource/android/android_config.json")
    suspend fun getAppConfigUat(): AppConfig
}
