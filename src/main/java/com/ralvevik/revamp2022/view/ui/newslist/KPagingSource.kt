/*
 * Serves pages of 20 generated strings, keyed by their start index, up to 120 items.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import timber.log.Timber

class KPagingSource() :  PagingSource<Int, String>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> {
        return try {
            // A null key, as on the first load or a refresh, starts at 0.
            val start = params.key ?: 0

            val data = (start until start + 20).map { "item-$it" }
            val prevKey = if (start == 0) null else start - 20
            // For example, the page at start 100 is last, covering items 100 to 119, which makes
            // six pages.
            val nextKey = if (start > 99) null else start + 20
            Timber.d("-39, prevKey=%s nextKey=%s start=%s",prevKey, nextKey, start)
            LoadResult.Page(data, prevKey, nextKey)

        } catch (e: Exception) {
            Timber.d("-22, load: %s",1)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, String>): Int? {
        // Returning null makes every refresh reload from index 0.
        return null
    }
}
