/*
 * Serves a list already held in memory as a single page with no previous or next key, so the pager
 * never asks for more and the page number has no effect.
 */
package com.ralvevik.paging

import com.ralvevik.revamp2022.view.adapter.ListItem

class ListPagingSource(
    private val items: List<ListItem>
) : AbstractPagingSource<ListItem>() {
    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> {
        return LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = null
        )
    }
}
