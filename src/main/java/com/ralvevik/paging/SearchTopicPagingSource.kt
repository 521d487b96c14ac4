/*
 * Fetches the topics matching a category in a single request and flattens them into one list. Each
 * topic header is followed by a few of its articles. The whole result is returned as one page with
 * no neighbours.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KTopicNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.obmemex.ralvevik.model.Category

class SearchTopicPagingSource(
    private val newsApi: NewsServiceRepository,
    private val category: Category
) : AbstractPagingSource<ListItem>() {

    /**
     * The page argument is ignored, and both keys are null, so the loader never asks for another
     * page.
     */
    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> = newsApi.getTopicsBySearchTopic(category.id, true).fold(
        onSuccess = { topicNewsList ->
            LoadResult.Page(
                // Each topic header is followed by at most two of its news
                data = topicNewsList.flatMap {
                    // The topic object itself comes first so it can be rendered as a header, and
                    // take(2) simply yields fewer articles when a topic has less than two.
                    listOf(it) + it.news.take(2)
                }.mapIndexed { index, news ->
                    val listItemType =
                        if (news is KTopicNews) ViewType.TOPIC_HEADER else ViewType.TopicNews
                    // Indexes run across the flattened list. Two topics with three articles each
                    // give six items, indexed 0 to 5.
                    ListItem.News(listItemType, news, category, index)
                },
                prevKey = null,
                nextKey = null
            )
        },
        onFailure = {
            errorResult(it, "categoryId=${category.id}, ${it.message}")
        }
    )
}
