/*
 * Holds live-screen state in a companion object, so isPlaying and currentId are shared by all
 * instances. The tutorial flag is kept in shared preferences and reads true until false is stored.
 */
package com.ralvevik.revamp2022.view.ui.live

import com.ralvolin.newsapp.R
import com.ralvevik.utils.getSharePref
import com.ralvevik.utils.setValue

class LiveCastFragment : AbstractLiveFragment(R.layout.fragment_live_cast) {

    companion object {
        const val CHANNEL_331_ID = "331"
        const val CHANNEL_332_ID = "332"
        const val CHANNEL_RADIO_ID = "332a"

        var isPlaying = false

        var currentId = CHANNEL_332_ID

        var tutorial: Boolean
            get() = getSharePref().getBoolean("pref_live_guide", true)
            set(value) {
                getSharePref().setValue("pref_live_guide", value)
            }
    }
}
