/*
 * This is an app-wide injected holder that forwards list fetches to NewsServiceRepository and
 * creates paging sources for category lists, providers, topics and article content. Each
 * get…PagingSource call builds a new source, so per-source state, such as the seen-id set in
 * NewsListPagingSource, starts empty each time. Only the content source receives the application
 * context and user settings.
 */
package com.ralvevik.paging

import android.content.Context

import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.model.Category

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val newsApi: NewsServiceRepository,
    val networkConfig: NetworkConfig,
    val userSettings: UserSettings,
) {

    suspend fun getNewsList(category: String, pageNo: Int): Result<List<KRalveVik>> =
        newsApi.getNewsList(category, pageNo)

    fun getNewsListPagingSource(category: Category) = NewsListPagingSource(newsApi, category)

    fun getProviderNewsPagingSource(category: Category, providerId: String) =
        ProviderNewsPagingSource(newsApi, category, providerId)

    fun getTopicNewsPagingSource(category: Category, topicId: String) =
        TopicNewsPagingSource(newsApi, category, topicId)

    fun getNewsContentPagingSource(category: Category, newsId: String) =
        NewsContentPagingSource(context, newsApi, userSettings, category, newsId)
}
