/*
 * Loads keyword search results page by page, with 20 results per page converted into a start
 * offset. On the first page, when there are any hits, a header item showing the total count comes
 * before the news items. Next-page availability comes from the server's total count, not from the
 * size of the returned list.
 */
package com.ralvevik.paging

import androidx.paging.PagingSource.LoadResult
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.NarwhalItem
import timber.log.Timber

class CloudSearchPagingSource(
    private val newsApi: NewsServiceRepository,
    private val keyword: String
) : AbstractPagingSource<NarwhalItem>() {

    override suspend fun loadPageData(page: Int): LoadResult<Int, NarwhalItem> {

        // Page 1 maps to offset 0 and page 3 to offset 40.
        val start = (page - 1) * 20
        // The keyword is sent wrapped in literal double quotes.
        val result = newsApi.cloudSearch("\"$keyword\"", start)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            val hits = result.getOrThrow()
            val found = hits.hits.found
            val newsList = hits.newsList
            val list = mutableListOf<NarwhalItem>()
            if (page == 1 && found > 0) {
                list.add(NarwhalItem(ViewType.TrafficHeader, key = "約${found}項結果"))
            }
            val newsListItem = newsList.map {
                NarwhalItem(ViewType.News, it.title, data = it)
            }
            list.addAll(newsListItem)
            val prev = if (page == 1) null else page - 1
            // With 45 found: page 1 (start 0) leaves 45, so next is 2; page 2 leaves 25, so next
            // is 3; page 3 leaves 5, so next is null.
            val next = if (found - start >= 20) page + 1 else null
            val result = LoadResult.Page(list, prev, next)
            Timber.d("loadPageData, page=%s/%s/%s", start, result.prevKey, result.nextKey)
            return result
        }

        // ex is non-null here, so its message goes into the error text.
        return errorResult(ex, "keyword=$keyword, page=$page, ${ex.message}")
    }
}
