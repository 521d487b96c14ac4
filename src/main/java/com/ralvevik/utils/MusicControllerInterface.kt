/*
 * Defines the connect/disconnect lifecycle, the connected media controller and a hook for
 * playback-state callbacks.
 */
package com.ralvevik.utils

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

interface MusicControllerInterface {
    fun connect()
    fun disconnect()
    val mediaController: MediaControllerCompat?
    fun setPlaybackStateCallback(callback: (PlaybackStateCompat?) -> Unit)
}
