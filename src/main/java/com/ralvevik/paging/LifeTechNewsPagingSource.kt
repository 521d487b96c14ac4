/*
 * Loads one page of life-tech news for a paged list. It fetches by the TAB_LIFETECH category id
 * and the page number, then wraps each story as a ListItem.News row.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.Category

// Life Technology News
class LifeTechNewsPagingSource(
    private val newsApi: NewsServiceRepository
) : AbstractPagingSource<ListItem>() {
    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> {
        val category = Category.TAB_LIFETECH

        val response = newsApi.getNewsListByMultiCatIdv2(category.id, page)

        return when (response.isSuccess) {
            true -> {
                val data = response.getOrThrow().mapIndexed { index, it ->
                    val index = index + (page - 1) * 20
                    ListItem.News(
                        viewItem = when (index) {
                            0 -> ViewType.FocusNews
                            else -> ViewType.News
                        },
                        news = it,
                        data = category,
                        extra = index
                    )
                }

                // getList receives the mapped rows together with the page number to build the
                // result.
                getList(data, page)
            }
            false -> {
                val exception = response.exceptionOrNull() ?: NullPointerException()
                // The error tag joins the category id and the exception message.
                errorResult(exception, "${category.id}, ${exception.message}")
            }
        }
    }
}
