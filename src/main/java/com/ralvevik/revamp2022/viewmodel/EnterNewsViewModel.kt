/*
 * Builds the paged entertainment news list and reports the page view. A Pager loads pages from a
 * source the repository makes for the category, and each page gets ad rows through
 * insertSeparators. The result is cached in viewModelScope so that collectors share one load.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.lifecycle.viewModelScope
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

class EnterNewsViewModel @Inject constructor(
    override val apiServiceWrapper: NewsServiceRepository,
    override val userSettings: UserSettings,
    override val eventManager: EventManager,
    private val analytics: Analytics,
    private val repository: NewsRepository
) : ListViewModel() {

    override val category = Category.NEWS_ENTERTAINMENT

    val screenName = "EntListing"

    /**
     * Paging asks this factory for a new source on each refresh or invalidation, so it must call
     * the repository each time rather than hold one instance.
     */
    private val pagingSourceFactory: () -> NewsListPagingSource = { repository.getNewsListPagingSource(category) }

    /**
     * Pages hold 20 items, and the next page is requested when the user is within 2 items of the
     * loaded edge; cachedIn keeps the decorated pages, so a second collector reuses them instead
     * of starting the load again.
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
                        // Only the item before the gap decides the ad: at the start of the list
                        // before is null, becomes 0 and adds nothing, and an item with extra 4
                        // gets the FirstCell ad whatever follows it.
                        4 -> ListItem.Text(
                            ViewType.FirstCell, AdItem.ENTER_FIRST
                        )
                        9 -> ListItem.Text(
                            ViewType.SecondCell, AdItem.ENTER_SECOND
                        )
                        14 -> ListItem.Text(
                            ViewType.ThirdCell, AdItem.ENTER_THIRD
                        )
                        19 -> ListItem.Text(
                            ViewType.FourthCell, AdItem.ENTER_FOURTH
                        )
                        else -> null
                    }
                }
            )
        }
        .cachedIn(viewModelScope)

    /**
     * Sends the screen view under screenName, then logs now_page_view with the category's gaId.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)

        analytics.logEvent("now_page_view", category.gaId)
    }
}
