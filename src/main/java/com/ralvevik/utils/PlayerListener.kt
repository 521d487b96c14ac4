/*
 * Adds the PlayerView that the listener renders into to the state callback.
 */
package com.ralvevik.utils

import androidx.media3.ui.PlayerView

interface PlayerListener : PlaybackStateChanged {
    val playerView: PlayerView
}
