/*
 * Wraps a Retrofit service interface in suspend functions that move each network call onto the IO
 * dispatcher and decide what a failure turns into. The companion object hands out one lazily
 * created shared instance. Constructing that instance builds the Retrofit service once, with its
 * OkHttp client and converter chain, and stores it in apiService for every call below. Most
 * wrappers catch any Throwable and return an empty list, null or an empty string, so a screen can
 * show nothing instead of crashing; a few log and rethrow so the caller can tell a failure from an
 * empty result, and getAppConfig does not catch at all. Two calls build their request data
 * locally: one a JSON body for a live stream, the other a media path plus a quality setting read
 * from AppConfig.
 */
package com.ralvevik.utils

import com.google.gson.Gson
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.DistrictWeather
import com.ralvevik.revamp2022.model.KAlertNews
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.KSportsNews
import com.ralvevik.revamp2022.model.KTopicNews
import com.ralvevik.revamp2022.model.KTrafficNews
import com.ralvevik.revamp2022.model.KWatchList
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.view.player.LiveData2
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.model.Data
import com.obmemex.ralvevik.model.NewsTags
import com.obmemex.ralvevik.model.TaskNews
import com.obmemex.ralvevik.model.core.CustomNews
import com.obmemex.ralvevik.model.data.KChannelPrograms
import com.obmemex.ralvevik.model.data.NotifyItem
import com.obmemex.ralvevik.model.traffic.RegionItem
import com.obmemex.ralvevik.model.weather.WeatherForecast
import com.obmemex.ralvevik.services.ApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

class ApiClient {
    /**
     * Builds an OkHttp client with the library defaults: no interceptors, timeouts or logging are
     * added to the builder.
     */
    private fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        Timber.e("-42, provideOkHttpClient: %s", 112)

