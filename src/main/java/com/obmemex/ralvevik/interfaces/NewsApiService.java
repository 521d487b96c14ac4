/*
 * Declares the app's HTTP GET calls for Retrofit, each returning an RxJava Observable of either a
 * parsed model or raw text. Most paths are absolute URLs, which override the Retrofit base URL,
 * while frontAccess and getAlertNews are relative and resolve against the base URL the Retrofit
 * instance is built with. Fixed query parameters written into a path are sent together with the
 * @Query arguments. A request is made each time an Observable is subscribed to, not when the
 * method is called.
 */
package com.obmemex.ralvevik.interfaces;

import com.ralvevik.revamp2022.model.KAlertNews;
import com.obmemex.ralvevik.model.BreakingNews;
import com.obmemex.ralvevik.model.Config;
import com.obmemex.ralvevik.model.FacebookGraph;
import com.obmemex.ralvevik.model.Features;
import com.obmemex.ralvevik.model.LiveChannel;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.model.OTTVideo;
import com.obmemex.ralvevik.model.PromoItem;
import com.obmemex.ralvevik.model.TaskNews;
import com.obmemex.ralvevik.model.YouTube;
import com.obmemex.ralvevik.model.awscloud.CloudSearchResult;
import com.obmemex.ralvevik.model.core.NowEVideo;
import com.obmemex.ralvevik.model.core.RalveVik;
import com.obmemex.ralvevik.model.traffic.RegionItem;
import com.obmemex.ralvevik.model.traffic.TrafficNewsWrap;
import com.obmemex.ralvevik.model.weather.WeatherForecast;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface NewsApiService {

    @GET("https://config-cdn.example/apps_resource/android/android_config.json")
    Observable<Config> getAppConfig();

    @GET("http://203.0.113.10/apps_resource/android/news_config.php")
    Observable<Config> getAppConfigUAT();

    @GET("https://weather-cdn.example/weather2018/api/getLatestReporterNews")
    Observable<RalveVik> getLatestReporterNews();

    @GET("https://news-cdn.example/api/getNewsListv2?pageSize=20")
    Observable<List<RalveVik>> getNewsList(@Query("category") String category, @Query("pageNo") Integer pageNo);

    /**
     * Same request as getNewsList, but the body comes back as unparsed text, which needs a
     * converter on the Retrofit instance that can produce a String.
     */
    @GET("https://news-cdn.example/api/getNewsListv2?pageSize=20")
    Observable<String> getNewsListFromUrl(@Query("category") String category, @Query("pageNo") Integer pageNo);

    @GET("https://news-cdn.example/api/getTopicByTopicId")
    Observable<Features> getTopicByTopicId(@Query("topicId") String categoryTypeId);

    /**
     * The fixed limit, sort and preview flags go with every call, and categoryId is sent as
     * catIds.
     */
    @GET("https://news-cdn.example/api/getTopicsBySearchTopic?limit=30&isSortByRank=true&previewNews=true")
    Observable<List<Features>> getTopicsBySearchTopic(@Query("catIds") String categoryId);

    @GET("https://news-cdn.example/api/getCustomNewsTags")
    Observable<List<NewsTags>> getCustomNewsTags();

    /**
     * tagIds goes out as a single tagIdList value, so several ids must already be joined into one
     * string.
     */
    @GET("https://news-cdn.example/api/getCustomNewsTagsByTagIds")
    Observable<List<NewsTags>> getCustomNewsTagsByTagIds(@Query("tagIdList") String tagIds);

    @GET("http://203.0.113.11/api/newsapi/getLatestBKNews.php")
    Observable<BreakingNews> getLatestBKNews();

    @GET("http://notif.uat.example/api/getNotificationHistory.php?platform=android")
    Observable<TaskNews> getNotificationHistory();

    @GET("https://social-cdn.example/home/api/stream/posts_by_topic")
    Observable<String> getSocialPostsByTopic();

    @GET("https://social-cdn.example/home/api/stream/posts_by_event")
    Observable<String> getSocialPostsByEvent();

    @GET("https://social-cdn.example/home/api/event")
    Observable<String> getSocialEvent();

    @GET("https://social-cdn.example/home/api/extra_event/location")
    Observable<String> getSocialLocation();

    @GET("https://social-cdn.example/home/api/event/hot_keywords?format=json")
    Observable<String> getSocialHotKeywords(@Query("page_no") String pageNo, @Query("page_size") String pageSize);

    @GET("https://news-cdn.example/api/getLocalWeatherForecast")
    Observable<List<WeatherForecast>> getLocalWeatherForecast();

    /**
     * Each map entry becomes one query parameter; an empty map sends no query string.
     */
    @GET("api/frontAccess")
    Observable<String> frontAccess(@QueryMap Map<String, String> parameters);

    @GET
    Observable<String> getText(@Url String url);

    @GET("http://config-cdn.example/apis/get_traffic_location")
    Observable<List<RegionItem>> getTrafficLocation();

    @GET("https://config-cdn.example/apis/get_traffic_news_by_district?page_size=20")
    Observable<TrafficNewsWrap> getTrafficNewsByDistrict(@Query("name") String name, @Query("page") String pageNo);

    /**
     * catId replaces the {catId} segment and is URL-encoded by Retrofit before it is inserted.
     */
    @GET("http://config-cdn.example/apis/get_promo_slots/{catId}")
    Observable<PromoItem> getPromoSlots(@Path("catId") String catId);

    @GET("https://config-cdn.example/apis/get_live_schedule/{categoryId}")
    Observable<LiveChannel> getLiveSchedule(@Path("categoryId") String categoryTypeId);

    /**
     * The argument is sent as the url query value next to format=json.
     */
    @GET("http://www.youtube.com/oembed?format=json")
    Observable<YouTube> getYoutubeVideoInfo(@Query("url") String videoId);

    @GET("https://graph.facebook.com/{videoId}")
    Observable<String> getFacebookGraph(@Path("videoId") String videoId);

    /**
     * id and access_token are added after the fixed fields=engagement query.
     */
    @GET("https://graph.facebook.com/v9.0/?fields=engagement")
    Observable<FacebookGraph> getCommentCount(@Query("id") String id, @Query("access_token") String accessToken);

    /**
     * Only channelno varies; the mode, format and reference parameters are fixed in the path.
     */
    @GET("https://video-cdn.example/getLiveURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    Observable<OTTVideo> getLiveURL(@Query("channelno") String channelNo);

    /**
     * Only vodPath varies; the other parameters are the same fixed set that getLiveURL sends.
     */
    @GET("https://video-cdn.example/getVodURL?mode=prod&audioCode=&format=HLS&callerReferenceNo=20140702122500")
    Observable<NowEVideo> getVodURL(@Query("vodPath") String vodPath);

    /**
     * This path is relative, so it goes to the configured base URL with limit=10 always attached.
     */
    @GET("api/getAlertNews?limit=10")
    Observable<List<KAlertNews>> getAlertNews();

    /**
     * Every search parameter comes from the map, one query parameter per entry.
     */
    @GET("https://searchnews.example/2013-01-01/search")
    Observable<CloudSearchResult> searchNewsFromAWS(@QueryMap Map<String, String> parameters);
}
