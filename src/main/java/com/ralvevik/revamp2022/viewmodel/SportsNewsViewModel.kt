/*
 * Builds the paged sports listing. Pages come from the injected SportsNewsPagingSource factory and
 * pass through two separator passes that add ad cells and the popular widget. The result is cached
 * in viewModelScope. The order of the passes matters: the second pass places the widget after a
 * FirstCell item, and that item only exists once the first pass has inserted it.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.SportsNewsPagingSource
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Paging needs a new PagingSource after every invalidation, so each call of sportsNewsPagingSource
 * should return a fresh instance.
 */
class SportsNewsViewModel @Inject constructor(
    val state: SavedStateHandle,
    override val apiServiceWrapper: NewsServiceRepository,
    override val userSettings: UserSettings,
    override val eventManager: EventManager,
    private val analytics: Analytics,
    sportsNewsPagingSource: () -> SportsNewsPagingSource,
) : ListViewModel() {
    /**
     * This fixed category supplies the popular widget's id and the analytics gaId.
     */
    override val category: Category
        get() = Category.NEWS_SPORTS
    val screenName: String = "SportsListing"

    /**
     * Ad cells are inserted after the items with extra 4, 8, 13 and 18,
     * and the popular widget is inserted right after the first ad cell.
     */

    val pagingData: Flow<PagingData<ListItem>> = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = true, prefetchDistance = 2), // prefetch load next page when last 2 item
        pagingSourceFactory = sportsNewsPagingSource
    ).flow
        .map { pagingData ->
            pagingData
                .insertSeparators { before: ListItem?, _ ->
                    when (before?.extra) {
                        // The lambda ignores the following item, so an ad still follows a matching
                        // item at the very end of the list. For example, items with extra 3, 4, 5
                        // become 3, 4, FirstCell, 5. The widget pass then turns this into 3, 4,
                        // FirstCell, PopularWidget, 5.
                        4 -> ListItem.Text(ViewType.FirstCell, AdItem.SPORTS_FIRST)
                        8 -> ListItem.Text(ViewType.SecondCell, AdItem.SPORTS_SECOND)
                        13 -> ListItem.Text(ViewType.ThirdCell, AdItem.SPORTS_THIRD)
                        18 -> ListItem.Text(ViewType.FourthCell, AdItem.SPORTS_FOURTH)
                        else -> null
                    }
                }
                .insertSeparators { before: ListItem?, _ ->
                    if (before?.viewItem == ViewType.FirstCell) ListItem.Text(ViewType.PopularWidget, category.id, popularList)
                    else null
                }
        }
        .cachedIn(viewModelScope)

    /**
     * Every call sends both the screen view and the page view event again, with nothing to prevent
     * duplicates.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent("now_page_view", category.gaId)
    }
}
