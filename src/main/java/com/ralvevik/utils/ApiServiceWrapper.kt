/*
 * Runs calls to four injected service interfaces inside withContext(Dispatchers.IO), so callers on
 * any coroutine context can suspend on network work without blocking their own thread. There are
 * two kinds of method. Some let failures propagate to the caller. Others catch the failure,
 * usually log it through Timber, and return an empty list or null. Several methods hand the
 * wrapper itself to top-level fetch helpers instead of calling a service directly. The class keeps
 * no mutable state of its own, so calls are independent and need no particular order.
 */
package com.ralvevik.utils

import com.google.gson.Gson
import com.ralvevik.di.ApiService
import com.ralvevik.di.NewsApi
import com.ralvevik.di.NewsAppService
import com.ralvevik.di.SportsApi
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.KAlertNews
import com.ralvevik.revamp2022.model.KCloudNews
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.KPromoSlot
import com.ralvevik.revamp2022.model.KSportsNews
import com.ralvevik.revamp2022.model.KTopicNews
import com.ralvevik.revamp2022.model.KTrafficNews
import com.ralvevik.revamp2022.model.KWatchList
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.model.Temperature
import com.ralvevik.revamp2022.model.TopicInfo
import com.ralvevik.revamp2022.view.player.LiveData2
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.model.LiveChannel
import com.obmemex.ralvevik.model.NewsTags
import com.obmemex.ralvevik.model.TaskNews
import com.obmemex.ralvevik.model.core.CustomNews
import com.obmemex.ralvevik.model.data.KChannelPrograms
import com.obmemex.ralvevik.model.data.NotifyItem
import com.obmemex.ralvevik.model.traffic.RegionItem
import com.obmemex.ralvevik.model.weather.WeatherForecast
import java.io.EOFException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * newsAppService and newsApi are internal, so code elsewhere in the module, such as the fetch
 * helpers this class passes itself to, can call them directly. apiService and sportsApi stay
 * private.
 */
