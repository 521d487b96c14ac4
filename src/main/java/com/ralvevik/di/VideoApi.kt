/*
 * Declares video calls on absolute URLs: live and VOD stream lookups, a live-chat URL request and
 * a multipart feedback upload. The two live-URL calls differ in method and result type, a GET by
 * channel number returning OTTVideo and a POST body returning LiveData2, so callers must use the
 * type that matches the call.
 */
package com.ralvevik.di

import com.ralvevik.revamp2022.model.LiveChatResponse
import com.ralvevik.revamp2022.view.player.LiveData2
import com.obmemex.ralvevik.model.OTTVideo
import com.obmemex.ralvevik.model.core.NowEVideo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface VideoApi {
    @GET("https://video-cdn.example/getLiveURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    suspend fun getLiveURL(@Query("channelno") channelId: String): OTTVideo

    @POST("https://webtv-api.example/09/1/getLiveChatUrl")
    suspend fun getLiveChatUrl(@Body body: RequestBody): LiveChatResponse

    @POST("https://webtv-api.example/10/7/getLiveURL")
    suspend fun getLiveURL2(@Body body: RequestBody): LiveData2

    @GET("https://video-cdn.example/getVodURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    suspend fun getVideoFromVodPath(
        @Query("vodPath") vodPath: String,
    ): NowEVideo

    @Multipart
    @POST("https://feedback.example/noweye/sendmail.php")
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