        return builder.build()
    }

    private fun logOkHttpMessage(message: String) {
        Timber.d("-31, %s", message)
    }

    companion object {
        private const val BASE_URL = "https://content.example/"

        /**
         * Shared client, public and mutable; setting it back to null makes the next create() build
         * a new ApiClient, which also rebuilds the Retrofit service.
         */
        var instance: ApiClient? = null

        /**
         * Reads instance into a local first so that the null check and the return use the same
         * reference, which lets the compiler smart-cast it to non-null.
         */
        fun create(): ApiClient {
            var client = instance
            if (client == null) {
                client = ApiClient()
                instance = client
            }
            return client
        }
    }

    /**
     * Initialized during construction, so creating an ApiClient immediately builds the OkHttp
     * client and the Retrofit proxy that every method below calls through.
     */
    internal val apiService: ApiService = provideApiService()

    private fun provideApiService(): ApiService {
        // Retrofit tries converter factories in the order they are added and uses the first one
        // that can handle a type. NullOnEmptyConverterFactory is consulted first, scalars then
        // claims String and primitive bodies (the raw text used by getLatestBKNews), and Gson
        // comes last because it accepts any type.
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(provideOkHttpClient())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Null or "" means no data and returns null without calling Gson; anything else is parsed by a
     * new Gson instance. For example, an empty breaking-news body yields null.
     */
    private fun <T> fromJson(jsonString: String?, clazz: Class<T>) =
        if (jsonString.isNullOrEmpty()) null
        else Gson().fromJson(jsonString, clazz)

    /**
     * The range 0..5 holds six values, and three of them (1, 3, 5) are odd, so this returns true
     * on about half of the calls.
     */
    private fun isTesting(): Boolean {
        return (0..5).random() % 2 == 1
    }

    /**
     * Logs and rethrows, so the caller sees the failure instead of an empty list; withContext
     * delivers the exception to the calling coroutine.
     */
    suspend fun getRankNewsList(pageNo: Int, pageSize: Int): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getRankNewsList(pageNo, pageSize)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-65, getRankNewsList: %s", throwable.message)
                throw throwable
            }
        }
    }

    /**
     * Every error is swallowed without logging, so null covers both a missing item and a failed
     * request.
     */
    suspend fun getNewsByNewsId(newsId: String): KRalveVik? {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getNewsByNewsId(newsId)
            } catch (throwable: Throwable) {
                null
            }
        }
    }

    /**
     * replace removes every occurrence of "sp", not just a prefix: "sp123" becomes "123" and
     * "spsp1" becomes "1".
     */
    suspend fun getSpNewsByNewsId(newsId: String): KSportsNews? {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getSpNewsByNewsId(newsId.replace("sp",""))
            } catch (throwable: Throwable) {
                null
            }
        }
    }

    /**
     * A failure yields an empty list, so the caller cannot tell "no related news" apart from a
     * failed request.
     */
    suspend fun getRelatedNewsByNewsId(newsId: String): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getRelatedNewsByNewsId(newsId)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getNewsListByTagName: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * Passes the id through unchanged, unlike getSpNewsByNewsId, which strips "sp" before calling
     * the service.
     */
    suspend fun getRelatedSpNewsByNewsId(newsId: String): List<KSportsNews> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getRelatedSpNewsByNewsId(newsId)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getNewsListByTagName: %s", throwable.message)
                listOf()
            }
        }
    }

    suspend fun getNewsList(category: String, pageNo: Int): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getNewsList(category, pageNo)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-111, getNewsList: %s", throwable.message)
                listOf()
            }
        }
    }

    @Throws(Exception::class)
    suspend fun getSpNewsList(pageNo: Int): List<KSportsNews> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getSpNewsList(pageNo)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getSpNewsList: %s", throwable.message)
                throw throwable
            }
        }
    }

    /**
     * catIds is sent as one string, so combining several category ids is left to the caller.
     */
    suspend fun getNewsListByMultiCatIdv2(catIds: String, pageNo: Int): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getNewsListByMultiCatIdv2(catIds, pageNo)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getNewsListByMultiCatIdv2: %s", throwable.message)
                listOf()
            }
        }
    }

    suspend fun getNewsWatchList(watchId: String, pageNo: Int): List<KWatchList> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getNewsWatchList(watchId, pageNo)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getNewsWatchList: %s", throwable.message)
                listOf()
            }
        }
    }

    suspend fun getNewsListByTagName(tagName: String, pageNo: Int): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getNewsListByTagName(tagName, pageNo)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getNewsListByTagName: %s", throwable.message)
                listOf()
            }
        }
    }

    suspend fun getCustomNewsTags(): List<NewsTags> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getCustomNewsTags()
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getCustomNewsTags: %s", throwable.message)
                listOf()
            }
        }
    }

    suspend fun getCustomNewsTagsByTagIds(tagIdList: String): List<NewsTags> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getCustomNewsTagsByTagIds(tagIdList)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getCustomNewsTagsByTagIds: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * Like getSpNewsList, this logs and rethrows instead of returning an empty list.
     */
    @Throws(Exception::class)
    suspend fun getCustomNewsList(category: String, pageNo: Int): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getCustomNewsList(category, pageNo)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-182 , getCustomNewsList : %s", throwable.message)
                throw throwable
            }
        }
    }

    suspend fun getTopicsBySearchTopic(catIds: String): List<KTopicNews> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getTopicsBySearchTopic(catIds)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getTopicsBySearchTopic: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * Returns null on any failure, so callers must handle a missing weather object.
     */
    suspend fun getLocalWeather(): LocalWeather? {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getLocalWeather()
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getLocalWeather: %s", throwable.message)
                null
            }
        }
    }

    suspend fun getLocalWeatherByDistrict(): List<DistrictWeather> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getLocalWeatherByDistrict()
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getNewsListByTagName: %s", throwable.message)
                listOf()
            }
        }
    }

    suspend fun getLocalWeatherForecast(): List<WeatherForecast> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getLocalWeatherForecast()
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getNewsListByTagName: %s", throwable.message)
                listOf()
            }
        }
    }

    suspend fun getAlertNews(): List<KAlertNews> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getAlertNews()
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-229, getAlertNews: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * A failure is logged and turned into null, the same result as a service response with no
     * task.
     */
    suspend fun getTaskNews(taskId: String): TaskNews? {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getTaskNews(taskId)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-229, getAlertNews: %s", throwable.message)
                null
            }
        }
    }

    /**
     * execute() makes a blocking synchronous call, which is acceptable here only because it runs
     * on the IO dispatcher. For a non-2xx response body() is null, and fromJson maps that, and an
     * empty body, to null.
     */
    suspend fun getLatestBKNews(): BreakingNews? {
        return withContext(Dispatchers.IO) {
            try {
                fromJson(apiService.getLatestBKNews().execute().body(), BreakingNews::class.java)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-235, getLatestBKNews: %s", throwable.message)
                null
            }
        }
    }

    suspend fun getCustomNewsByTagIds(tags: String): List<CustomNews> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getCustomNewsByTagIds(tags)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getCustomNewsByTagIds: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * The !! turns a null response into a NullPointerException, which the catch then turns into an
     * empty list, so a null response and a network failure look the same.
     */
    suspend fun getPromoSlots(catId: String): List<KNews> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getPromoSlots(catId)!!.items
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getPromoSlots: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * Unwraps the item list from the wrapper object the service returns.
     */
    suspend fun getLiveScheduleUat(): List<Data> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getLiveScheduleUat().item
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getLiveScheduleUat: %s", throwable.message)
                listOf()
            }
        }
    }

    suspend fun getLiveSchedule(categoryId: String): List<Data> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getLiveSchedule(categoryId).item
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getLiveSchedule: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * A null response or a network error both end in "", so callers should treat an empty string
     * as "no URL".
     */
    suspend fun getLiveURL(channelId: String): String {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getLiveURL(channelId)!!.adaptiveUrl
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getLiveURL: %s", throwable.message)
                ""
            }
        }
    }

    /**
     * Runs on the IO dispatcher. Exceptions are logged and then reach the caller.
     */
    @Throws(Exception::class)
    suspend fun getLiveURL2(channelId: String): LiveData2 = withContext(Dispatchers.IO) {
        // toMediaTypeOrNull yields null only for a string it cannot parse; this literal parses,
        // and its charset=utf-8 tells OkHttp how to encode the body.
        val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        // Any channelId other than "331" maps to "332", so "332A" and unknown ids all request
        // content "332".
        val contentId = if (channelId != "331") {"332"} else {"331"}
        // Mutable so that audioCode can be added below; the other entries are fixed literals sent
        // on every request.
        val params = mutableMapOf(
            "contentId" to contentId,
            "contentType" to "Channel",
            "mode" to "prod",
            "callerReferenceNo" to "20140702122500",
            "deviceId" to "123456",
            "deviceType" to "ANDROID_PHONE"
        )
        // "332" adds audioCode "N" and "332A" adds "A", while "331" and any other id send no
        // audioCode. For example, "332A" gives contentId "332" with audioCode "A".
        when (channelId) {
            "332" -> params["audioCode"] = "N"
            "332A" -> params["audioCode"] = "A"
        }
        // mutableMapOf keeps insertion order, so Gson writes a flat JSON object with its keys in
        // the order listed above.
        val json = Gson().toJson(params)
        Timber.d("-307 , VOPlayerStatusListener : %s", json)
        val requestBody: RequestBody = RequestBody.create(mediaType, json)
        try {
            apiService.getLiveURL2(requestBody)
        } catch (e: Throwable) {
            Timber.d(e, "-307 , getLiveURL2 : %s", e.message)
            throw e
        }
    }

    /**
     * Runs on the IO dispatcher.
     */
    suspend fun getVideoUrlFromNews(newsId: String, pId: String): String = withContext(Dispatchers.IO) {
        // Builds a path from pId: "abc" becomes "/getnowmediahls/abc/sd/index.m3u8". The "sd"
        // segment is fixed, and quality is sent as a separate argument.
        val url = "/getnowmediahls/$pId/sd/index.m3u8"
        // Reads videoQuality from a newly constructed AppConfig, not from the object returned by
        // getAppConfig.
        val quality = AppConfig().videoQuality
        try {
            // A null response fails the !! and, like any other error, falls through to the catch,
            // which returns "" and logs the path rather than the error message.
            apiService.getVideoFromDaniel(url, newsId, quality)!!.asset
        } catch (e: Throwable) {
            Timber.e(e, "-121, getVideoFromNews: %s", url)
            ""
        }
    }

    //Traffic
    suspend fun getTrafficNewsByDistrict(newsId: String, pageNo: Int): KTrafficNews? {
        // Returns null on failure; pageNo is passed through unchanged.
        return withContext(Dispatchers.IO) {
            try {
                apiService.getTrafficNewsByDistrict(newsId, pageNo)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-319, getTrafficNewsByDistrict: %s", throwable.message)
                null
            }
        }
    }

    suspend fun getEditorChoice(): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getEditorChoice()
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getAppConfig: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * start is passed unchanged to the service and is not checked here.
     */
    suspend fun cloudSearch(keyword: String, start: Int): List<KNews> {
        return withContext(Dispatchers.IO) {
        try {
            // Keywords without a space are searched as a quoted phrase
            if (keyword.contains(" ")) {
                // The if/else is an expression, so both branches share the single .newsList unwrap
                // below. For example, "typhoon signal" is sent as it is, and "typhoon" is sent as
                // "\"typhoon\"".
                apiService.cloudSearch(keyword, start)
            } else {
                apiService.cloudSearch("\"$keyword\"", start)
            }.newsList
        } catch (e: Throwable) {
            // run just evaluates to its last expression, so the catch branch produces the empty
            // list.
            run {
                Timber.e(e, "-121, getAppConfig: %s", e.message)
                listOf()
            }
        }
    }
    }

    /**
     * Has no try/catch, so any network or parsing failure propagates to the caller through
     * withContext, and callers must handle it.
     */
    suspend fun getAppConfig(): AppConfig {
        return withContext(Dispatchers.IO) {
            Timber.e("-282, getAppConfig: %s", 1)
            apiService.getAppConfig()
        }
    }

    /**
     * Unwraps channelPrograms from the response; hour is forwarded as is.
     */
    suspend fun getChannelEPG(channelId: String, hour: Int): List<KChannelPrograms> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getChannelEPG(channelId, hour).channelPrograms
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getChannelEPG: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * start is forwarded as a paging offset; a failure returns an empty list.
     */
    suspend fun getNotificationHistory(start: Int): List<NotifyItem> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getNotificationHistory(start)
            } catch (throwable: Throwable) {
                Timber.e(throwable, "-121, getNotificationHistory: %s", throwable.message)
                listOf()
            }
        }
    }

    /**
     * Fails silently: errors are neither logged nor rethrown, only turned into an empty list.
     */
    suspend fun getTrafficLocation(): List<RegionItem> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getTrafficLocation()
            } catch (throwable: Throwable) {
                listOf()
            }
        }
    }
}
