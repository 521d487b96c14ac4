/*
 * Retrofit interface grouping unrelated calls: app config, notification history, task news, share
 * counts, live stream URLs, search, live schedule, breaking news and video lookup. Every method
 * except cloudSearch gives an absolute URL, which Retrofit uses instead of the base URL, so only
 * cloudSearch depends on how the client is configured. Several calls come in pairs whose Uat
 * variant hits a different host, often over plain HTTP. Fixed parameters sit in the URL, and
 * Retrofit appends each @Query after them.
 */
package com.ralvevik.data.remote.api

import com.ralvevik.data.remote.annotation.ApiDomain
import com.ralvevik.data.remote.annotation.Domain
import com.ralvevik.data.remote.model.AppConfig
import com.ralvevik.data.remote.model.LiveUrlRequest
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.revamp2022.model.KCloudNews
import com.ralvevik.revamp2022.model.VideoResponse
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.model.FacebookGraph
import com.obmemex.ralvevik.model.LiveChannel
import com.obmemex.ralvevik.model.TaskNews
import com.obmemex.ralvevik.model.data.NotifyItem

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MiscApiService {
    @GET("http://203.0.113.10/apps_resource/android/android_config.json")
    suspend fun getAppConfigUat(): AppConfig

    @GET("https://config.example/apps_resource/android/android_config.json")
    suspend fun getAppConfig(): AppConfig

    /**
     * Page size is fixed at 50, and start is appended after the fixed parameters, e.g. start=50
     * yields ...&version=2&start=50.
     */
    @GET("http://notify-uat.example/api/getNotificationHistory.php?platform=android&limit=50&version=2")
    suspend fun getNotificationHistoryUat(@Query("start") start: Int): List<NotifyItem>

    @GET("https://notify.example/getNotificationHistory.php?platform=android&limit=50&version=2")
    suspend fun getNotificationHistory(@Query("start") start: Int): List<NotifyItem>

    @GET("https://notify.example/extra.php")
    suspend fun getTaskNews(@Query("task_id") taskId: String): TaskNews

    @GET("http://notify-uat.example/api/extra.php")
    suspend fun getTaskNewsUat(@Query("task_id") taskId: String): TaskNews

    /**
     * id takes the URL whose engagement is looked up, and Retrofit URL-encodes it as a query
     * value.
     */
    @GET("https://graph.facebook.com/v12.0/?fields=engagement&access_token=YOUR_APP_ID%7CYOUR_APP_SECRET")
    suspend fun facebookGraph(@Query("id") url: String): FacebookGraph

    /**
     * A null userAgent makes Retrofit omit the User-Agent header, unlike the Uat variant below,
     * which requires one; body is serialized by the client's converter.
     */
    @POST("https://liveapi.example/10/7/getLiveURL")
    suspend fun getLiveURL(@Header("User-Agent") userAgent: String?, @Body body: LiveUrlRequest): LiveUrlResponse

    @POST("http://live-uat.example/10/7/getLiveURL")
    suspend fun getLiveURLUAT(@Header("User-Agent") userAgent: String, @Body body: LiveUrlRequest): LiveUrlResponse

    /**
     * Relative path, so it resolves against the client's base URL; the space in the sort value is
     * pre-encoded as %20, and a null keyword drops the q parameter.
     */
    @Domain(ApiDomain.SEARCH)
    @GET("search?size=20&sort=publishdate%20desc&return=title,category,imageurl,publishdate")
    suspend fun cloudSearch(@Query("q") keyword: String?, @Query("start") start: Int): KCloudNews

    @GET("http://203.0.113.20/api/newsapi/getLiveChannel.php")
    suspend fun getLiveScheduleUat(): LiveChannel

    @GET("http://203.0.113.20/api/newsapi/getLatestBKNews.php")
    suspend fun getLatestBKNewsUat(): BreakingNews

    /**
     * The mode, format and caller reference are fixed in the URL; vodPath, newsId and quality are
     * appended as extra query parameters in that order.
     */
    @GET("https://vod.example/vod.php?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500&site=nnew")
    suspend fun getVideoFromPath(
        @Query("vodPath") vodPath: String,
        @Query("newsId") newsId: String,
        @Query("quality") quality: String,
    ): VideoResponse
}
