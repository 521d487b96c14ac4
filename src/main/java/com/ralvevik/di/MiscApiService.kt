/*
 * Gathers one-off endpoints under one Retrofit interface: app config, search, breaking news, live
 * schedule, notification history, task news, link engagement, VOD lookup and live URL. Most of
 * them use absolute URLs, so each call goes to its own host whatever base URL built the interface.
 * The production and UAT variants share a return type, so the caller picks a host and parses the
 * result the same way. Each call is a suspend function, so it must run in a coroutine, and a
 * non-2xx reply surfaces as an exception, not a null result.
 */
package com.ralvevik.di

import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.KCloudNews
import com.ralvevik.revamp2022.model.VideoResponse
import com.ralvevik.revamp2022.view.player.LiveData2
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.model.FacebookGraph
import com.obmemex.ralvevik.model.LiveChannel
import com.obmemex.ralvevik.model.TaskNews
import com.obmemex.ralvevik.model.data.NotifyItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MiscApiService {
    /**
     * Declares the same two config endpoints as AppService, so either interface can load
     * AppConfig.
     */
    @GET("https://config-cdn.example/apps_resource/android/android_config.json")
    suspend fun getAppConfig(): AppConfig

    @GET("http://203.0.113.10/apps_resource/android/android_config.json")
    suspend fun getAppConfigUat(): AppConfig

    /**
     * This is the only relative path here, so it resolves against the base URL this interface was
     * built with. Page size, sort order and returned fields are fixed, and Retrofit appends and
     * URL-encodes q and start. For example, cloudSearch("abc", 20) adds &q=abc&start=20 after the
     * fixed parameters.
     */
    @GET("search?size=20&sort=publishdate%20desc&return=title,category,imageurl,publishdate")
    suspend fun cloudSearch(
        @Query("q") keyword: String,
        @Query("start") start: Int,
    ): KCloudNews

    @GET("http://203.0.113.20/api/newsapi/getLiveChannel.php")
    suspend fun getLiveScheduleUat(): LiveChannel

    @GET("http://203.0.113.20/api/newsapi/getLatestBKNews.php")
    suspend fun getLatestBKNewsUat(): BreakingNews

    /**
     * The limit of 50 is fixed in the URL, so only start changes between calls when paging the
     * history.
     */
    @GET("https://notif-cdn.example/getNotificationHistory.php?platform=android&limit=50&version=2")
    suspend fun getNotificationHistory(@Query("start") start: Int): List<NotifyItem>

    @GET("http://notify-uat.example/api/getNotificationHistory.php?platform=android&limit=50&version=2")
    suspend fun getNotificationHistoryUat(@Query("start") start: Int): List<NotifyItem>

    @GET("https://notif-cdn.example/extra.php")
    suspend fun getTaskNews(@Query("task_id") taskId: String): TaskNews

    @GET("http://notify-uat.example/api/extra.php")
    suspend fun getTaskNewsUat(@Query("task_id") taskId: String): TaskNews

    /**
     * Retrofit URL-encodes the id value, so characters such as & or = inside the looked-up URL
     * stay part of the one parameter.
     */
    @GET("https://graph.facebook.com/v12.0/?fields=engagement&access_token=YOUR_APP_ID%7CYOUR_APP_SECRET")
    suspend fun facebookGraph(@Query("id") url: String): FacebookGraph

    @GET("https://video-cdn.example/alexVod.php?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500&site=nnew")
    suspend fun getVideoFromPath(
        @Query("vodPath") vodPath: String,
        @Query("newsId") newsId: String,
        @Query("quality") quality: String,
    ): VideoResponse

    /**
     * Posts the same endpoint as VideoApi.getLiveURL2 and parses the same LiveData2 type. The
     * caller must build the RequestBody, including its content type.
     */
    @POST("https://webtv-api.example/10/7/getLiveURL")
    suspend fun getLiveURL(@Body body: RequestBody): LiveData2
}
