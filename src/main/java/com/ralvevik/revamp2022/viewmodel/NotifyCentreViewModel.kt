/*
 * Gives the notification centre screen a paged list that passes through two separator steps, one
 * adding an ad cell and one adding section headers; it also sends screen-view tracking and hands a
 * bundle to the deep link handler.
 */
package com.ralvevik.revamp2022.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.ralvolin.newsapp.R
import com.ralvevik.paging.NotifyCentrePagingSource
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.DeepLinkHandler
import com.ralvevik.utils.EventManager
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class NotifyCentreViewModel @Inject constructor(
    val eventManager: EventManager,
    private val analytics: Analytics,
    private val pagingSourceFactory: () -> NotifyCentrePagingSource,
    val state: SavedStateHandle,
) : ViewModel() {

    val screenName: String = "NotifyCentre"

    /**
     * The pager calls the factory whenever it needs a source, including after invalidation, so
     * each call must return a new instance; pages hold 20 items.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        PagingConfig(pageSize = 20, prefetchDistance = 2),
        pagingSourceFactory = pagingSourceFactory
    ).flow.map {
        // First pass adds the ad cell, second pass adds the "new" / "previous" section headers
        return@map it.insertSeparators { before, after ->
            val extra = before?.extra ?: 0
            // At the list start before is null, so no ad cell is ever placed above the first item.
            val viewItem = (before?.viewItem ?: return@insertSeparators null)
            // An item whose extra is 4 gets the ad cell right after it, even when it is the last
            // item; a missing extra counts as 0.
            if (extra == 4) {
                ListItem.Text(viewItem = ViewType.FirstCell,
                    data = AdItem.PUSH_CENTRE_CELL,
                    extra = if (viewItem == ViewType.NotifyCard) {
                        android.R.color.transparent
                    } else {
                        R.color.colorForeground
                    }
                )
            } else {
                null
            }
        }.insertSeparators { before, after ->
            if (before == null && after?.viewItem == ViewType.NotifyCard) {
                ListItem.Text(
                    viewItem = ViewType.TrafficHeader,
                    text = "新通知"
                )
            } else if (before != null && (before.viewItem != ViewType.NotifyCard || after?.viewItem != ViewType.NotifyItem)) {
                null
            } else {
                // Also reached at the top when the first item is not a NotifyCard, so such a list
                // opens with this header.
                ListItem.Text(
                    viewItem = ViewType.TrafficHeader,
                    text = "先前的通知"
                )
            }
        }
    }

    /**
     * Records the screen view twice, once through TrackerHelper and once as an analytics event.
     */
    fun googleAnalytics() {
        TrackerHelper.sendView("PushCentre")
        analytics.logEvent("now_page_view", "push_centre")
    }

    fun stopPlayer(context: Context, bundle: Bundle) {
        // Running in viewModelScope cancels the deep link build if the ViewModel is cleared first.
        viewModelScope.launch {
            DeepLinkHandler.with(context)
                .setBundle(bundle)
                .build()
        }
    }
}
