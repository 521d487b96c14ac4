/*
 * Loads news for one tag keyword page by page and wraps every article as a plain news item under
 * the tag category. A failed request becomes an error result that names the keyword.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.Category

class TaggedNewsPagingSource(
    private val newsApi: NewsServiceRepository,
    private val keyword: String
) : AbstractPagingSource<ListItem>() {

    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> {
        // extra holds the overall list position, taking 1-based pages of 20: page 2, index 0 gives
        // 20, and page 1 starts at 0.
        return newsApi.getNewsListByTagName(keyword, page).fold(
            onSuccess = { data ->
                data.mapIndexed { index, item ->
                    ListItem.News(
                        viewItem = ViewType.News,
                        news = item,
                        data = Category.TAB_NEWSTAG,
                        extra = (page - 1) * 20 + index)
                }.let { getList(it, page) }
            },
            onFailure = {
                errorResult(it, "getNewsListByTagName=$keyword, ${it.message}")
            })
    }
}
