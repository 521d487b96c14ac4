/*
 * Reads the saved traffic item and list so a pager can open at that item.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ralvevik.revamp2022.model.TrafficNews
import javax.inject.Inject

class TrafficPagerViewModel @Inject constructor(
    val state: SavedStateHandle,
) : ViewModel() {

    private fun getTrafficNews() = state.get<TrafficNews>("com.obmemex.ralvevik.NEWS")

    fun getTrafficNewsList() = state.get<List<TrafficNews>>("com.obmemex.ralvevik.NEWSLIST") ?: emptyList()

    /**
     * Uses equals-based indexOf. Returns -1 when the item is missing or not in the list, or when
     * no list was saved.
     */
    fun getCurrentIndex() = getTrafficNewsList().indexOf(getTrafficNews())
}
