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

/**
 * Methods with a full URL ignore the Retrofit base URL; the "api/" paths resolve against it. Each
 * call returns an RxJava Observable, which sends its request only when subscribed.
 */
interface CloudfrontService {
    /**
     * Every query value in the path stays fixed; only channelno is appended per call.
     */
    @GET("https://ott.example/getLiveURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    fun getLiveURL(@Query("channelno") channelId: String): Observable<OTTVideo>
    @GET("https://ott.example/getVodURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    fun getVodURL(@Query("vodPath") vodPath: String): Observable<NowEVideo>

    /**
     * Relative path, so the host comes from the base URL the Retrofit instance was built with.
     */
    @GET("api/getChannelEPG")
    fun getChannelEPG(@Query("channelId") channelId: String,
                      @Query("hour") hour: Int): Observable<KChannelEPG>

    @GET("https://push.example/extra.php")
    fun getTaskNews(@Query("task_id") taskId: String): Observable<TaskNews>

    /**
     * The page size stays at 50 for every call; only start changes.
     */
    @GET("https://push.example/getNotificationHistory.php?platform=android&limit=50&version=2")
    fun getNotificationHistory(@Query("start") start: Int): Observable<List<NotifyItem>>

@GET("api/addNewsViewCountByNewsId?newsId=%s")
fun addNewsViewCountByNewsId(): Observable<Any>
@GET("api/addSpNewsViewCountByNewsId?newsId=%s")
fun addSpNewsViewCountByNewsId(): Observable<Any>
/**
 * service, type and portal are fixed here; newsId and pid are appended per call.
 */
@GET("api/checkout?service=RALVEVIK&type=vod&portal=news")
fun checkout(@Query("newsId") newsId: String, @Query("pid") pid: String): Observable<NewsVideo>
/**
 * All tags go in one tagIdList value, and results stay capped at size=10.
 */
@GET("api/getCustomNewsByTagIds?size=10")
fun getCustomNewsByTagIds(@Query("tagIdList") tags: String): Observable<List<CustomNews>>
@GET("api/getLocalWeather")
fun getLocalWeather(): Observable<Any>
@GET("api/getLocalWeatherByDistrict")
fun getLocalWeatherByDistrict(): Observable<Any>
@GET("api/getLocalWeatherForecast")
fun getLocalWeatherForecast(): Observable<Any>
@GET("api/getNewsByContentProvider?CP=%1\$s&pageSize=20&pageNo\u003d%2\$s")
fun getNewsByContentProvider(): Observable<Any>
@GET("api/getNewsBySearchTopic?topicId=%1\$s&pageSize=20&pageNo\u003d%2\$s")
fun getNewsBySearchTopic(): Observable<Any>
@GET("api/getNewsByTopicId?topicId=%1\$s&pageSize=20&pageNo\u003d%2\$s")
fun getNewsByTopicId(): Observable<Any>
@GET("api/getNewsListByMultiCatIdv2?categoryIdListString=%1\$s&pageSize=20&pageNo\u003d%2\$s")
fun getNewsListByMultiCatIdv2(): Observable<Any>
@GET("api/getNewsListByTagName?tagName\u003d%s&pageSize\u003d20&pageNo\u003d%s")
fun getNewsListByTagName(): Observable<Any>
@POST("api/getNewsListv2?category=%1\$s&pageSize=20&pageNo\u003d%2\$s")
fun getNewsListv2(): Observable<Any>
@GET("api/getRankNewsListv2?pageSize=%1\$s&pageNo\u003d%2\$s")
fun getRankNewsListv2(): Observable<Any>
@GET("api/getSpNewsList?searchTagsKey=allSportsSearchTags&pageSize=20&pageNo\u003d%1\$s")
fun getSpNewsList(): Observable<Any>
@GET("api/getTopicByTopicId?topicId\u003d%s")
fun getTopicByTopicId(): Observable<Any>
@GET("api/getTopicsBySearchTopic?limit=30&isSortByRank=true&catIds\u003d%s&previewNews=true")
fun getTopicsBySearchTopic(): Observable<Any>
@GET("api/getTyphoonBKNewsByBKNewsId")
fun getTyphoonBKNewsByBKNewsId(): Observable<Any>
}
