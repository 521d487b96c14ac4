/*
 * Builds the paged finance news list with ad rows and a popular widget, and reports the page view.
 * Pages from a repository source for the finance category go through two separator passes, in
 * order. The first adds an ad row after items with extra 4, 9, 14 and 19, and the second puts the
 * popular widget ahead of the SecondCell ad. The decorated stream is cached in viewModelScope so
 * that collectors share one load.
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
import com.ralvevik.paging.NewsListPagingSource
import com.ralvevik.paging.NewsRepository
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

class FinanceNewsViewModel @Inject constructor(
    override val apiServiceWrapper: NewsServiceRepository,
    override val userSettings: UserSettings,
    override val eventManager: EventManager,
    private val analytics: Analytics,
    private val repository: NewsRepository,
    val state: SavedStateHandle
) : ListViewModel() {

    override val category = Category.NEWS_FINANCE

    /**
     * A fresh source is created on each call, because Paging cannot reuse a source once it has
     * been invalidated.
     */
    private val pagingSourceFactory: () -> NewsListPagingSource = { repository.getNewsListPagingSource(category) }

    val screenName = "FinListing"

    /**
     * cachedIn runs after both passes, so a new collector, such as one after a rotation, gets
     * pages that already have ads and the widget, without loading them again.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        config = PagingConfig(pageSize = 20, prefetchDistance = 2),
        pagingSourceFactory = pagingSourceFactory
    ).flow
        .map { pagingData ->
            // Ad slots follow the items whose extra index is 4, 9, 14 and 19
            pagingData.insertSeparators(
                generator = { before: ListItem?, _: ListItem? ->
                    when (before?.extra ?: 0) {
                        // The before?.extra ?: 0 fallback means the top of the list, where before
                        // is null, never gets an ad.
                        4 -> ListItem.Text(
                            ViewType.FirstCell, AdItem.FINANCE_FIRST
                        )
                        9 -> ListItem.Text(
                            ViewType.SecondCell, AdItem.FINANCE_SECOND
                        )
                        14 -> ListItem.Text(
                            ViewType.ThirdCell, AdItem.FINANCE_THIRD
                        )
                        19 -> ListItem.Text(
                            ViewType.FourthCell, AdItem.FINANCE_FOURTH
                        )
                        else -> null
                    }
                }
            )
                // The popular widget goes right before the second ad slot
                .insertSeparators { _: ListItem?, after: ListItem? ->
                    when {
                        // This pass sees the first pass's output, so in a run such as item (extra
                        // 9) then ad (SecondCell) it puts the widget between the two; if it ran
                        // first, it would find no SecondCell row and add no widget.
                        after?.viewItem == ViewType.SecondCell -> ListItem.Text(
                            ViewType.PopularWidget, category.id, popularList
                        )
                        else -> null
                    }
                }
        }
        .cachedIn(viewModelScope)

    /**
     * Sends the screen view as FinListing, then logs now_page_view with the finance category's
     * gaId.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)

        analytics.logEvent("now_page_view", category.gaId)
    }
}
