package com.ralvevik.revamp2022.view.ui.live

/**
 * All callbacks default to no-ops, so implementers override only the events they need.
 */
interface LivePlayerListener  {

    fun onPlaying() {
        // Do nothing
    }
    fun onPaused() {
        // Do nothing
    }
    fun onPreparing() {
        // Do nothing
    }

    fun onBuffering() {
        // Do nothing
    }

    fun onPrepared() {
        // Do nothing
    }
    fun onError() {
        // Do nothing
    }
    fun onPlaybackStateChanged() {
        // Do nothing
    }
    fun onTracksInfoChanged() {
        // Do nothing
    }
}
