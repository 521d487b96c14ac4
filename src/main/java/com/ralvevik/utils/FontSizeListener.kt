/*
 * Lets implementers get font size toggling and adapter updates by supplying a FontSizeRepository.
 */
package com.ralvevik.utils

import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import kotlinx.coroutines.CoroutineScope

interface FontSizeListener {
    /**
     * Both default methods forward their calls unchanged to this repository.
     */
    val fontSizeRepository : FontSizeRepository

    fun toggleFontSize() {
        fontSizeRepository.toggleFontSize()
    }

    fun updateFontSize(newsAdapter: NewsContentAdapter, scope: CoroutineScope) {
        fontSizeRepository.updateFontSize(newsAdapter, scope)
    }
}
