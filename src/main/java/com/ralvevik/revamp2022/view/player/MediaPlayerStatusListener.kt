/*
 * Callbacks for player state changes: buffering, playing, prepared, paused and error.
 */
package com.ralvevik.revamp2022.view.player

interface MediaPlayerStatusListener {
    fun onBuffing()
    fun onPlaying()
    fun onPrepared()
    fun onPaused()
    fun onError()
}
