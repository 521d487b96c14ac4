/*
 * Builds a paged news list for one keyword taken from saved state, with ad slots between items and
 * a keyword header on top, and reports page views for that keyword. Pages come from a fresh
 * TaggedNewsPagingSource, are decorated in map, and cachedIn keeps the decorated stream alive for
 * the ViewModel's lifetime so collectors share it.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.NewsRepository
import com.ralvevik.paging.TaggedNewsPagingSource
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class TagNewsViewModel @Inject constructor(
    val apiServiceWrapper: NewsServiceRepository,
    private val analytics: Analytics,
    private val repository: NewsRepository,
    val state: SavedStateHandle
) : ViewModel() {
    /**
     * Falls back to a fixed default when the navigation argument is absent, so the pager and
     * analytics never see a null keyword.
     */
    val keyword: String = state.get<String>("com.obmemex.ralvevik.QUERY") ?: "本港"
    val category: Category = Category.TAB_NEWSTAG
    val screenName: String = "TagNewsListing"

    /**
     * The factory builds a new source on every invalidation; pages hold 20 items and loading
     * starts 2 items before the loaded edge.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 2
        ),
        pagingSourceFactory = {
            TaggedNewsPagingSource(apiServiceWrapper, keyword)
        }
    ).flow.map {
        // Ad slots go after the items whose extra is 4, 9, 14 and 19; the keyword header goes on top
        it.insertSeparators{
                before: ListItem?,
                _: ListItem? ->
            when (before?.extra?: 0) {
                4 -> {
                    ListItem.Text(ViewType.FirstCell, AdItem.CUSTOM_NEWS_FIRST)
                }
                9 -> {
                    ListItem.Text(ViewType.SecondCell, AdItem.CUSTOM_NEWS_SECOND)
                }
                14 -> {
                    ListItem.Text(ViewType.ThirdCell, AdItem.CUSTOM_NEWS_THIRD)
                }
                19 -> {
                    ListItem.Text(ViewType.FourthCell, AdItem.CUSTOM_NEWS_FOURTH)
                }
                else -> null
            } }.insertHeaderItem(item = ListItem.Text(ViewType.TrafficHeader, "關鍵字:$keyword"))

    }.cachedIn(viewModelScope)

    /**
     * Sends the screen view under screenName, then logs a tag page-view event that carries the
     * current keyword.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView(screenName)
        analytics.logEvent(
            "now_page_view",
            "tag",
            keyword)
    }

}
