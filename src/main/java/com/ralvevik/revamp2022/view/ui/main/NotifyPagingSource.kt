/*
 * Loads notification history from the API in pages keyed by an item offset and turns each entry
 * into a UiModel for a paging list. Each load fetches from its offset. The first page also saves
 * its first item's timestamp to shared preferences. Neighbour keys move the offset by 50. Any
 * exception becomes a LoadResult.Error instead of propagating.
 */
package com.ralvevik.revamp2022.view.ui.main

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.utils.setValue
import com.ralvevik.utils.sharePref
import com.obmemex.ralvevik.apiClient
import timber.log.Timber

class NotifyPagingSource : PagingSource<Int, UiModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UiModel> {
        return try {
            // A null key means offset 0; this happens on the initial load and on refresh.
            val offset = params.key ?: 0

            val notifyItems = apiClient.getNotificationHistory(offset)

            // remember the newest notification seen on the first page
            if (offset == 0 && notifyItems.isNotEmpty()) {
                sharePref.setValue("notify_last_access", notifyItems.first().timestamp)
            }

            // Ids start at 1 and continue across pages: offset 50 with index 0 gives id 51.
            val uiModels = notifyItems.mapIndexed { index, notifyItem ->
                    val id = offset + 1 + index
                    when (notifyItem.isLatest) {
                        true -> UiModel.NotifyCardModel(id, notifyItem)
                        else -> UiModel.NotifyItemModel(id, notifyItem)
                    }
                }

            val prevKey = when (offset) {
                0 -> null
                else -> offset - 50
            }

            // A page shorter than 50 items is treated as the last one, so forward paging stops
            // there.
            val nextKey = when {
                uiModels.size >= 50 -> offset + 50
                else -> null
            }

            LoadResult.Page(
                data = uiModels,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            Timber.e(e, "-37, load: %s", 1)
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, UiModel>): Int? {
        return null
    }
}
