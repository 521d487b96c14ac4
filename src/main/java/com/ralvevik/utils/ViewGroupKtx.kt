/*
 * Extension helpers for inflating a layout into a parent, selecting a tab by index and scrolling
 * it toward screen centre, and selecting the tab whose LiveMenu tag id matches a channel id.
 */
package com.ralvevik.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.ralvevik.data.remote.model.LiveMenu

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun TabLayout.setCurrentItem(position: Int) {
    // Positions outside the tab range are ignored without error.
    if (position >= 0 && position < tabCount) {
        getTabAt(position)?.let {
            selectTab(it)
            // Scroll so that the selected tab ends up centred on the screen
            post {
                // This runs inside post, after layout, so the width and left values are measured.
                val chooseTabView = it.view
                val chooseTabWidth = chooseTabView.width
                val centerWidth: Int = resources.displayMetrics.widthPixels
                // Example: left 600, width 200, screen 1080 gives 600 - (1080 - 200) / 2 = 160.
                val finalX = chooseTabView.left - (centerWidth - chooseTabWidth) / 2
                if (scrollX != finalX) {
                    smoothScrollTo(finalX, 0)
                }
            }
        }
    }
}

fun TabLayout.setSelect(channelId: String) {
    // Each matching tab is selected in turn, so the last match wins.
    for (i: Int in 0 until tabCount) {
        val tag: Any? = getTabAt(i)?.tag
        if (tag is LiveMenu) {
            tag.id.let {
                if (it == channelId)
                    getTabAt(i)?.select()
            }
        }
    }
}
