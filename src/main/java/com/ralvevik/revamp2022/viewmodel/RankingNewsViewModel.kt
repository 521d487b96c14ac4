/*
 * Supplies the paged ranking news list with no ads inserted, setting only the screen name, paging
 * flow and separator rule of NewsViewModel.
 */
package com.ralvevik.revamp2022.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.newslist.NewsPagingSource
import com.ralvevik.utils.toUiModel
import com.obmemex.ralvevik.apiClient

class RankingNewsViewModel(bundle: Bundle): NewsViewModel(bundle) {
    override val screenName: String
        get() = "HotListing"

    override val liveData = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        PagingConfig(
            pageSize = 20,
            prefetchDistance = 5
        )
    ) {
        // A first argument below 5 requests 20 items and any other value requests 19, so 3 gives
        // 20 and 7 gives 19. The second argument is passed on to toUiModel along with false.
        NewsPagingSource(getData = { pageSize, pageLimit ->
            val size = if (pageSize < 5) 20 else 19
            apiClient.getRankNewsList(pageSize, size).toUiModel(pageLimit, false)
        })
    }.flow.cachedIn(viewModelScope)

    /**
     * Returning null for every pair adds nothing, so the list passes through unchanged.
     */
    override fun insertSeparators(data: PagingData<UiModel>) = data.insertSeparators { _, _ -> null}
}
