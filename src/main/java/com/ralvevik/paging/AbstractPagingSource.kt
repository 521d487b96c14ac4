/*
 * Base class for page-number-keyed paging sources. load turns a missing key into the starting page
 * and delegates to the subclass's loadPageData. getList turns one page of items into a Page whose
 * prev and next keys stop at the first page, at a short page or at the page limit.
 */
package com.ralvevik.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import timber.log.Timber
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

abstract class AbstractPagingSource<T : Any>(
    private val initialPage: Int = 1,
    private val pageSize: Int = 20,
    private val maxPage: Int = 99
) : PagingSource<Int, T>() {

    /**
     * The first load carries a null key, so it starts at initialPage.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page: Int = params.key ?: initialPage
        return loadPageData(page)
    }

    abstract suspend fun loadPageData(page: Int): LoadResult<Int, T>

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Stay on the first page of the list when the user performs a pull-to-refresh action.
        return null
    }

    /**
     * The returned Error keeps the original cause attached under the given message.
     */
    protected fun errorResult(cause: Throwable?, message: String): LoadResult.Error<Int, T> {
        if (cause is SocketTimeoutException || cause is ConnectException || cause is UnknownHostException || cause is SSLException || cause is IOException) {
        }
        return LoadResult.Error(Throwable(message, cause))
    }

    /**
     * With defaults, page 3 holding 20 items gives prev 2 and next 4; 15 items gives next null;
     * page 99 gives next null even when full.
     */
    fun getList(data: List<T>, page: Int): LoadResult<Int, T> {
        val prev = if (page > initialPage) page - 1 else null
        val next = if (page < maxPage && data.size == pageSize) page + 1 else null
        val result = LoadResult.Page(data, prev, next)
        Timber.d("getList, size=%s, page=%s, prev=%s, next=%s", data.size, page, result.prevKey, result.nextKey)
        return result
    }
}
