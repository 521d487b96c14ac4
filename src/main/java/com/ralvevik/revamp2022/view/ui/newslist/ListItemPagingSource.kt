/*
 * Loads pages of list items for the Paging library through the fetchItems callback, numbering
 * pages from 1 and letting the hasNext callback decide whether another page follows; a fetch that
 * throws becomes an error result instead of escaping.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ralvevik.revamp2022.view.adapter.ListItem

import timber.log.Timber

class ListItemPagingSource(
    val fetchItems: suspend (page: Int) -> List<ListItem>,
    val hasNext: (pos: Int, size: Int) -> Boolean
) : PagingSource<Int, ListItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItem> {
        try {
            val page = params.key ?: INITIAL_PAGE

            val newsItems: List<ListItem> = fetchItems(page)

            // Page 1 has no earlier page, so backward loading stops there, while page 3 gets
            // prevKey 2.
            val prevKey = if (page > INITIAL_PAGE) page - 1 else null
            val nextKey = if (hasNext(page, newsItems.size)) page + 1 else null

            Timber.d("load : ${newsItems.size}")
            return LoadResult.Page(
                data = newsItems,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            Timber.e(e,"-53 , ListItemPagingSource : ${e.message}")
            return LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ListItem>): Int? = null

    companion object {
        private const val INITIAL_PAGE = 1
    }
}
