/*
 * Paging source that numbers pages from 1 and leaves fetching to subclasses through fetchData,
 * turning a success into a page with neighbour keys and a failure into LoadResult.Error.
 */
package com.ralvevik.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ralvevik.revamp2022.view.adapter.ListItem

abstract class BasePagingSource(private val minPages: Int = 0) :
    PagingSource<Int, ListItem>() {

    companion object {
        private const val INITIAL_PAGE = 1
        const val PAGE_SIZE = 20
    }

    abstract suspend fun fetchData(start: Int): Result<List<ListItem>>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItem> {
        val page = params.key ?: INITIAL_PAGE
        val result = fetchData(page)
        return result.fold(
            {
                // Page 1 has no previous key; a next key is given while page is below minPages or
                // the page came back full, so 20 items on page 3 yield next key 4 and 19 items end
                // paging.
                LoadResult.Page(
                    it,
                    if (page > 1) (page - 1) else null,
                    if (page < minPages || it.size == PAGE_SIZE) (page + 1) else null
                )
            },
            { LoadResult.Error(it) }
        )
    }

    /**
     * Returning null makes every refresh reload from INITIAL_PAGE, because load treats a null key
     * as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ListItem>): Int? = null
}
