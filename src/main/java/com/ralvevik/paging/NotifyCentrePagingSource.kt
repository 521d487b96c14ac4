/*
 * Loads the notification history one page at a time from the news repository and turns each entry
 * into a list item. Latest entries become cards and the rest become plain items. A failed request
 * becomes an error result carrying the call name and message.
 */
package com.ralvevik.paging

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType

class NotifyCentrePagingSource(private val apiServiceWrapper: NewsServiceRepository) : AbstractPagingSource<ListItem>() {

    /**
     * The repository gets an offset rather than a page number, advancing 50 per page, so page 3
     * requests offset 100.
     */
    override suspend fun loadPageData(page: Int): LoadResult<Int, ListItem> = apiServiceWrapper.getNotificationHistory((page - 1) * 50).fold(
        onSuccess = {
            getList(it.mapIndexed { index, news ->
                ListItem.News(if (news.isLatest) ViewType.NotifyCard else ViewType.NotifyItem, news, null, index + (page - 1) * 20)
            }.toList(), page)
        },
        onFailure = {
            errorResult(it, "getNotificationHistory, ${it.message}")
        }
    )
}
