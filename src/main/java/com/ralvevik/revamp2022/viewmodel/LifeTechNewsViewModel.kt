/*
 * Builds the paged news list for the life-tech tab and logs its page views. The Pager asks the
 * injected factory for a fresh paging source whenever it needs one and loads pages of 20 items,
 * prefetching when 2 items remain. Each emitted PagingData goes through two separator passes: the
 * first adds ad cells, and the second adds a popular widget. cachedIn keeps the loaded pages in
 * viewModelScope, so later collectors reuse them instead of reloading.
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
import com.ralvevik.paging.LifeTechNewsPagingSource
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

class LifeTechNewsViewModel @Inject constructor(
    override val apiServiceWrapper: NewsServiceRepository,
    override val userSettings: UserSettings,
    override val eventManager: EventManager,
    private val analytics: Analytics,
    private val pagingSourceFactory: () -> LifeTechNewsPagingSource,
    val state: SavedStateHandle
) : ListViewModel() {

    /**
     * Supplies the widget's id here and the gaId logged in googleAnalytics.
     */
    override val category = Category.TAB_LIFETECH

    /**
     * Name sent as the tracked screen view.
     */
    val screenName = "LifeTechListing"

    /* Exposed property */
    val pagingData: Flow<PagingData<ListItem>> =
        Pager(
            PagingConfig(20, 2),
            null,
            pagingSourceFactory
        ).flow
            .map { data ->
                data.insertSeparators<ListItem, ListItem> { before, _ ->
                    /*
                  * Insert First Cell after the item with extra 4
                  */
                    when (before?.extra) {
                        // A matching extra returns one cell, which is placed between that item and
                        // the next. The second pass runs on this output, so it sees SecondCell.
                        // For items with extra 9 and 10, the final order is 9, PopularWidget,
                        // SecondCell, 10.
                        4 -> ListItem.Text(ViewType.FirstCell, AdItem.LIFETECH_FIRST)

                        /*
                        * Insert Second Cell after the item with extra 9
                        */
                        9 -> ListItem.Text(ViewType.SecondCell, AdItem.LIFETECH_SECOND)

                        /*
                        * Insert Third Cell after the item with extra 14
                        */
                        14 -> ListItem.Text(ViewType.ThirdCell, AdItem.LIFETECH_THIRD)

                        /*
                        * Insert Fourth Cell after the item with extra 19
                        */
                        19 -> ListItem.Text(ViewType.FourthCell, AdItem.LIFETECH_FOURTH)

                        else -> null
                    }
                }.insertSeparators { _, after ->
                    /*
                    * Insert Popular Widget above Second Cell
                    */
                    if (after?.viewItem == ViewType.SecondCell) ListItem.Text(
                        ViewType.PopularWidget,
                        category.id,
                        popularList
                    ) else null
                }
            }
            .cachedIn(viewModelScope)

    /**
     * Sends the screen view first, then logs the event under this tab's gaId.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent("now_page_view", category.gaId)
    }
}
