/*
 * Defines persistence for user locations, news tags and app configuration, each available as a
 * flow or through suspend getters and setters, plus a plain string put by key.
 */
package com.ralvevik.content

import com.ralvevik.revamp2022.model.AppConfig
import com.obmemex.ralvevik.model.NewsTags
import com.obmemex.ralvevik.model.traffic.Location
import kotlinx.coroutines.flow.Flow

interface AppDataStore {
    suspend fun put(key: String, value: String)

    val userLocation: Flow<List<Location>>

    suspend fun getUserLocation(): List<Location>

    suspend fun setUserLocation(list: List<Location>)

    val taggingNews: Flow<List<NewsTags>>

    suspend fun setTaggingNews(list: List<NewsTags>)

    suspend fun getTaggingNews(): List<NewsTags>

    /**
     * Flow form of the configuration, whereas getAppConfig returns a single value wrapped in
     * Result.
     */
    val appConfigFlow: Flow<AppConfig>
    suspend fun getAppConfig(): Result<AppConfig>
    suspend fun saveAppConfig(appConfig: AppConfig)
}
