/*
 * Specialises NewsViewModel for an English listing: it overrides the screen name, pages news
 * through getNewsList by category id, and removes separators from the paged data.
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
import kotlinx.coroutines.flow.Flow

class EngNewsViewModel(bundle: Bundle): NewsViewModel(bundle) {

    override val screenName: String = "EngListing"

    /**
     * The factory makes a fresh NewsPagingSource on each invalidation, using twenty-item pages and
     * the default prefetch distance.
     */
    override val liveData: Flow<PagingData<UiModel>> = Pager(config = PagingConfig(pageSize = 20), pagingSourceFactory = {
        NewsPagingSource { start, position ->
            getNewsList(category.id, start).toUiModel(position)
        }
    }).flow
        .cachedIn(viewModelScope)

    // This list shows no separators between items.
    override fun insertSeparators(data: PagingData<UiModel>): PagingData<UiModel> {
        return data.insertSeparators { _, _ ->
            null
        }
    }
}
