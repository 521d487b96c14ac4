/*
 * The states a player reports. Stateless events are singletons, while Error and VolumeChanged
 * carry their throwable or new volume as data.
 */
package com.ralvevik.utils

sealed class PlaybackState {
    object Idle : PlaybackState()
    object Ready : PlaybackState()
    object Playing : PlaybackState()
    object Paused : PlaybackState()
    object AdLoaded : PlaybackState()
    object AdEnd : PlaybackState()
    object Buffering : PlaybackState()
    object Ended : PlaybackState()
    data class Error(val throwable: Throwable) : PlaybackState()

    data class VolumeChanged(val volume: Float) : PlaybackState()

    object Release : PlaybackState()
    object Stop : PlaybackState()
}
