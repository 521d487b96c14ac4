/*
 * Builds a paged stream of search results for a keyword read from saved state, and supplies the
 * view holders that display them. The Pager creates a new CloudSearchPagingSource from the
 * repository and keyword each time paging starts over. Each page is then mapped so that an empty
 * result gets one header item. The result is cached in viewModelScope. createViewHolder and
 * bindViewHolder fulfil NarwhalViewModel so an adapter can build holders by ViewType and bind item
 * data.
 */
package com.ralvevik.revamp2022.viewmodel

import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.CloudSearchPagingSource
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2025.viewholder.NewsViewHolder
import com.ralvevik.revamp2025.viewholder.TextViewHolder
import com.ralvevik.utils.NarwhalItem
import com.ralvevik.utils.NarwhalViewHolder
import com.ralvevik.utils.NarwhalViewModel
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    val apiServiceWrapper: NewsServiceRepository,
    private val analytics: Analytics,
    val state: SavedStateHandle
) : ViewModel(),  NarwhalViewModel {
    /**
     * Read once at construction; if the query key is absent or null, a fixed default keyword is
     * searched instead.
     */
    private val keyword: String = state.get<String>("com.obmemex.ralvevik.QUERY") ?: "本港"
    val category = Category.TAB_SEARCH

    /**
     * With pageSize 20 and prefetchDistance 2, the next page is requested once display comes
     * within 2 items of the loaded end; cachedIn sits after the map so later collectors share the
     * already-transformed stream.
     */
    val pagingData: Flow<PagingData<NarwhalItem>> = Pager(
        PagingConfig(
            pageSize = 20, prefetchDistance = 2
        ), pagingSourceFactory = {
            CloudSearchPagingSource(
                apiServiceWrapper, keyword
            )
        }
    ).flow.map { d -> d.insertSeparators {
        // a is the item before the gap and b the one after; returning null inserts nothing, so
        // non-empty results pass through unchanged.
        a, b ->
        // Only an empty result list has no item on either side
        if (a == null && b == null)
            // Typed TrafficHeader so createViewHolder gives this message a TextViewHolder.
            NarwhalItem(ViewType.TrafficHeader, "沒有符合的搜尋結果")
        else null
    } }
        .cachedIn(viewModelScope)

    val screenName = "SearchRecord"
    /**
     * Sends both a tracker screen view and an analytics event carrying the searched keyword.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent("now_page_view", "search", keyword)
    }

    /**
     * Only News gets a NewsViewHolder, tagged with the search category; TrafficHeader and every
     * other type fall to TextViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: ViewType): NarwhalViewHolder =
        when (viewType) {
            ViewType.TrafficHeader -> TextViewHolder(parent, viewType)
            ViewType.News -> NewsViewHolder(parent, viewType, Category.TAB_SEARCH)
            else -> TextViewHolder(parent, viewType)
        }

    override fun bindViewHolder(
        holder: NarwhalViewHolder,
        item: NarwhalItem?,
    ) {
        // A null item binds null data rather than being skipped.
        holder.bind(item?.data)
    }
}
