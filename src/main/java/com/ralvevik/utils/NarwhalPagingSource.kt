/*
 * Adapts a page-loading function that returns a Result into paging load results, leaving the
 * page-to-result plumbing to AbstractPagingSource.
 */
package com.ralvevik.utils

import androidx.paging.PagingSource
import com.ralvevik.paging.AbstractPagingSource

class NarwhalPagingSource(
    private val loadItems: suspend (page: Int) -> Result<List<NarwhalItem>>,
) : AbstractPagingSource<NarwhalItem>() {
    override suspend fun loadPageData(
        page: Int
    ): PagingSource.LoadResult<Int, NarwhalItem> {
        val fetchResult = loadItems(page)
        // A failure becomes an error result whose message names the page, e.g. page 3 failing with
        // "timeout" gives "loadPageData=3, timeout"; success hands the list and page to getList.
        val fetchException = fetchResult.exceptionOrNull()
        return if (fetchException == null) {
            getList(
                data = fetchResult.getOrThrow(),
                page = page
            )
        } else {
            errorResult(
                cause = fetchException,
                message = "loadPageData=${page}, ${fetchException.message}"
            )
        }
    }
}
