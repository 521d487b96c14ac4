/*
 * Retrofit endpoints for the Uat hosts: the config path resolves against the instance's base URL,
 * while the breaking-news and live-channel calls use absolute URLs that bypass it.
 */
package com.ralvevik.di

import com.ralvevik.revamp2022.model.AppConfig
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.model.LiveChannel

import retrofit2.http.GET

interface UatService {
    @GET("apps_resource/android/android_config.json")
    suspend fun getAppConfigUat(): AppConfig

    @GET("http://203.0.113.20/api/newsapi/getLatestBKNews.php")
    suspend fun getLatestBKNewsUat(): BreakingNews

    @GET("http://203.0.113.20/api/newsapi/getLiveChannel.php")
    suspend fun getLiveScheduleUat(): LiveChannel

}
