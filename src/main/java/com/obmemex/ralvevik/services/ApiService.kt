/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and a service created from it
 * performs the requests and decodes the replies into the model types. Relative paths such as
 * "api/..." are resolved against the base URL of the Retrofit instance that creates the service,
 * while absolute URLs replace that base for their own request. Query parameters written into an
 * annotation's URL are always sent, and each @Query argument is appended after them. Most methods
 * suspend and return the decoded body directly, but getLatestBKNews returns a Call that the caller
 * must execute or enqueue itself.
 */
package com.obmemex.ralvevik.services

import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.DistrictWeather
import com.ralvevik.revamp2022.model.KAlertNews
import com.ralvevik.revamp2022.model.KCloudNews
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.KPromoSlot
import com.ralvevik.revamp2022.model.KSportsNews
import com.ralvevik.revamp2022.model.KTopicNews
import com.ralvevik.revamp2022.model.KTrafficNews
import com.ralvevik.revamp2022.model.KWatchList
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.model.TopicInfo
import com.ralvevik.revamp2022.view.player.LiveData2
import com.obmemex.ralvevik.model.LiveChannel
import com.obmemex.ralvevik.model.NewsTags
import com.obmemex.ralvevik.model.OTTVideo
import com.obmemex.ralvevik.model.TaskNews
import com.obmemex.ralvevik.model.core.CustomNews
import com.obmemex.ralvevik.model.core.NowEVideo
import com.obmemex.ralvevik.model.data.KChannelEPG
import com.obmemex.ralvevik.model.data.NotifyItem
import com.obmemex.ralvevik.model.traffic.RegionItem
import com.obmemex.ralvevik.model.weather.WeatherForecast

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * The page size is fixed at 60 in the URL, so callers page only through pageNo, and watchId
     * selects the list.
     */
    @GET("api/getNewsWatchList?pageSize=60")
    suspend fun getNewsWatchList(@Query("watchId") watchId: String, @Query("pageNo") pageNo: Int): List<KWatchList>

    /**
     * The categoryId argument is substituted into the {categoryId} path segment, and this full URL
     * overrides the base URL.
     */
    @GET("https://cdn1.example/apis/get_live_schedule/{categoryId}")
    suspend fun getLiveSchedule(@Path("categoryId") categoryId: String): LiveChannel

    /**
     * Takes no arguments and always asks this fixed host, whatever base URL the service was built
     * with.
     */
    @GET("http://203.0.113.10/api/newsapi/getLiveChannel.php")
    suspend fun getLiveScheduleUat(): LiveChannel

    /**
     * The channelId and hour arguments are appended as query parameters, so the caller chooses the
     * schedule hour.
     */
    @GET("api/getChannelEPG")
    suspend fun getChannelEPG(@Query("channelId") channelId: String, @Query("hour") hour: Int): KChannelEPG

    /**
     * The Kotlin argument channelId is sent under the query name "channelno", and the result is
     * nullable, so callers must handle a null video.
     */
    @GET("https://cdn5.example/getLiveURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    suspend fun getLiveURL(@Query("channelno") channelId: String): OTTVideo?

    @GET("https://cdn5.example/getVodURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    suspend fun getVideoFromVodPath(@Query("vodPath") vodPath: String?): NowEVideo?

    @GET("https://cdn5.example/vodProxy.php?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500&site=nnew")
    suspend fun getVideoFromDaniel(@Query("vodPath") vodPath: String?, @Query("newsId") newsid: String?, @Query("quality") quality: String?): NowEVideo?

    @GET("https://cdn4.example/extra.php")
    suspend fun getTaskNews(@Query("task_id") taskId: String): TaskNews?

    @GET("https://cdn2.example/api/getLatestBKNews")
    fun getLatestBKNews(): Call<String>

    /**
     * The start argument is an offset into the history, combined with the fixed limit of 50 per
     * request, so the second page uses start = 50.
     */
    @GET("https://cdn4.example/getNotificationHistory.php?platform=android&limit=50&version=2")
    suspend fun getNotificationHistory(@Query("start") start: Int): List<NotifyItem>

    /**
     * The catId argument is substituted into the path, and the nullable result lets callers treat
     * a missing slot set as null.
     */
    @GET("https://cdn1.example/apis/get_promo_slots/{catId}")
    suspend fun getPromoSlots(@Path("catId") catId: String): KPromoSlot?

    @GET("api/getAlertNews?limit=10")
    suspend fun getAlertNews(): List<KAlertNews>

    /**
     * Both this demo list and the editor's choice list below decode into the same List<KRalveVik>
     * shape used by the news feeds.
     */
    @GET("https://cdn3.example/apiDemo")
    suspend fun apiDemo(): List<KRalveVik>

    @GET("https://cdn1.example/api/editor_choice.json")
    suspend fun getEditorChoice(): List<KRalveVik>

    /**
     * The three weather calls take no arguments, and all of them resolve against the base URL.
     */
    @GET("api/getLocalWeather")
    suspend fun getLocalWeather(): LocalWeather

    @GET("api/getLocalWeatherByDistrict")
    suspend fun getLocalWeatherByDistrict(): List<DistrictWeather>

    @GET("api/getLocalWeatherForecast")
    suspend fun getLocalWeatherForecast(): List<WeatherForecast>

    /**
     * The region list returned here supplies the district names that getTrafficNewsByDistrict
     * expects.
     */
    @GET("http://cdn1.example/apis/get_traffic_location")
    suspend fun getTrafficLocation(): List<RegionItem>

    /**
     * The argument named newsId is sent as the "name" query parameter, and results come 20 per
     * page, selected by pageNo.
     */
    @GET("https://cdn1.example/apis/get_traffic_news_by_district?page_size=20")
    suspend fun getTrafficNewsByDistrict(@Query("name") newsId: String, @Query("page") pageNo: Int): KTrafficNews

    /**
     * Unlike the other paged feeds, this one lets the caller pick pageSize as well as pageNo.
     */
    @GET("api/getRankNewsListv2")
    suspend fun getRankNewsList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): List<KRalveVik>

    /**
     * Returns at most 10 related items for the given newsId, because the page size is fixed in the
     * URL.
     */
    @GET("api/getRelatedNewsByNewsIdv2?pageSize=10")
    suspend fun getRelatedNewsByNewsId(@Query("newsId") newsId: String): List<KRalveVik>

    /**
     * This is the sports counterpart of the call above and decodes into KSportsNews instead.
     */
    @GET("api/getRelatedSpNewsByNewsId?pageSize=10")
    suspend fun getRelatedSpNewsByNewsId(@Query("newsId") newsId: String): List<KSportsNews>

    /**
     * The catIds argument is passed through as one string, with the limit, rank sorting and
     * previews fixed in the URL.
     */
    @GET("api/getTopicsBySearchTopic?limit=30&isSortByRank=true&previewNews=true")
    suspend fun getTopicsBySearchTopic(@Query("catIds") catIds: String): List<KTopicNews>

    @GET("api/getNewsListv2?pageSize=20")
    suspend fun getNewsList(@Query("category") category: String, @Query("pageNo") pageNo: Int): List<KRalveVik>

    /**
     * Several categories travel in the single catIds string, which is sent as
     * "categoryIdListString".
     */
    @GET("api/getNewsListByMultiCatIdv2?pageSize=20")
    suspend fun getNewsListByMultiCatIdv2(@Query("categoryIdListString") catIds: String, @Query("pageNo") pageNo: Int): List<KRalveVik>

    @GET("api/getNewsByNewsIdv2")
    suspend fun getNewsByNewsId(@Query("newsId") newsId: String): KRalveVik

    @GET("api/getTopicByTopicId")
    suspend fun getTopicByTopicId(@Query("topicId") topicId: String): TopicInfo

    @GET("api/getNewsByTopicId?pageSize=20")
    suspend fun getNewsByTopicId(@Query("topicId") topicId: String, @Query("pageNo") pageNo: Int): List<KRalveVik>

    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped.
     */
    @GET("/api/getSpNewsList?searchTagsKey=allSportsSearchTags&pageSize=20")
    suspend fun getSpNewsList(@Query("pageNo") pageNo: Int): List<KSportsNews>

    /**
     * This path also starts at the host root because of the leading slash, and it takes a tag name
     * plus a page number.
     */
    @GET("/api/getNewsListByTagName?pageSize=20")
    suspend fun getNewsListByTagName(@Query("tagName") tagName: String, @Query("pageNo") pageNo: Int): List<KRalveVik>

    @GET("api/getSpNewsByNewsId")
    suspend fun getSpNewsByNewsId(@Query("newsId") newsId: String): KSportsNews

    /**
     * The providerID argument is sent under the query name "CP".
     */
    @GET("api/getNewsByContentProvider?pageSize=20")
    suspend fun getNewsByContentProvider(@Query("CP") providerID: String, @Query("pageNo") pageNo: Int): List<KRalveVik>

    @GET("api/getCustomNewsTags")
    suspend fun getCustomNewsTags(): List<NewsTags>

    @GET("api/getCustomNewsTagsByTagIds")
    suspend fun getCustomNewsTagsByTagIds(@Query("tagIdList") tagIdList: String): List<NewsTags>

    /**
     * The argument called category is sent as "tagId", so it must hold a tag identifier.
     */
    @GET("api/getCustomNewsList?pageSize=20")
    suspend fun getCustomNewsList(@Query("tagId") category: String, @Query("pageNo") pageNo: Int): List<KRalveVik>

    /**
     * The tags argument is sent as "tagIdList", and the result is fixed at 10 items.
     */
    @GET("api/getCustomNewsByTagIds?size=10")
    suspend fun getCustomNewsByTagIds(@Query("tagIdList") tags: String): List<CustomNews>

    @GET("https://cdn1.example/apps_resource/android/android_config.json")
    suspend fun getAppConfig(): AppConfig

    /**
     * The sort value is already percent-encoded in the URL, while keyword and start are appended,
     * where start is a result offset in steps of 20.
     */
    @GET("https://search.example/2013-01-01/search?size=20&sort=publishdate%20desc&return=title,category,imageurl,publishdate")
    suspend fun cloudSearch(@Query("q") keyword: String, @Query("start") start: Int): KCloudNews

   /**
    * Sends a POST whose RequestBody, including its content type, is built entirely by the caller.
    */
   @POST("https://live-backend.example/10/7/getLiveURL")
    suspend fun getLiveURL2(@Body body: RequestBody): LiveData2
}
