/*
 * Holds one pager page's binding, plus a control binding bound to the same root view, and switches
 * the controls between inline and fullscreen layouts. In fullscreen the share and screen buttons
 * are hidden and the linear layout is shown.
 */
package com.ralvevik.revamp2022.view.ui.watch

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.databinding.AdapterPlayerViewBinding
import com.ralvolin.newsapp.databinding.ControlWatchPlayerBinding
import com.ralvevik.utils.viewContext
import com.ralvevik.utils.widthPixels
import com.obmemex.ralvevik.isLandscape
import com.obmemex.ralvevik.getWidthPixels

class WatchPlayerHolder(val binding: AdapterPlayerViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val control = ControlWatchPlayerBinding.bind(binding.root)

    var isPlaying: Boolean = false

    fun setFullscreen() {
        // Counts as fullscreen only in landscape when the view context's width equals
        // getWidthPixels(); otherwise the inline layout is used.
        setFullscreen(isLandscape() && viewContext.widthPixels == getWidthPixels())
    }

    fun setFullscreen(fullscreen: Boolean) {
        control.shareButton.isGone = fullscreen
        // Also hidden in landscape when not fullscreen, so the screen button appears only in
        // inline portrait.
        control.screenButton.isGone = fullscreen || isLandscape()
        control.linearLayout.isVisible = fullscreen
    }
}
