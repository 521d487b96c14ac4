/*
 * Builds the paged listing for one news category and mixes ad cells and two widgets into it, and
 * reports a screen view to analytics. A Pager loads pages from the repository's paging source.
 * Each emitted PagingData goes through two separator passes, and the second pass can only match on
 * cells that the first pass created. The result is cached in viewModelScope, so later collectors
 * share the loaded pages instead of starting a new load.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.ralvevik.data.repository.NewsServiceRepository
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

/**
 * The overridden constructor properties supply the members that ListViewModel requires.
 */
class InterNewsViewModel @Inject constructor(
    override val apiServiceWrapper: NewsServiceRepository,
    override val userSettings: UserSettings,
    override val eventManager: EventManager,
    private val analytics: Analytics,
    private val repository: NewsRepository
) : ListViewModel() {
    override val category = Category.NEWS_INTER
    val screenName = "IntListing"

    /**
     * Pages hold 20 items, and the next page is requested once the reader is within 2 items of the
     * end of what is loaded.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(PagingConfig(pageSize = 20, prefetchDistance = 2)) {
        repository.getNewsListPagingSource(category)
    }.flow.map { value ->
        // Ad cells follow the items whose extra is 4, 8, 13 and 18; the popular widget goes
        // after the first ad cell and the tracker widget before the second one.
        value
            .insertSeparators<ListItem, ListItem> { before, after ->
                when (before?.extra ?: 0) {
                    // At the head of the list before is null, which maps to 0, so nothing is ever
                    // placed ahead of the first item.
                    4 -> ListItem.Text(
                        viewItem = ViewType.FirstCell, data = AdItem.INTER_FIRST
                    )
                    8 -> ListItem.Text(
                        viewItem = ViewType.SecondCell, data = AdItem.INTER_SECOND
                    )
                    13 -> ListItem.Text(
                        viewItem = ViewType.ThirdCell, data = AdItem.INTER_THIRD
                    )
                    18 -> ListItem.Text(
                        viewItem = ViewType.FourthCell, data = AdItem.INTER_FOURTH
                    )
                    else -> null
                }
            }
            .insertSeparators<ListItem, ListItem> { before, after ->
                if (before?.viewItem == ViewType.FirstCell) {
                    // When a FirstCell directly precedes a SecondCell, this branch wins and no
                    // tracker widget is inserted there.
                    ListItem.Text(
                        viewItem = ViewType.PopularWidget,
                        text = category.id,
                        data = popularList
                    )
                } else if (after?.viewItem == ViewType.SecondCell) {
                    // This widget sits between the item whose extra is 8 and its SecondCell.
                    ListItem.Text(
                        viewItem = ViewType.TrackerWidget,
                        text = category.id,
                        data = trackerList
                    )
                } else null
            }
    }.cachedIn(viewModelScope)

    /**
     * This sends the screen name to TrackerHelper and then logs the page-view event under the
     * category's gaId.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent("now_page_view", category.gaId)
    }
}
