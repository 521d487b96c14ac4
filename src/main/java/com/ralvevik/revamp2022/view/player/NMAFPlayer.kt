/*
 * Extends LivePlayer with a view host, listener registration, loading of a LiveData2 stream, and
 * hooks for pause, resume, detach and release.
 */
package com.ralvevik.revamp2022.view.player

import android.widget.FrameLayout
import com.ralvevik.revamp2022.view.ui.live.LivePlayer
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener

interface NMAFPlayer : LivePlayer {

    var playerView: FrameLayout?

    fun addPlayerLister(listener: LivePlayerListener)
    fun load(liveData: LiveData2)
    fun onPause()
    fun onResume()
    fun onDetach()
    fun release()
}
