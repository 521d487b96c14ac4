/*
 * Builds a paged stream of news items for one content provider, taking the provider and category
 * from saved navigation state when the view model is constructed. The provider id goes into every
 * page request, and cachedIn keeps loaded pages for collectors until viewModelScope ends.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvevik.revamp2022.model.Provider
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.newslist.NewsPagingSource
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.toUiModel
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.services.ApiService
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import javax.inject.Inject

class CPNewsListViewModel @Inject constructor(private val apiService: ApiService, private val state: SavedStateHandle): ViewModel() {

    val provider: Provider
    val category: Category
    val liveData: Flow<PagingData<UiModel>>

    init {
        // If a key is missing or holds another type, the safe casts fall back to fixed defaults
        // instead of throwing, so the listing still loads.
        provider = state.get<Any>("com.obmemex.ralvevik.CONTENT_PROVIDER") as? Provider ?: Provider("16", "1 now.com")
        category = state.get<Any>("com.obmemex.ralvevik.CATEGORY") as? Category ?: Category.NEWS_LOCAL


        // Pages hold twenty items, and the next page is requested once the user is within seven
        // items of the loaded end.
        liveData = Pager(config = PagingConfig(pageSize = 20, prefetchDistance = 7), pagingSourceFactory = {
            NewsPagingSource {start, position ->
                Timber.d("-30, : start=%s, position=%s", start, position)
                // start is sent to the API as the page offset; position and false are passed to
                // toUiModel when each response is mapped.
                apiService.getNewsByContentProvider(provider.id, start).toUiModel(position, false)
            }
        }).flow
            .cachedIn(viewModelScope)
    }

    /**
     * Reports the listing with the provider and category titles resolved in init.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView("CPListing", provider.title, category.title)
        GoogleTracker.send("cp", provider.title)
    }


}