class ApiServiceWrapper(
    internal val newsAppService: NewsAppService,
    private val apiService: ApiService,
    internal val newsApi: NewsApi,
    private val sportsApi: SportsApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * There is no catch here, so any network or parsing failure reaches the caller.
     */
    suspend fun getAppConfig(): AppConfig = withContext(Dispatchers.IO) { newsAppService.getAppConfig() }
    private fun <T> fromJson(jsonString: String?, clazz: Class<T>): T? {
        return if (!jsonString.isNullOrEmpty()) Gson().fromJson(jsonString, clazz) else null
    }

    @Throws(Exception::class)
    suspend fun getRankNewsList(pageNo: Int, pageSize: Int): List<KRalveVik> = withContext(Dispatchers.IO) {
        try {
            newsApi.getRankNewsList(pageNo, pageSize)
        } catch (ex: Throwable) {
            Timber.e(ex, "-65, getRankNewsList: %s", ex.message)
            throw ex
        }
    }

    /**
     * There is no fallback here, unlike the sports variant below, so failures propagate.
     */
    suspend fun getNewsByNewsId(newsId: String): KRalveVik = withContext(Dispatchers.IO) { newsApi.getNewsByNewsId(newsId) }

    /**
     * Every occurrence of "sp" is removed from the id, not just a prefix. For example, "sp123"
     * becomes "123" and "a1sp2" becomes "a12". Any failure yields null without being logged.
     */
    suspend fun getSpNewsByNewsId(newsId: String): KSportsNews? {
        return withContext(Dispatchers.IO) {
            try {
                sportsApi.getSpNewsByNewsId(newsId.replace("sp", ""))
            } catch (ex: Throwable) {
                null
            }
        }
    }

    /**
     * The empty list on failure looks the same to callers as a news item that simply has no
     * related items.
     */
    suspend fun getRelatedNewsByNewsId(newsId: String): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            try {
                newsApi.getRelatedNewsByNewsId(newsId)
            } catch (ex: Throwable) {
                Timber.e(ex, "-121, getNewsListByTagName: %s", ex.message)
                listOf()
            }
        }
    }

    /**
     * This method does the same as the one above but against the sports service. The id is passed
     * through without removing "sp".
     */
    suspend fun getRelatedSpNewsByNewsId(newsId: String): List<KSportsNews> {
        return withContext(Dispatchers.IO) {
            try {
                sportsApi.getRelatedSpNewsByNewsId(newsId)
            } catch (ex: Throwable) {
                Timber.e(ex, "-121, getNewsListByTagName: %s", ex.message)
                listOf()
            }
        }
    }

    /**
     * There is no catch, so a failed page load propagates to the caller.
     */
    suspend fun getNewsList(category: String, pageNo: Int): List<KRalveVik> {
        return withContext(Dispatchers.IO) { newsApi.getNewsList(category, pageNo) }
    }

    suspend fun getSpNewsList(pageNo: Int): List<KSportsNews> {
        return withContext(Dispatchers.IO) { sportsApi.getSpNewsList(pageNo) }
    }

    /**
     * catIds is forwarded as one string, unchanged, so any joining of several ids has to happen
     * before this call.
     */
    suspend fun getNewsListByMultiCatIdv2(catIds: String, pageNo: Int): List<KRalveVik> {
        return withContext(Dispatchers.IO) { newsApi.getNewsListByMultiCatIdv2(catIds, pageNo) }
    }

    suspend fun getNewsWatchList(watchId: String, pageNo: Int): List<KWatchList> {
        return withContext(Dispatchers.IO) {
            try {
                newsApi.getNewsWatchList(watchId, pageNo)
            } catch (ex: Throwable) {
                Timber.e(ex, "-121, getNewsWatchList: %s", ex.message)
                listOf()
            }
        }
    }

    suspend fun getNewsListByTagName(tagName: String, pageNo: Int): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            try {
                newsApi.getNewsListByTagName(tagName, pageNo)
            } catch (ex: Throwable) {
                Timber.e(ex, "-121, getNewsListByTagName: %s", ex.message)
                listOf()
            }
        }
    }

    suspend fun getCustomNewsTags(): List<NewsTags> {
        return withContext(Dispatchers.IO) {
            try {
                newsApi.getCustomNewsTags()
            } catch (ex: Throwable) {
                Timber.e(ex, "-121, getCustomNewsTags: %s", ex.message)
                listOf()
            }
        }
    }

    suspend fun getCustomNewsTagsByTagIds(tagIdList: String): List<NewsTags> {
        return withContext(Dispatchers.IO) {
            try {
                newsApi.getCustomNewsTagsByTagIds(tagIdList)
            } catch (ex: Throwable) {
                Timber.e(ex, "-121, getCustomNewsTagsByTagIds: %s", ex.message)
                listOf()
            }
        }
    }

    @Throws(Exception::class)
    suspend fun getCustomNewsList(category: String, pageNo: Int): List<KRalveVik> = withContext(Dispatchers.IO) {
        newsApi.getCustomNewsList(category, pageNo)
    }

    /**
     * The topics are sorted in ascending order of seq. sortedBy is stable, so topics with equal
     * seq keep the order the server sent them in.
     */
    suspend fun getTopicsBySearchTopic(catIds: String): List<KTopicNews> = withContext(Dispatchers.IO) {
        newsApi.getTopicsBySearchTopic(catIds).sortedBy { it.seq }
    }

    /**
     * Any failure is logged and turned into null, which getLocalWeatherByDistrict below relies on.
     */
    suspend fun getLocalWeather(): LocalWeather? = withContext(Dispatchers.IO) {
        try {
            apiService.getLocalWeather().copy()
        } catch (ex: Throwable) {
            Timber.e(ex, "-169, getLocalWeather: %s", ex.message)
            null
        }
    }

    /**
     * getLocalWeather already catches failures, so this returns an empty list both when the fetch
     * fails and when temperatureList is null.
     */
    suspend fun getLocalWeatherByDistrict(): List<Temperature> = withContext(Dispatchers.IO) {
        getLocalWeather()?.temperatureList ?: listOf()
    }

    suspend fun getLocalWeatherForecast(): List<WeatherForecast> = withContext(Dispatchers.IO) {
        try {
            apiService.getLocalWeatherForecast()
        } catch (ex: Throwable) {
            Timber.e(ex, "-220, getLocalWeatherForecast: %s", ex.message)
            listOf()
        }
    }

    suspend fun getAlertNews(): List<KAlertNews> = withContext(Dispatchers.IO) {
        try {
            newsApi.getAlertNews()
        } catch (ex: Throwable) {
            Timber.e(ex, "-229, getAlertNews: %s", ex.message)
            listOf()
        }
    }

    /**
     * An EOFException is logged only as a warning, without the stack trace. Any other failure is
     * logged as an error with the throwable. Both cases return null.
     */
    suspend fun getLatestBKNews(): BreakingNews? = withContext(Dispatchers.IO) {

        try {
            newsApi.getLatestBKNews()
        } catch (ex: Throwable) {
            if (ex is EOFException) {
                Timber.w("getLatestBKNews: %s", ex.message)
            } else {
                Timber.e(ex, "-205, getLatestBKNews: %s", ex.message)
            }
            null
        }
    }

    suspend fun getCustomNewsByTagIds(tags: String): List<CustomNews> {
        return withContext(Dispatchers.IO) {
            try {
                newsApi.getCustomNewsByTagIds(tags)
            } catch (ex: Throwable) {
                Timber.e(ex, "-121, getCustomNewsByTagIds: %s", ex.message)
                listOf()
            }
        }
    }

    /**
     * Only the items of the promo slot are returned, and failures give an empty list.
     * getPromoSlots further down returns the whole slot and lets failures propagate.
     */
    suspend fun getPromoSlotsItem(catId: String): List<KNews> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getPromoSlots(catId).items
            } catch (ex: Throwable) {
                Timber.e(ex, "-121, getPromoSlots: %s", ex.message)
                listOf()
            }
        }
    }

    /**
     * The first schedule entry is returned, or null. Null therefore covers both an empty item list
     * and a failed request.
     */
    suspend fun getLiveScheduleUat(): com.obmemex.ralvevik.model.Data? {
        return withContext(Dispatchers.IO) {
            try {
                newsAppService.getLiveScheduleUat().item.firstOrNull()
            } catch (ex: Throwable) {
                Timber.e(ex, "-121, getLiveScheduleUat: %s", ex.message)
                null
            }
        }
    }
    /**
     * There is no catch, so failures propagate.
     */
    suspend fun getLiveSchedule(
        categoryId: String
    ): LiveChannel {
        return withContext(Dispatchers.IO) {
            apiService.getLiveSchedule(categoryId)
        }
    }

    @Throws(Exception::class)
    suspend fun getLiveURL2(channelId: String): LiveData2? {
        return withContext(Dispatchers.IO) {
            fetchLiveUrl2(channelId, this@ApiServiceWrapper)
        }
    }

    suspend fun getTrafficNewsByDistrict(
        newsId: String,
        pageNo: Int
    ): KTrafficNews {
        return withContext(Dispatchers.IO) {
            apiService.getTrafficNewsByDistrict(newsId, pageNo)
        }
    }

    /**
     * start is passed through unchanged to fetchCloudSearch as the paging offset of the search.
     */
    suspend fun cloudSearch(keyword: String, start: Int): KCloudNews? {
        return withContext(Dispatchers.IO) {
            fetchCloudSearch(keyword, this@ApiServiceWrapper, start)
        }
    }

    /**
     * The channel id and hour are passed, together with the wrapper, to fetchChannelEpg. The
     * nullable result comes from that helper unchanged.
     */
    suspend fun getChannelEPG(
        id: String,
        hour: Int
    ): List<KChannelPrograms>? {
        return withContext(Dispatchers.IO) {
            fetchChannelEpg(id, this@ApiServiceWrapper, hour)
        }
    }

    /**
     * This method catches only Exception, not Throwable, so an Error thrown by the service still
     * propagates, unlike in the methods that catch Throwable.
     */
    suspend fun getNotificationHistory(start: Int): List<NotifyItem> = withContext(Dispatchers.IO) {
        try {
            newsAppService.getNotificationHistory(start)
        } catch (ex: Exception) {
            Timber.e(ex, "getNotificationHistory: %s", ex.message)
            listOf()
        }
    }

    /**
     * There is no catch, so failures propagate.
     */
    suspend fun getTaskNews(taskId: String): TaskNews {
        return withContext(Dispatchers.IO) {
            newsAppService.getTaskNews(taskId)
        }
    }

    /**
     * Failures turn into an empty list, and nothing is logged.
     */
    suspend fun getTrafficLocation(): List<RegionItem> {
        return withContext(Dispatchers.IO) {
            try {
                apiService.getTrafficLocation()
            } catch (ex: Throwable) {
                listOf()
            }
        }
    }

    /**
     * Unlike getPromoSlotsItem, this returns the whole slot and lets failures propagate.
     */
    suspend fun getPromoSlots(catId: String): KPromoSlot {
        return withContext(Dispatchers.IO) {
            apiService.getPromoSlots(catId)
        }
    }

    suspend fun getTopicByTopicId(topicId: String): TopicInfo {
        return withContext(Dispatchers.IO) {
            newsApi.getTopicByTopicId(topicId)
        }
    }

    /**
     * The helper takes pId first, then the wrapper, then newsId, so the order differs from this
     * method's parameters. Keep it in sync if either signature changes.
     */
    suspend fun getVideoUrlFromNews(
        newsId: String,
        pId: String,
        quality: String
    ): String {
        return withContext(Dispatchers.IO) {
            fetchVideoUrlFromNews(pId, this@ApiServiceWrapper, newsId, quality)
        }
    }

    /**
     * The Result produced by fetchVideoFromNews is returned as is. There is no catch of its own
     * here.
     */
    suspend fun getVideoFromNews(
        pId: String,
        newsId: String
    ): Result<String> {
        return withContext(Dispatchers.IO) {
            fetchVideoFromNews(pId, this@ApiServiceWrapper, newsId)
        }
    }
}
