/*
 * Retrofit interface for news reads, every method tagged NEWS with a relative api/ path resolved
 * against the client's base URL. List calls page by pageNo while the page size is fixed in the
 * URL: 60 for the watch list, 20 for most lists, and 10 for related news and custom news by tags.
 * Only getRankNewsList lets the caller choose the page size. Multi-value filters such as category
 * IDs and tag IDs travel as a single string, so the caller must join them beforehand.
 */
package com.ralvevik.data.remote.api

import com.ralvevik.data.remote.annotation.ApiDomain
import com.ralvevik.data.remote.annotation.Domain
import com.ralvevik.revamp2022.model.KAlertNews
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.KTopicNews
import com.ralvevik.revamp2022.model.KWatchList
import com.ralvevik.revamp2022.model.TopicInfo
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.model.NewsTags
import com.obmemex.ralvevik.model.core.CustomNews
import com.obmemex.ralvevik.model.data.KChannelEPG

import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {
    /**
     * pageSize=60 here versus 20 for the other paged lists, and watchId selects the list.
     */
    @Domain(ApiDomain.NEWS)
    @GET("api/getNewsWatchList?pageSize=60")
    suspend fun getNewsWatchList(
        @Query("watchId") watchId: String,
        @Query("pageNo") pageNo: Int,
    ): List<KWatchList>

    @Domain(ApiDomain.NEWS)
    @GET("api/getNewsListv2?pageSize=20")
    suspend fun getNewsList(
        @Query("category") category: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    /**
     * catIds is sent as one categoryIdListString value, so several IDs must already be joined into
     * the string.
     */
    @Domain(ApiDomain.NEWS)
    @GET("api/getNewsListByMultiCatIdv2?pageSize=20")
    suspend fun getNewsListByMultiCatIdv2(
        @Query("categoryIdListString") catIds: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    @Domain(ApiDomain.NEWS)
    @GET("api/getNewsListByTagName?pageSize=20")
    suspend fun getNewsListByTagName(
        @Query("tagName") tagName: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    @Domain(ApiDomain.NEWS)
    @GET("api/getNewsByNewsIdv2")
    suspend fun getNewsByNewsId(
        @Query("newsId") newsId: String,
    ): KRalveVik

    @Domain(ApiDomain.NEWS)
    @GET("api/getCustomNewsList?pageSize=20")
    suspend fun getCustomNewsList(
        @Query("tagId") tagId: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    /**
     * Uses size=10 rather than pageSize and has no pageNo parameter, so it cannot page past the
     * first batch.
     */
    @Domain(ApiDomain.NEWS)
    @GET("api/getCustomNewsByTagIds?size=10")
    suspend fun getCustomNewsByTagIds(
        @Query("tagIdList") tags: String,
    ): List<CustomNews>

    @Domain(ApiDomain.NEWS)
    @GET("api/getCustomNewsTags")
    suspend fun getCustomNewsTags(): List<NewsTags>

    @Domain(ApiDomain.NEWS)
    @GET("api/getCustomNewsTagsByTagIds")
    suspend fun getCustomNewsTagsByTagIds(
        @Query("tagIdList") tagIdList: String,
    ): List<NewsTags>

    @Domain(ApiDomain.NEWS)
    @GET("api/getNewsByContentProvider?pageSize=20")
    suspend fun getNewsByContentProvider(
        @Query("CP") providerID: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    @Domain(ApiDomain.NEWS)
    @GET("api/getNewsByTopicId?pageSize=20")
    suspend fun getNewsByTopicId(
        @Query("topicId") topicId: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    @Domain(ApiDomain.NEWS)
    @GET("api/getChannelEPG")
    suspend fun getChannelEPG(
        @Query("channelId") channelId: String,
        @Query("hour") hour: Int,
    ): KChannelEPG

    /**
     * preview becomes previewNews=true or previewNews=false via toString, while limit=30 and
     * isSortByRank=true stay fixed.
     */
    @Domain(ApiDomain.NEWS)
    @GET("api/getTopicsBySearchTopic?limit=30&isSortByRank=true")
    suspend fun getTopicsBySearchTopic(
        @Query("catIds") catIds: String,
        @Query("previewNews") preview: Boolean,
    ): List<KTopicNews>

    @Domain(ApiDomain.NEWS)
    @GET("api/getTopicByTopicId")
    suspend fun getTopicByTopicId(
        @Query("topicId") topicId: String,
    ): TopicInfo

    /**
     * This is the only NewsApi list call without a fixed pageSize, e.g. pageNo=2 and pageSize=20
     * yield getRankNewsListv2?pageNo=2&pageSize=20.
     */
    @Domain(ApiDomain.NEWS)
    @GET("api/getRankNewsListv2")
    suspend fun getRankNewsList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): List<KRalveVik>

    @Domain(ApiDomain.NEWS)
    @GET("api/getLatestBKNews")
    suspend fun getLatestBKNews(): BreakingNews

    /**
     * Takes no parameters, and limit=10 is fixed in the URL.
     */
    @Domain(ApiDomain.NEWS)
    @GET("api/getAlertNews?limit=10")
    suspend fun getAlertNews(): List<KAlertNews>

    @Domain(ApiDomain.NEWS)
    @GET("api/getRelatedNewsByNewsIdv2?pageSize=10")
    suspend fun getRelatedNewsByNewsId(
        @Query("newsId") newsId: String,
    ): List<KRalveVik>
}
