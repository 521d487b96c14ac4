/*
 * Pages UI models by page number starting at 1, passing the page and a derived offset to getData
 * and continuing while a full page of 20 arrives within the total.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ralvevik.revamp2022.model.UiModel

import timber.log.Timber

class NewsPagingSource(
    val start: Int = 0,
    val size: Int = 20,
    val step: Int = 1,
    val total: Int = Int.MAX_VALUE,
    val getData: (suspend (start: Int, pageSize: Int) -> List<UiModel>)
) : PagingSource<Int, UiModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UiModel> {
        return try {
            val pos = params.key ?: 1
            // The offset counts from 1 in steps of 20, so page 3 gives (3 - 1) * 20 + 1 = 41.
            val skip = (pos - 1) * 20 + 1
            val repoResponse = getData(pos, skip)

            LoadResult.Page(
                data = repoResponse,
                prevKey = if (pos == 1) null else pos - 1,
                nextKey = if (repoResponse.size == 20 && skip <= total) pos + 1 else null
            )
        } catch (ex: Exception) {
            Timber.e(ex,"-37, load: %s", 1)
            LoadResult.Error(ex)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UiModel>): Int? = null
}
