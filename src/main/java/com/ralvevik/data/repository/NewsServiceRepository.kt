/*
 * Wraps the remote API services in suspend calls that return a Result, so any exception a call
 * throws becomes a failed Result instead of reaching the caller. Each method passes its arguments
 * to one of the four injected services (news, sports, now, misc) inside runCatching. A few methods
 * add a step: they rewrite an ID, pick a staging or production endpoint, or check a success flag
 * and throw so the Result fails. The class has no mutable state; all fields are read-only
 * references set at construction.
 */
package com.ralvevik.data.repository

import com.ralvolin.newsapp.R
import com.ralvevik.data.remote.api.MiscApiService
import com.ralvevik.data.remote.api.NewsApi
import com.ralvevik.data.remote.api.NowService
import com.ralvevik.data.remote.api.SportsApi
import com.ralvevik.data.remote.model.LiveUrlRequest
import com.ralvevik.utils.CustomException
import com.obmemex.ralvevik.utils.AppInfo
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means the injector hands every consumer the same instance, which is harmless
 * because the class holds only immutable service references.
 */
@Singleton
class NewsServiceRepository @Inject constructor(
    val newsApi: NewsApi,
    val sportsApi: SportsApi,
    val nowService: NowService,
    val miscApiService: MiscApiService,
    val customException: CustomException,
) {

    init {
        // Logs at warn level when the injector builds the instance, which under singleton scope
        // happens once per component.
        Timber.w("appService: appService=%s", 1234)
    }

    /**
     * runCatching catches every Throwable, including CancellationException, so a cancelled
     * coroutine also shows up here as Result.failure rather than propagating.
     */
    suspend fun getRankNewsList(pageNo: Int, pageSize: Int) = runCatching {
        newsApi.getRankNewsList(pageNo, pageSize)
    }

    suspend fun getNewsByNewsId(newsId: String) = runCatching {
        newsApi.getNewsByNewsId(newsId)
    }

    suspend fun getRelatedNewsByNewsId(newsId: String) = runCatching {
        newsApi.getRelatedNewsByNewsId(newsId)
    }

    suspend fun getNewsList(category: String, pageNo: Int) = runCatching {
        newsApi.getNewsList(category, pageNo)
    }

    suspend fun getNewsListByMultiCatIdv2(catIds: String, pageNo: Int) = runCatching {
        newsApi.getNewsListByMultiCatIdv2(catIds, pageNo)
    }

    suspend fun getNewsWatchList(watchId: String, pageNo: Int) = runCatching {
        newsApi.getNewsWatchList(watchId, pageNo)
    }

    suspend fun getNewsListByTagName(tagName: String, pageNo: Int) = runCatching {
        newsApi.getNewsListByTagName(tagName, pageNo)
    }

    suspend fun getCustomNewsTags() = runCatching {
        newsApi.getCustomNewsTags()
    }

    suspend fun getNewsByContentProvider(providerID: String, pageNo: Int) = runCatching {
        newsApi.getNewsByContentProvider(providerID, pageNo)
    }

    suspend fun getTopicByTopicId(topicId: String) = runCatching {
        newsApi.getTopicByTopicId(topicId)
    }

    suspend fun getNewsByTopicId(topicId: String, pageNo: Int) = runCatching {
        newsApi.getNewsByTopicId(topicId, pageNo)
    }

    suspend fun getCustomNewsTagsByTagIds(tagIdList: String) = runCatching {
        newsApi.getCustomNewsTagsByTagIds(tagIdList)
    }

    suspend fun getCustomNewsList(tagId: String, pageNo: Int) = runCatching {
        newsApi.getCustomNewsList(tagId, pageNo)
    }

    suspend fun getTopicsBySearchTopic(catIds: String, preview: Boolean) = runCatching {
        newsApi.getTopicsBySearchTopic(catIds, preview)
    }

    suspend fun getAlertNews() = runCatching {
        newsApi.getAlertNews()
    }

    suspend fun getLatestBKNews() = runCatching {
        newsApi.getLatestBKNews()
    }

    suspend fun getCustomNewsByTagIds(tags: String) = runCatching {
        newsApi.getCustomNewsByTagIds(tags)
    }

    suspend fun getSpNewsByNewsId(newsId: String) = runCatching {
        // replace removes every "sp" in the string, not only a leading one: "sp123" becomes "123"
        // and "sp12sp" becomes "12".
        val id = newsId.replace("sp", "")
        sportsApi.getSpNewsByNewsId(id)
    }

    /**
     * Unlike getSpNewsByNewsId, this passes the ID unchanged, with any "sp" still in it.
     */
    suspend fun getRelatedSpNewsByNewsId(newsId: String) = runCatching {
        sportsApi.getRelatedSpNewsByNewsId(newsId)
    }

    suspend fun getSpNewsList(pageNo: Int) = runCatching {
        sportsApi.getSpNewsList(pageNo)
    }

    suspend fun getLocalWeather() = runCatching {
        nowService.getLocalWeather()
    }

    suspend fun getLocalWeatherForecast() = runCatching {
        nowService.getLocalWeatherForecast()
    }

    suspend fun getTagList() = runCatching {
        nowService.getTagList()
    }

    suspend fun getCPList() = runCatching {
        nowService.getCPList()
    }

    suspend fun getPromoSlots(catId: String) = runCatching {
        nowService.getPromoSlots(catId)
    }

    suspend fun getLiveSchedule(categoryId: String) = runCatching {
        nowService.getLiveSchedule(categoryId)
    }

    suspend fun getTrafficNewsByDistrict(newsId: String, pageNo: Int) = runCatching {
        nowService.getTrafficNewsByDistrict(newsId, pageNo)
    }

    suspend fun getTrafficLocation() = runCatching {
        nowService.getTrafficLocation()
    }

    suspend fun getEditorChoice() = runCatching {
        nowService.getEditorChoice()
    }

    @Deprecated("")
    suspend fun getAppConfig() = runCatching {
        miscApiService.getAppConfig()
    }

    suspend fun getAppConfigUat() = runCatching {
        miscApiService.getAppConfigUat()
    }

    suspend fun getNotificationHistoryUat(start: Int) = runCatching {
        miscApiService.getNotificationHistoryUat(start)
    }

    suspend fun getNotificationHistory(start: Int) = runCatching {
        // Picks the endpoint at call time from AppInfo.isStaging(), so callers need not choose;
        // getNotificationHistoryUat above always hits the staging one.
        if (AppInfo.isStaging()) {
            miscApiService.getNotificationHistoryUat(start)
        } else {
            miscApiService.getNotificationHistory(start)
        }
    }

    suspend fun getTaskNewsUat(taskId: String) = runCatching {
        miscApiService.getTaskNewsUat(taskId)
    }

    suspend fun getTaskNews(taskId: String) = runCatching {
        miscApiService.getTaskNews(taskId)
    }

    suspend fun getChannelEPG(channelId: String) = runCatching {
        // Passes a fixed 24 as the second argument and returns only the channelPrograms field, so
        // a successful Result holds that field, not the whole response.
        newsApi.getChannelEPG(channelId, 24).channelPrograms
    }

    suspend fun getLiveURL(userAgent: String?, request: LiveUrlRequest) = kotlin.runCatching {
        val response = miscApiService.getLiveURL(userAgent, request)
        Timber.d("getLiveURL: %s", response)
        // error() throws IllegalStateException with responseCode's string form as the message;
        // runCatching turns it into a failure, so a successful Result always holds a response
        // whose isSuccess() was true.
        if (!response.isSuccess()) {
            error(response.responseCode)
        }
        response
    }

    suspend fun getVideoFromPath(pId: String, newsId: String, quality: String) = runCatching {
        // The path always uses the "sd" segment, whatever quality is; quality goes separately to
        // the call. For pId "abc" the path is "/getnowmediahls/abc/sd/index.m3u8".
        val path = "/getnowmediahls/${pId}/sd/index.m3u8"
        val response = miscApiService.getVideoFromPath(path, newsId, quality)
        // The geo check runs first, so a response flagged both isGEOFail and isSuccess still fails
        // with video_general_message; the thrown exception becomes the failed Result.
        if (response.isGEOFail)
            throw customException.error(R.string.video_general_message)
        if (response.isSuccess) {
            response.adaptiveUrl
        } else {
            throw customException.error(R.string.error_message)
        }
    }

    /**
     * A null keyword is passed through unchanged to the service.
     */
    suspend fun cloudSearch(keyword: String?, start: Int) = runCatching {
        miscApiService.cloudSearch(keyword, start)
    }

    suspend fun facebookGraph(url: String) = runCatching {
        miscApiService.facebookGraph(url)
    }
}
