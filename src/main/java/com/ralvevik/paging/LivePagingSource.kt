/*
 * Paging source that turns a channel's programme guide into at most two list items per load; the
 * first item across all pages is tagged LiveCurrent and the rest LiveNext.
 */
package com.ralvevik.paging

import com.ralvevik.di.NewsApi
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType

class LivePagingSource(
    private val newsApi: NewsApi,
    private val channelId: String,
) : BasePagingSource(0) {
    override suspend fun fetchData(start: Int): Result<List<ListItem>> {
        return try {
            // channel "331" reads its own EPG, every other channel reads "332"
            val cid = when (channelId) {
                "331" -> "331"
                else -> "332"
            }
            // The same guide is fetched for every page; start only shifts the index stored with
            // each item.
            val result = newsApi.getChannelEPG(cid, 24)
            // The index is (start - 1) * 20 + i, so only item 0 of page 1 gets index 0 and
            // LiveCurrent; take(2) keeps the list shorter than PAGE_SIZE, so with minPages 0 no
            // next page follows.
            result.channelPrograms.mapIndexed { i, program ->
                if ((start - 1) * PAGE_SIZE + i == 0) ListItem.Text(ViewType.LiveCurrent, program.chineseTitle, program, (start - 1) * PAGE_SIZE + i)
                else ListItem.Text(ViewType.LiveNext, program.chineseTitle, program, (start - 1) * PAGE_SIZE + i)
            }.take(2).let { Result.success(it) }
        } catch (e: Exception) {
            // Any exception from the request or the mapping becomes a failed Result, which the
            // base class reports as LoadResult.Error.
            Result.failure(e)
        }
    }
}
