/*
 * Declares Retrofit endpoints for live and on-demand stream URLs, a channel guide, push
 * notification history and news, weather and topic lists, each returned as an RxJava Observable.
 * Absolute URLs go to their own hosts, while relative api/ paths resolve against the base URL of
 * whichever Retrofit instance builds the service. Fixed query strings in each path are kept, and
 * @Query arguments are appended after them. The calls share no state and need no particular order.
 */
package com.obmemex.ralvevik.interfaces

import com.obmemex.ralvevik.model.OTTVideo
import com.obmemex.ralvevik.model.TaskNews
import com.obmemex.ralvevik.model.core.CustomNews
import com.obmemex.ralvevik.model.core.NewsVideo
import com.obmemex.ralvevik.model.core.NowEVideo
import com.obmemex.ralvevik.model.data.KChannelEPG
import com.obmemex.ralvevik.model.data.NotifyItem

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudfrontService {
    /**
     * Retrofit keeps audioCode as a parameter with an empty value, and channelno is appended after
     * the fixed parameters.
     */
    @GET("https://ott.example/getLiveURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    fun getLiveURL(@Query("channelno") channelId: String): Observable<OTTVideo>
    @GET("https://ott.example/getVodURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    fun getVodURL(@Query("vodPath") vodPath: String): Observable<NowEVideo>

    @GET("api/getChannelEPG")
    fun getChannelEPG(@Query("channelId") channelId: String,
                      @Query("hour") hour: Int): Observable<KChannelEPG>

    @GET("https://push.example/extra.php")
    fun getTaskNews(@Query("task_id") taskId: String): Observable<TaskNews>

    /**
     * The page size is fixed at 50 in the path, so callers page only by changing start.
     */
    @GET("https://push.example/getNotificationHistory.php?platform=android&limit=50&version=2")
    fun getNotificationHistory(@Query("start") start: Int): Observable<List<NotifyItem>>

/**
 * Observable<Any> leaves the body untyped, so its runtime shape depends on the converter
 * registered on the Retrofit builder.
 */
@GET("api/addNewsViewCountByNewsId")
fun addNewsViewCountByNewsId(@Query("newsId") newsId: String): Observable<Any>
@GET("api/addSpNewsViewCountByNewsId")
fun addSpNewsViewCountByNewsId(@Query("newsId") newsId: String): Observable<Any>
@GET("api/checkout?service=RALVEVIK&type=vod&portal=news")
fun checkout(@Query("newsId") newsId: String, @Query("pid") pid: String): Observable<NewsVideo>
@GET("api/getCustomNewsByTagIds?size=10")
fun getCustomNewsByTagIds(@Query("tagIdList") tags: String): Observable<List<CustomNews>>
@GET("api/getLocalWeather")
fun getLocalWeather(): Observable<Any>
@GET("api/getLocalWeatherByDistrict")
fun getLocalWeatherByDistrict(): Observable<Any>
@GET("api/getLocalWeatherForecast")
fun getLocalWeatherForecast(): Observable<Any>
@GET("api/getNewsByContentProvider?pageSize=20")
fun getNewsByContentProvider(@Query("CP") cp: String, @Query("pageNo") pageNo: Int): Observable<Any>
@GET("api/getNewsBySearchTopic?pageSize=20")
fun getNewsBySearchTopic(@Query("topicId") topicId: String, @Query("pageNo") pageNo: Int): Observable<Any>
@GET("api/getNewsByTopicId?pageSize=20")
fun getNewsByTopicId(@Query("topicId") topicId: String, @Query("pageNo") pageNo: Int): Observable<Any>
@GET("api/getNewsListByMultiCatIdv2?pageSize=20")
fun getNewsListByMultiCatIdv2(@Query("categoryIdListString") categoryIds: String, @Query("pageNo") pageNo: Int): Observable<Any>
@GET("api/getNewsListByTagName?pageSize=20")
fun getNewsListByTagName(@Query("tagName") tagName: String, @Query("pageNo") pageNo: Int): Observable<Any>
/**
 * This is the only POST here, yet category and pageNo still travel in the query string and no body
 * is sent.
 */
@POST("api/getNewsListv2?pageSize=20")
fun getNewsListv2(@Query("category") category: String, @Query("pageNo") pageNo: Int): Observable<Any>
/**
 * Unlike the other news lists, the page size comes from the caller rather than a fixed 20 in the
 * path.
 */
@GET("api/getRankNewsListv2")
fun getRankNewsListv2(@Query("pageSize") pageSize: Int, @Query("pageNo") pageNo: Int): Observable<Any>
@GET("api/getSpNewsList?searchTagsKey=allSportsSearchTags&pageSize=20")
fun getSpNewsList(@Query("pageNo") pageNo: Int): Observable<Any>
@GET("api/getTopicByTopicId")
fun getTopicByTopicId(@Query("topicId") topicId: String): Observable<Any>
@GET("api/getTopicsBySearchTopic?limit=30&isSortByRank=true&previewNews=true")
fun getTopicsBySearchTopic(@Query("catIds") catIds: String): Observable<Any>
@GET("api/getTyphoonBKNewsByBKNewsId")
fun getTyphoonBKNewsByBKNewsId(): Observable<Any>
}
