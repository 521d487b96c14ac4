/*
 * Shows one sports news item's paged content and reports analytics for that item. The news id and
 * category name come from the saved state, so they survive process recreation. Paging builds a new
 * SportsContentPagingSource for that id each time the source is invalidated. googleAnalytics logs
 * the item's page view and publishes the item to observers of liveData.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.SportsContentPagingSource
import com.ralvevik.revamp2022.model.KSportsNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.FontSizeListener
import com.ralvevik.utils.FontSizeRepository
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.model.Category

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SportsContentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userSettings: UserSettings,
    override val fontSizeRepository: FontSizeRepository,
    private val apiRepository: NewsServiceRepository,
    private val analytics: Analytics,
) : ViewModel(), FontSizeListener {
    val newsId = savedStateHandle.get<String>("newsId") ?: ""
    private val _liveData: MutableLiveData<KSportsNews> = MutableLiveData()

    /**
     * A page holds 20 items, and the next page is requested once the reader is within one item of
     * the loaded end. cachedIn keeps loaded pages in viewModelScope, so a re-collecting screen
     * reuses them instead of reloading.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        PagingConfig(pageSize = 20, prefetchDistance = 1, enablePlaceholders = true),
        pagingSourceFactory = {
            SportsContentPagingSource(apiRepository, userSettings, newsId)
        }
    ).flow.cachedIn(viewModelScope)

    val category: Category
        get() {
            val string = savedStateHandle.get<String>("com.obmemex.ralvevik.CATEGORY")
            // The getter reads the saved state again on each access. A missing key or an unknown
            // name falls back to NEWS_SPORTS.
            return Category.entries.find { it.name == string } ?: Category.NEWS_SPORTS
        }

    val liveData: LiveData<KSportsNews>
        get() = _liveData

    fun googleAnalytics(eventName: String = "now_page_view") {
        viewModelScope.launch {
            // The news is fetched only while _liveData is still empty. After a successful fetch,
            // later calls reuse the stored item. A failed fetch gives null, so nothing is logged
            // or published.
            val news = _liveData.value ?: apiRepository.getSpNewsByNewsId(newsId).getOrNull()
            if (news != null) {
                sendAnalytics(eventName, news)
                // The item is stored after logging, so the next call skips the repository.
                _liveData.value = news
            }
        }
    }

    private fun sendAnalytics(eventName: String, news: KSportsNews) {
        analytics.logEvent(eventName, news.category.gaId, data = news)
    }
}
