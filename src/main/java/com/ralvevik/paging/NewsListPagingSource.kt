/*
 * Loads a category's news list page by page from NewsServiceRepository and wraps each news item as
 * a list item carrying its overall position. News whose newsId already appeared in an earlier load
 * of this source is dropped. The item at overall position 0 is shown as focus news. The resulting
 * items and page number are handed to getList.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.Category

class NewsListPagingSource(
    private val newsApi: NewsServiceRepository,
    private val category: Category,
) : AbstractPagingSource<ListItem>() {

    /**
     * This set lives as long as the source instance, so deduplication covers every page loaded
     * through it. add returns false for an id that is already present.
     */
    private val seenNewsIds = mutableSetOf<String>()

    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> {
        val result = newsApi.getNewsList(category.id, page)
        val newsResult = result.getOrElse {
            return errorResult(it, "categoryId=${category.id}, ${it.message}")
        }
        // Skips news already shown on earlier pages
        val newsList = newsResult.mapIndexedNotNull { index, news ->
            if (seenNewsIds.add(news.newsId)) {
                // The overall position assumes 20 items per page, so page 2, index 3 gives 23.
                // Dropped duplicates keep their index slot, which means positions can skip
                // numbers.
                val i = ((page - 1) * 20) + index
                ListItem.News(
                    viewItem = if (i == 0) ViewType.FocusNews else ViewType.News,
                    news = news,
                    data = category,
                    extra = i,
                )
            } else {
                null
            }
        }
        return getList(newsList, page)
    }

}
