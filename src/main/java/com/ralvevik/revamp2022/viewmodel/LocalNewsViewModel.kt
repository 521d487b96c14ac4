/*
 * Builds the paged local news list for its screen and reports page views. A Pager loads pages of
 * 20 from a source that the repository creates, then two separator passes run on each PagingData.
 * The first places ad cells after items whose extra is 4, 8, 12 or 17. The second adds a popular
 * widget after the first ad and a tracker widget before the third. cachedIn keeps the transformed
 * pages alive for the view model's scope so collectors share them.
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

class LocalNewsViewModel @Inject constructor(
    override val apiServiceWrapper: NewsServiceRepository,
    override val userSettings: UserSettings,
    override val eventManager: EventManager,
    private val analytics: Analytics,
    private val repository: NewsRepository,
    val state: SavedStateHandle,
) : ListViewModel() {
    override val category: Category = Category.NEWS_LOCAL

    /**
     * Pager calls this whenever it needs a source, including after invalidation, and a fresh
     * source is required each time because an invalidated PagingSource cannot be reused.
     */
    private val pagingSourceFactory: () -> NewsListPagingSource = {
        repository.getNewsListPagingSource(category)
    }

    val screenName = "LocalListing"

    val pagingData: Flow<PagingData<ListItem>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            prefetchDistance = 2
        ),
        pagingSourceFactory = pagingSourceFactory
    ).flow.map { pagingData ->
        pagingData
             // Ad cells after fixed item positions
             .insertSeparators { before: ListItem?, after: ListItem? ->
                 when (before?.extra) {
                     4 -> ListItem.Text(ViewType.FirstCell, AdItem.LOCAL_FIRST)
                     8 -> ListItem.Text(ViewType.SecondCell, AdItem.LOCAL_SECOND)
                     12 -> ListItem.Text(ViewType.ThirdCell, AdItem.LOCAL_THIRD)
                     17 -> ListItem.Text(ViewType.FourthCell, AdItem.LOCAL_FOURTH)
                     else -> null
                 }
             }.insertSeparators { before: ListItem?, after: ListItem? ->
                 when {
                     // This match relies on the first pass having already inserted the ad cells,
                     // so swapping the two passes would match nothing.
                     before?.viewItem == ViewType.FirstCell ->
                         ListItem.Text(ViewType.PopularWidget, category.id, popularList)
                     after?.viewItem == ViewType.ThirdCell ->
                         ListItem.Text(ViewType.TrackerWidget, category.id, trackerList)
                     else -> null
                 }
             }
    }.cachedIn(viewModelScope)

    /**
     * Sends a screen view under screenName, then logs a now_page_view event carrying the
     * category's gaId.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent(
            "now_page_view",
            category.gaId
        )
    }
}
