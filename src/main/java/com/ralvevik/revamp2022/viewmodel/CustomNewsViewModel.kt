/*
 * Pages custom-news articles for one tag and splices ad cells into the stream. The tag id and
 * title come from saved state. Each paging source is a CustomNewsPagingSource for that tag, and
 * every emitted PagingData is mapped to insert ads before cachedIn, so cached pages already hold
 * them. googleAnalytics sends a screen view and logs a page-view event named by the tag.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.CustomNewsPagingSource
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CustomNewsViewModel @Inject constructor(
    val apiServiceWrapper: NewsServiceRepository,
    private val analytics: Analytics,
    val state: SavedStateHandle
) : ViewModel() {

    /**
     * A missing tag falls back to "0".
     */
    private val tagId = state.get<String>("com.obmemex.ralvevik.TAG") ?: "0"

    /**
     * A missing title gives an empty string, which is then logged as is.
     */
    val tagName = state.get<String>("com.obmemex.ralvevik.TITLE").orEmpty()

    val category = Category.TAB_CUSTOMNEWS

    val pagingData: Flow<PagingData<ListItem>> = Pager(
        PagingConfig(pageSize = 20, prefetchDistance = 2),
        pagingSourceFactory = { CustomNewsPagingSource(apiServiceWrapper, tagId) }
    ).flow.map {
        // Only the item before each gap is checked. An item whose extra is 4, 9, 14 or 19 gets the
        // first, second, third or fourth ad cell after it; any other value adds nothing. For
        // example, an item with extra 9 is followed by a SecondCell ad.
        it.insertSeparators<ListItem, ListItem> { before, _ ->
            when (before?.extra) {
                4 -> ListItem.Text(ViewType.FirstCell, AdItem.CUSTOM_NEWS_FIRST)
                9 -> ListItem.Text(ViewType.SecondCell, AdItem.CUSTOM_NEWS_SECOND)
                14 -> ListItem.Text(ViewType.ThirdCell, AdItem.CUSTOM_NEWS_THIRD)
                19 -> ListItem.Text(ViewType.FourthCell, AdItem.CUSTOM_NEWS_FOURTH)
                else -> null
            }
        }
    }.cachedIn(viewModelScope)

    val screenName = "CustomNewsListing"

    /**
     * Sends the screen name to TrackerHelper, then logs the page view with the tag name.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent(
            "now_page_view",
            "custom",
            tagName
        )
    }
}
