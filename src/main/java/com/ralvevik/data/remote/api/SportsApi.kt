/*
 * Retrofit interface for sports news with relative paths and no Domain tag; the related-news and
 * list calls fix limit=10 and pageSize=20 in the URL, and getSpNewsList also pins searchTagsKey.
 */
package com.ralvevik.data.remote.api

import com.ralvevik.revamp2022.model.KSportsNews

import retrofit2.http.GET
import retrofit2.http.Query

interface SportsApi {
    @GET("api/sportsNewsService-getRelatedNewsByNewsId?limit=10")
    suspend fun getRelatedSpNewsByNewsId(
        @Query("newsId") newsId: String,
    ): List<KSportsNews>

    @GET("api/sportsNewsService-getByNewsId")
    suspend fun getSpNewsByNewsId(
        @Query("newsId") newsId: String,
    ): KSportsNews

    @GET("api/getNewsList?pageSize=20&searchTagsKey=allSportsSearchTags")
    suspend fun getSpNewsList(
        @Query("pageNo") pageNo: Int,
    ): List<KSportsNews>
}
