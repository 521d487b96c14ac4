/*
 * A callback that receives each PlaybackState as one sealed value.
 */
package com.ralvevik.utils

interface PlaybackStateChanged {
    fun onPlaybackStateChanged(state: PlaybackState)
}
