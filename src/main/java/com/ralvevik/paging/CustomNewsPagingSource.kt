/*
 * Loads one page of news for a custom tag, wraps each item with its overall position, and lets the
 * base getList compute the prev and next keys.
 */
package com.ralvevik.paging

import androidx.paging.PagingSource.LoadResult
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.Category

class CustomNewsPagingSource(
    private val newsApi: NewsServiceRepository,
    private val tagId: String
) : AbstractPagingSource<ListItem>() {

    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> {
        val result = newsApi.getCustomNewsList(tagId, page)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            // The position is counted across pages, assuming 20 items per page: page 2, index 0
            // gives position 20.
            val news = result.getOrThrow().mapIndexed { i, e ->
                ListItem.News(ViewType.News, e, Category.TAB_CUSTOMNEWS, (page - 1) * 20 + i)
            }
            // A page shorter than 20 items ends paging, because getList uses the default page
            // size.
            return getList(news, page)
        }
        return errorResult(ex, "tagId=$tagId, ${ex.message}")
    }
}
