/*
 * Defines the news endpoints, all with relative paths resolved against the base URL of the
 * Retrofit instance that creates this interface. Listing calls share one paging scheme: a fixed
 * pageSize in the path and a pageNo argument that Retrofit appends as a query parameter. The other
 * calls fetch one item, related items, topics, tags or an EPG by id. Each call is a suspend
 * function returning parsed model objects directly, so an HTTP error reaches the caller as an
 * exception.
 */
package com.ralvevik.di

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
     * Retrofit keeps the fixed pageSize and adds the arguments after it in the order they are
     * declared. For example, getNewsList("local", 2) requests
     * api/getNewsListv2?pageSize=20&category=local&pageNo=2.
     */
    @GET("api/getNewsListv2?pageSize=20")
    suspend fun getNewsList(
        @Query("category") category: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    /**
     * Several category ids travel as one string value, so the caller must join them into the
     * format the server expects before calling.
     */
    @GET("api/getNewsListByMultiCatIdv2?pageSize=20")
    suspend fun getNewsListByMultiCatIdv2(
        @Query("categoryIdListString") catIds: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    @GET("api/getNewsByNewsIdv2")
    suspend fun getNewsByNewsId(@Query("newsId") newsId: String): KRalveVik

    /**
     * Page sizes vary by endpoint (10 here, 60 for the watch list, 20 for most lists), so paging
     * logic cannot assume one size.
     */
    @GET("api/getRelatedNewsByNewsIdv2?pageSize=10")
    suspend fun getRelatedNewsByNewsId(@Query("newsId") newsId: String): List<KRalveVik>

    @GET("api/getLatestBKNews")
    suspend fun getLatestBKNews(): BreakingNews

    @GET("api/getAlertNews?limit=10")
    suspend fun getAlertNews(): List<KAlertNews>

    @GET("api/getNewsWatchList?pageSize=60")
    suspend fun getNewsWatchList(
        @Query("watchId") watchId: String,
        @Query("pageNo") pageNo: Int,
    ): List<KWatchList>

    /**
     * This is the only listing call that takes pageSize as an argument, with no default in the
     * path.
     */
    @GET("api/getRankNewsListv2")
    suspend fun getRankNewsList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): List<KRalveVik>

    @GET("api/getNewsByContentProvider?pageSize=20")
    suspend fun getNewsByContentProvider(
        @Query("CP") providerID: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    @GET("api/getNewsListByTagName?pageSize=20")
    suspend fun getNewsListByTagName(
        @Query("tagName") tagName: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    /**
     * Retrofit sends the Boolean as the text true or false. The limit of 30 and rank sorting are
     * fixed in the path.
     */
    @GET("api/getTopicsBySearchTopic?limit=30&isSortByRank=true")
    suspend fun getTopicsBySearchTopic(
        @Query("catIds") catIds: String,
        @Query("previewNews") preview: Boolean,
    ): List<KTopicNews>

    @GET("api/getNewsByTopicId?pageSize=20")
    suspend fun getNewsByTopicId(
        @Query("topicId") topicId: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    @GET("api/getTopicByTopicId")
    suspend fun getTopicByTopicId(@Query("topicId") topicId: String): TopicInfo

    @GET("api/getCustomNewsTags")
    suspend fun getCustomNewsTags(): List<NewsTags>

    @GET("api/getCustomNewsTagsByTagIds")
    suspend fun getCustomNewsTagsByTagIds(@Query("tagIdList") tagIdList: String): List<NewsTags>

    @GET("api/getCustomNewsByTagIds?size=10")
    suspend fun getCustomNewsByTagIds(@Query("tagIdList") tags: String): List<CustomNews>

    @GET("api/getCustomNewsList?pageSize=20")
    suspend fun getCustomNewsList(
        @Query("tagId") tagId: String,
        @Query("pageNo") pageNo: Int,
    ): List<KRalveVik>

    /**
     * hour is sent as a plain integer, and its meaning for the returned schedule is up to the
     * server.
     */
    @GET("api/getChannelEPG")
    suspend fun getChannelEPG(
        @Query("channelId") channelId: String,
        @Query("hour") hour: Int,
    ): KChannelEPG
}
