/*
 * Live menu entry carrying the scheduling bounds from MenuItem plus identity, content and audio
 * fields, with a tab icon chosen by id.
 */
package com.ralvevik.revamp2022.model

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
    val url: String?,
) : MenuItem {
    companion object {
        const val LIVE_331 = 331
        const val LIVE_332 = 332
        const val LIVE_332A = 333
    }

    /**
     * Maps id to a drawable: "331" or "332" give the channel icon, "332A" the audio icon, and
     * anything else gives 0.
     */
    fun getTabIcon(): Int {
        return when (id) {
            LIVE_331.toString() -> R.drawable.ic_tab_channel
            LIVE_332.toString() -> R.drawable.ic_tab_channel
            "332A" -> R.drawable.ic_tab_audio
            else -> 0
        }
    }
}
