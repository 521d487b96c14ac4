/*
 * Supplies the paged English news listing and its screen-view analytics. Whenever Paging needs a
 * source, the private factory asks the repository for a NewsListPagingSource for the English
 * category. The Pager turns these sources into a Flow of ListItem pages cached in viewModelScope,
 * and googleAnalytics reports the screen view.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvevik.paging.NewsListPagingSource
import com.ralvevik.paging.NewsRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class EnglishNewsViewModel @Inject constructor(
    private val analytics: Analytics,
    private val repository: NewsRepository,
    val state: SavedStateHandle,
) : ViewModel() {

    val category = Category.NEWS_ENGLISH

    val screenName = "EngListing"

    /**
     * Each call must give Paging a fresh source, because a PagingSource cannot be reused after it
     * is invalidated.
     */
    private val pagingSourceFactory: () -> NewsListPagingSource = {
        repository.getNewsListPagingSource(category)
    }

    /**
     * cachedIn keeps loaded pages for the life of the ViewModel, so a collector that resubscribes
     * gets them without reloading.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(PagingConfig(pageSize = 20, prefetchDistance = 2),
        pagingSourceFactory = pagingSourceFactory)
        .flow
        .cachedIn(viewModelScope)



    /**
     * Logs the fixed screen name, then the English category's gaId under the page-view event.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent("now_page_view", category.gaId)
    }


}
