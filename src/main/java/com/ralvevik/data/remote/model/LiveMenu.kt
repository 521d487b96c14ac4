/*
 * Describes one live menu entry; the MenuItem range fields default to zero, and getTabIcon maps
 * the string id to a tab icon resource.
 */
package com.ralvevik.data.remote.model

import com.ralvolin.newsapp.R

data class LiveMenu(
        override val min: Int = 0,
        override val max: Int = 0,
        override val startTime: Int = 0,
        override val endTime: Int = 0,

        val id: String,
        val title: String,
        val default: Boolean = false,
        val contentId: String,
        val audioCode: String?,
        val url: String?
) : MenuItem {

    /**
     * Matches the exact string, so case matters: "331" and "332" share the channel icon, "332A"
     * gets the audio icon, and any other id yields 0.
     */
    fun getTabIcon(): Int {
        return when (id) {
            "331" -> R.drawable.ic_tab_channel
            "332" -> R.drawable.ic_tab_channel
            "332A" -> R.drawable.ic_tab_audio
            else -> 0
        }
    }

    companion object {
        const val LIVE_331 = 331
        const val LIVE_332 = 332
        const val LIVE_332A = 333
    }
}
