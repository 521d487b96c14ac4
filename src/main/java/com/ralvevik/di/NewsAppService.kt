/*
 * Declares Retrofit endpoints written as absolute URLs, so Retrofit ignores the base URL and calls
 * each host directly. Several calls come in pairs, a production endpoint and an Uat variant on
 * another host, and the caller chooses which one to use. Fixed query parameters are written into
 * each URL, and the method arguments are added after them as further query values, a request body
 * or multipart parts.
 */
package com.ralvevik.di

import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.KCloudNews
import com.ralvevik.revamp2022.model.LiveChatResponse
import com.ralvevik.revamp2022.model.VideoResponse
import com.ralvevik.revamp2022.view.player.LiveData2
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.model.FacebookGraph
import com.obmemex.ralvevik.model.LiveChannel
import com.obmemex.ralvevik.model.OTTVideo
import com.obmemex.ralvevik.model.TaskNews
import com.obmemex.ralvevik.model.core.NowEVideo
import com.obmemex.ralvevik.model.data.NotifyItem

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface NewsAppService {
    @GET("https://config-cdn.example/apps_resource/android/android_config.json")
    suspend fun getAppConfig(): AppConfig

    @GET("http://203.0.113.10/apps_resource/android/android_config.json")
    suspend fun getAppConfigUat(): AppConfig

    @GET("http://203.0.113.20/api/newsapi/getLatestBKNews.php")
    suspend fun getLatestBKNewsUat(): BreakingNews

    /**
     * The caller builds the request body itself; this method only sends it as the POST body and
     * decodes the reply.
     */
    @POST("https://webtvapi.example/09/1/getLiveChatUrl")
    suspend fun getLiveChatUrl(@Body body: RequestBody): LiveChatResponse

    @GET("http://203.0.113.20/api/newsapi/getLiveChannel.php")
    suspend fun getLiveScheduleUat(): LiveChannel

    /**
     * channelno is added after the fixed query parameters already written in the URL.
     */
    @GET("https://video-cdn.example/getLiveURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    suspend fun getLiveURL(@Query("channelno") channelId: String): OTTVideo

    @POST("https://webtvapi.example/10/7/getLiveURL")
    suspend fun getLiveURL2(@Body body: RequestBody): LiveData2

    /**
     * limit is fixed at 50 in the URL, so start is the only paging value the caller varies; the
     * Uat variant below takes the same parameters.
     */
    @GET("https://notify-cdn.example/getNotificationHistory.php?platform=android&limit=50&version=2")
    suspend fun getNotificationHistory(@Query("start") start: Int): List<NotifyItem>

    @GET("http://notif-uat.example/api/getNotificationHistory.php?platform=android&limit=50&version=2")
    suspend fun getNotificationHistoryUat(@Query("start") start: Int): List<NotifyItem>

    @GET("https://notify-cdn.example/extra.php")
    suspend fun getTaskNews(@Query("task_id") taskId: String): TaskNews

    @GET("http://notif-uat.example/api/extra.php")
    suspend fun getTaskNewsUat(@Query("task_id") taskId: String): TaskNews

    @GET("https://video-cdn.example/clipVod.php?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500&site=nnew")
    suspend fun getVideoFromPath(
        @Query("vodPath") vodPath: String,
        @Query("newsId") newsid: String,
        @Query("quality") quality: String
    ): VideoResponse

    @GET("https://video-cdn.example/getVodURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    suspend fun getVideoFromVodPath(@Query("vodPath") vodPath: String): NowEVideo

    /**
     * The fixed query already asks for 20 results sorted by publish date, newest first, with a
     * reduced field list; q carries the keyword and start is passed through unchanged.
     */
    @GET("https://search.example/2013-01-01/search?size=20&sort=publishdate%20desc&return=title,category,imageurl,publishdate")
    suspend fun cloudSearch(@Query("q") keyword: String, @Query("start") start: Int): KCloudNews

    /**
     * The page URL goes into the id parameter, where Retrofit URL-encodes it, and the engagement
     * reply is read into FacebookGraph.
     */
    @GET("https://graph.facebook.com/v12.0/?fields=engagement&access_token=FB_APP_ID%7CFB_CLIENT_TOKEN")
    suspend fun facebookGraph(@Query("id") url: String): FacebookGraph

    /**
     * Each String field is sent as its own multipart part and each element of files is added as a
     * further part; the function has no return value, so only a failed call is reported, by a
     * thrown exception.
     */
    @Multipart
    @POST("http://feedback.example/noweye/sendmail.php")
    suspend fun sendMail(
        @Part("fullname") name: String,
        @Part("email") email: String,
        @Part("tel") tel: String,
        @Part("content") content: String,
        @Part("nextpage") nextpage: String,
        @Part("failpage") failpage: String,
        @Part files: List<MultipartBody.Part>,
    )
}
