/*
 * Builds a paged news list for the category held in saved state and splices ad cells into it. The
 * category feeds both the paging source and the choice of ads. If the category is missing or its
 * name matches no Category value, it falls back to NEWS_LOCAL. Each emitted page goes through
 * insertSeparators, which adds an ad cell after items whose extra is 5, 11, 17 or 23.
 * googleAnalytics reports a screen view and a page-view event under the category's gaId.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.SearchTopicPagingSource
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class TopicNewsViewModel @Inject constructor(
    val apiServiceWrapper: NewsServiceRepository,
    val savedStateHandle: SavedStateHandle,
    private val analytics: Analytics
) : ViewModel() {
    val screenName = "TrackerListing"


    val pagingData: Flow<PagingData<ListItem>>
    /**
     * Reads savedStateHandle again on every call rather than caching, so every caller sees the
     * same stored value.
     */
    fun getCategory() = savedStateHandle.get<String>("com.obmemex.ralvevik.CATEGORY")?.let { name ->
        Category.values().firstOrNull { it.name == name }
    } ?: Category.NEWS_LOCAL

    init {
        Timber.d(" TopicNewsViewModel: featureId=%s", getCategory())
        // Loads 20 items per page and starts fetching the next page when the user is within 2
        // items of the end.
        val pagingConfig = PagingConfig(pageSize = 20, prefetchDistance = 2)

        // The factory lambda builds a fresh SearchTopicPagingSource each time the Pager needs one,
        // such as after an invalidation, and passes it the current category.
        pagingData = Pager(pagingConfig) {
            SearchTopicPagingSource(
                apiServiceWrapper,
                getCategory()
            )
        }.flow.map {
            // The separator depends only on the item before the gap. A null item (the list start)
            // or a null extra counts as 0, so no ad is added there. For example, an item with
            // extra 11 is followed by the SecondCell ad built from getAdItem()[1].
            it.insertSeparators { before: ListItem?, after: ListItem? ->
                when (before?.extra ?: 0) {
                    // The four extra values 5, 11, 17 and 23 map to indices 0 to 3 of getAdItem,
                    // which always returns four entries.
                    5 -> {
                        ListItem.Text(
                            ViewType.FirstCell,
                            getAdItem()[0]
                        ) // <-- Insert a Text type here
                    }

                    11 -> {
                        ListItem.Text(
                            ViewType.SecondCell,
                            getAdItem()[1]
                        ) // <-- Insert a Text type here
                    }

                    17 -> {
                        ListItem.Text(
                            ViewType.ThirdCell,
                            getAdItem()[2]
                        ) // <-- Insert a Text type here
                    }

                    23 -> {
                        ListItem.Text(
                            ViewType.FourthCell,
                            getAdItem()[3]
                        ) // <-- Insert a Text type here
                    }

                    else -> {
                        null // <-- No separators are needed anymore in other places
                    }
                }
            }
        }
    }

    /**
     * Builds a new four-item list on each call, one ad for each slot. TOPIC_TRACKER gets its own
     * mixed set, and every other category gets the PROGRAM set.
     */
    fun getAdItem(): List<AdItem> {
        when (getCategory()) {
            Category.TOPIC_TRACKER -> return listOf(
                AdItem.TRACKER_FIRST,
                AdItem.ENTER_SECOND,
                AdItem.ENTER_THIRD,
                AdItem.FINANCE_FOURTH
            )
            else -> return listOf(
                AdItem.PROGRAM_FIRST,
                AdItem.PROGRAM_SECOND,
                AdItem.PROGRAM_THIRD,
                AdItem.PROGRAM_FOURTH
            )
        }
    }


    /**
     * Sends the fixed screenName to TrackerHelper, then logs the page-view event with the
     * category's gaId.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent(
            "now_page_view", getCategory().gaId
        )
    }

}
