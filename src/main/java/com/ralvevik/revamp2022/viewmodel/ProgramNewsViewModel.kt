/*
 * Supplies the paged news feed for one topic search and places four ad slots into it.
 * NewsViewModel receives the bundle, and this subclass sets only the screen name, the paging flow
 * and the separator rule. The flow is cached in viewModelScope, so collectors share the loaded
 * pages.
 */
package com.ralvevik.revamp2022.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.newslist.NewsPagingSource
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.banner.AdItem

class ProgramNewsViewModel(bundle: Bundle) : NewsViewModel(bundle) {
    override val screenName: String
        get() = "TvProgramListing"

    private val featureId = "124,125"

    override val liveData = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        PagingConfig(
            pageSize = 20,
        )
    ) {
        // Both lambda arguments are ignored, so every page load runs the same topic search for
        // featureId.
        NewsPagingSource(getData = { _, _ ->
            apiClient.getTopicsBySearchTopic(featureId).toMuModel()
        })
    }.flow.cachedIn(viewModelScope)

    /**
     * An ad follows an item only when that item's position is 6, 9, 12 or 15, so a NewsModel at
     * position 9 is followed by the second ad. Any other model type maps to Int.MAX_VALUE, so no
     * ad follows it.
     */
    override fun insertSeparators(data: PagingData<UiModel>) = data.insertSeparators { before, _ ->
        val position = when(before){
            is UiModel.NewsModel -> before.position
            is UiModel.FocusNewsModel -> before.position
            else -> Int.MAX_VALUE
        }
        when(position){
            6 -> UiModel.FirstAdModel(AdItem.PROGRAM_FIRST)
            9 -> UiModel.SecondAdModel(AdItem.PROGRAM_SECOND)
            12 -> UiModel.ThirdAdModel(AdItem.PROGRAM_THIRD)
            15 -> UiModel.FourthAdModel(AdItem.PROGRAM_FOURTH)
            else -> null
        }
    }
}
