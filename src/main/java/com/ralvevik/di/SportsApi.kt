/*
 * Declares relative sports-news endpoints: a paged list filtered by a fixed search-tag key, one
 * item by id and up to 10 related items.
 */
package com.ralvevik.di

import com.ralvevik.revamp2022.model.KSportsNews
import retrofit2.http.GET
import retrofit2.http.Query

interface SportsApi {
    /**
     * Only pageNo varies, and each page holds at most 20 items.
     */
    @GET("api/getNewsList?pageSize=20&searchTagsKey=allSportsSearchTags")
    suspend fun getSpNewsList(
        @Query("pageNo") pageNo: Int,
    ): List<KSportsNews>

    @GET("api/sportsNewsService-getByNewsId")
    suspend fun getSpNewsByNewsId(@Query("newsId") newsId: String): KSportsNews

    @GET("api/sportsNewsService-getRelatedNewsByNewsId?limit=10")
    suspend fun getRelatedSpNewsByNewsId(@Query("newsId") newsId: String): List<KSportsNews>
}
