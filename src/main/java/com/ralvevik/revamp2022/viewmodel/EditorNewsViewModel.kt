/*
 * Builds the paged editor-choice news feed and also serves as the adapter's view-holder factory
 * and binder. A Pager over the injected paging-source factory produces a Flow of NarwhalItem
 * pages, which skips repeated emissions and is cached in viewModelScope so new collectors reuse
 * pages already loaded. createViewHolder picks a holder class for each ViewType. bindViewHolder
 * then either binds the item's own data or, for widget holders, starts a coroutine that fetches
 * the widget's data from the repository and binds it only if the call succeeds. googleAnalytics
 * reports one screen view under a fixed screen name and the editor category.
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
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.EditorChoicePagingSource
import com.ralvevik.revamp2022.model.KPromoSlot
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2025.viewholder.BannerViewHolder
import com.ralvevik.revamp2025.viewholder.BreakingNewsViewHolder
import com.ralvevik.revamp2025.viewholder.LiveChannelViewHolder
import com.ralvevik.revamp2025.viewholder.NewsViewHolder
import com.ralvevik.revamp2025.viewholder.PopularWidgetViewHolder
import com.ralvevik.revamp2025.viewholder.RecruitmentWidgetViewHolder
import com.ralvevik.revamp2025.viewholder.TextViewHolder
import com.ralvevik.revamp2025.viewholder.TrackerWidgetViewHolder
import com.ralvevik.utils.NarwhalItem
import com.ralvevik.utils.NarwhalViewHolder
import com.ralvevik.utils.NarwhalViewModel
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.LiveChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class EditorNewsViewModel @Inject constructor(
    val apiServiceWrapper: NewsServiceRepository,
    private val analytics: Analytics,
    editorChoicePagingSource: () -> EditorChoicePagingSource,
    val state: SavedStateHandle,
) : ViewModel(), NarwhalViewModel {

    val category = Category.NEWS_EDITOR

    val screenName = "EditorChoiceListing"

    /**
     * With pageSize 20 and prefetchDistance 2, the next page is requested once the list is
     * scrolled to within 2 items of the loaded end. Paging calls the factory each time it needs a
     * source, such as after invalidation, so it must hand back a new instance every time.
     */
    val pagingData: Flow<PagingData<NarwhalItem>> = Pager(PagingConfig(pageSize = 20, prefetchDistance = 2),
        pagingSourceFactory = editorChoicePagingSource)
        .flow
        .distinctUntilChanged()
        .cachedIn(viewModelScope)

    /**
     * Sends the view to both the tracker and analytics, using the same category for each.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent("now_page_view", category.gaId)
    }

    /**
     * FocusNews and News share NewsViewHolder, which is given the editor category. The four cell
     * types all map to BannerViewHolder, and any type not listed falls back to TextViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: ViewType): NarwhalViewHolder {
        return when (viewType) {
            ViewType.FocusNews, ViewType.News -> NewsViewHolder(parent, viewType, Category.NEWS_EDITOR)
            ViewType.FirstCell, ViewType.SecondCell, ViewType.ThirdCell, ViewType.FourthCell -> BannerViewHolder(parent, viewType)
            ViewType.BreakingNews -> BreakingNewsViewHolder(parent, viewType)
            ViewType.LiveChannel -> LiveChannelViewHolder(parent, viewType)
            ViewType.PopularWidget -> PopularWidgetViewHolder(parent, viewType)
            ViewType.RecruitmentWidget -> RecruitmentWidgetViewHolder(parent, viewType)
            ViewType.TrackerWidget -> TrackerWidgetViewHolder(parent, viewType)
            else -> TextViewHolder(parent, viewType)
        }
    }

    override fun bindViewHolder(holder: NarwhalViewHolder, item: NarwhalItem?) {
        Timber.d("bindViewHolder: http=%s", holder)
        // Widget holders load their own data; the rest bind the item's data directly.
        when (holder) {
            is BreakingNewsViewHolder -> {
                // The item is ignored for this holder. Every bind starts a new request, so
                // rebinding the same holder fetches again. On failure nothing is bound, and the
                // holder keeps whatever it showed before.
                viewModelScope.launch {
                    val result = apiServiceWrapper.getLatestBKNews()
                    if (result.isSuccess) {
                        holder.bind(result.getOrNull() as BreakingNews)
                    }
                }
            }
            is LiveChannelViewHolder -> {
                viewModelScope.launch {
                    // The schedule is requested for this view model's category id, not for
                    // anything carried by the item.
                    val result = apiServiceWrapper.getLiveSchedule(category.id)
                    if (result.isSuccess) {
                        holder.bind(result.getOrNull() as LiveChannel)
                    }
                }
            }
            is PopularWidgetViewHolder -> {
                viewModelScope.launch {
                    val result = apiServiceWrapper.getPromoSlots(category.id)
                    if (result.isSuccess) {
                        // The widget is bound to the slot's items list rather than to the slot
                        // itself.
                        val slot = result.getOrNull() as KPromoSlot
                        holder.bind(slot.items)
                    }
                }
            }

            is TrackerWidgetViewHolder -> {
                viewModelScope.launch {
                    // onSuccess binds the fetched value, and a failed Result is dropped without
                    // logging.
                    val result = apiServiceWrapper.getTopicsBySearchTopic("123", false)
                    result.onSuccess { holder.bind(it) }
                }
            }
            else -> holder.bind(item?.data)
        }
    }

}
