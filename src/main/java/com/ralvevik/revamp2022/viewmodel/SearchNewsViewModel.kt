/*
 * Exposes paged search results for a keyword read from SavedStateHandle and logs page views for
 * that keyword. The Pager uses listPagingSource to turn each page number into a cloudSearch call.
 * It then maps the returned news to ListItem.News with a running position. cachedIn keeps loaded
 * pages for the ViewModel's lifetime.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2022.view.ui.newslist.listPagingSource
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchNewsViewModel @Inject constructor(
    val apiServiceWrapper: NewsServiceRepository,
    private val analytics: Analytics,
    val state: SavedStateHandle
) : ViewModel() {

    /**
     * Falls back to a fixed default keyword when no query was saved.
     */
    private val keyword = state.get<String>("com.obmemex.ralvevik.QUERY") ?: "本港"

    val category = Category.TAB_SEARCH

    val screenName = "SearchRecord"

    val pagingData: Flow<PagingData<ListItem>> = Pager(
        PagingConfig(20, 2)
    ) {
        listPagingSource { page ->
            val news = apiServiceWrapper.cloudSearch(keyword, page).getOrThrow()
            news.newsList.mapIndexed { index, kNews ->
                ListItem.News(ViewType.News, kNews, category, (page - 1) * 20 + index)
            }
        }
    }.flow.cachedIn(viewModelScope)

    /**
     * Reports the same keyword used for the search to the analytics event.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView("SearchRecord")
        analytics.logEvent(
            "now_page_view",
            "search",
            keyword
        )
    }

}
