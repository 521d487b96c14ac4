/*
 * Loads news from one content provider page by page and wraps each article as a news list item
 * tagged with the category given at construction.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.Category

class ProviderNewsPagingSource(
    private val newsApi: NewsServiceRepository,
    private val category: Category,
    private val providerId: String
) : AbstractPagingSource<ListItem>() {

    /**
     * The page number goes to the repository unchanged. Each item's position is its index plus
     * (page - 1) * 20, so the third item of page 2 gets 22.
     */
    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> = newsApi.getNewsByContentProvider(providerId, page).fold(
        onSuccess = {
            getList(it.mapIndexed { index, news ->
                ListItem.News(ViewType.News, news, category, index + (page - 1) * 20)
            }.toList(), page)
        },
        onFailure = {
            errorResult(it, "getNewsByContentProvider=$providerId, ${it.message}")
        }
    )
}
