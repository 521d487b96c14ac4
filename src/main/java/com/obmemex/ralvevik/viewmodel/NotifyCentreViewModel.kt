/*
 * Feeds a notification list. A Pager builds pages of 20 from NotifyPagingSource, and cachedIn
 * keeps the flow alive within viewModelScope so that collectors share the loaded pages.
 * insertSeparators then places headers and ad rows between items.
 */
package com.obmemex.ralvevik.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.main.NotifyPagingSource
import com.ralvevik.revamp2022.viewmodel.NewsViewModel
import com.obmemex.ralvevik.banner.AdItem
import kotlinx.coroutines.flow.Flow

class NotifyCentreViewModel: NewsViewModel(bundleOf()) {
    override fun getScreenName(): String {
        return "NotifyCentre"
    }
    private val liveData = Pager(
        PagingConfig(pageSize = 20)
    ) {
        // Pager calls this factory again on each invalidation, so every refresh gets a fresh
        // paging source.
        NotifyPagingSource()
    }.flow.cachedIn(viewModelScope)

    override fun getLiveData(): Flow<PagingData<UiModel>> {
        return liveData
    }

    override fun insertSeparators(data: PagingData<UiModel>): PagingData<UiModel> {
        // The branches are tested in order and the first match wins. For example, between a card
        // at position 3 and a NotifyItemModel, the second branch yields the header rather than the
        // ad.
        return data.insertSeparators{ before: UiModel?, after: UiModel? ->

            if (before == null && after is UiModel.NotifyCardModel) {
                // we're at the beginning of the list
                UiModel.SeparatorModel("新通知")
            } else if ((before == null || before is UiModel.NotifyCardModel) && after is UiModel.NotifyItemModel) {
                // header before the earlier notifications
                UiModel.SeparatorModel("先前的通知")
            } else if (before is UiModel.NotifyCardModel && before.position == 3) {
                // ad after the third notify card
                UiModel.SecondAdModel(AdItem.PUSH_CENTRE_CELL)
            } else if (before is UiModel.NotifyItemModel && before.position == 3) {
                // ad after the third notify item
                UiModel.ThirdAdModel(AdItem.PUSH_CENTRE_CELL)
            } else {
                // Returning null inserts nothing between this pair.
                null

            }
        }
    }
}
