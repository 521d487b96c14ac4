/*
 * Pages news for the bundle's category. The factory builds a NewsPagingSource whose loader calls
 * apiClient.getNewsList with the category id and page number, then converts the result with
 * toUiModel using the page size. cachedIn keeps loaded pages in viewModelScope so they are shared
 * by collectors.
 */
package com.ralvevik.revamp2022.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.newslist.NewsPagingSource
import com.ralvevik.utils.toUiModel
import com.obmemex.ralvevik.apiClient
import kotlinx.coroutines.flow.Flow

class RalveVikViewModel(
    bundle: Bundle,
) : NewsViewModel(bundle) {

    override val screenName = "RalveVikListing"

    override val liveData: Flow<PagingData<UiModel>> = Pager(
        config = PagingConfig(
            pageSize = 20,
        ),
        pagingSourceFactory = {
            NewsPagingSource { pageNo, pageSize ->
                apiClient
                    .getNewsList(category.id, pageNo)
                    .toUiModel(pageSize)
            }
        }
    ).flow.cachedIn(viewModelScope)
}
