/*
 * Pages through the news of one topic id, marking every item with the category passed in by the
 * caller. Each article is shown as a plain news row, and a failure becomes an error result that
 * includes the topic id.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.Category

class TopicNewsPagingSource(
    private val newsApi: NewsServiceRepository,
    private val category: Category,
    private val topicId: String
) : AbstractPagingSource<ListItem>() {

    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> {
        // extra is (page - 1) * 20 + index, so page 4, index 7 gives 67.
        return newsApi.getNewsByTopicId(topicId, page).fold(
            onSuccess = { data ->
                data.mapIndexed { index, item ->
                    ListItem.News(
                        viewItem = ViewType.News,
                        news = item,
                        data = category,
                        extra = (page - 1) * 20 + index)
                }.let { getList(it, page) }
            },
            onFailure = {
                errorResult(it, "getNewsByTopicId=$topicId, ${it.message}")
            })
    }
}
