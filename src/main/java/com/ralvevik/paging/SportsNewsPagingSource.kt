/*
 * Loads sports news page by page from the repository and turns each article into a news list item
 * tagged with the local news category. The first article of the whole list is shown in the focus
 * style, and a failed request becomes an error result naming the page.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.Category

class SportsNewsPagingSource(
    private val sportsApi: NewsServiceRepository
) : AbstractPagingSource<ListItem>() {

    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> {
        val category = Category.NEWS_LOCAL

        // extra is the article's position in the whole list, counting pages from 1 with 20 items
        // each: page 3, index 4 gives 44. The focus check uses the same sum, so only page 1, index
        // 0 qualifies.
        return sportsApi.getSpNewsList(page).fold(
            onSuccess = { data ->
                data.mapIndexed { index, item ->
                    ListItem.News(
                        // the very first item of the whole list is shown as the focus item
                        viewItem = if ((page - 1) * 20 + index == 0) ViewType.FocusNews else ViewType.News,
                        news = item,
                        data = category,
                        extra = (page - 1) * 20 + index)
                }.let { getList(it, page) }
            },
            onFailure = {
                errorResult(it, "getSpNewsList=$page, ${it.message}")
            })
    }
}
