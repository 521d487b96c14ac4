/*
 * Connects to AudioPlayerService through a media browser. Once connected, it builds a media
 * controller from the session token and forwards playback-state changes to a single callback
 * supplied by the caller. mediaController stays null until connect has completed, and disconnect
 * unregisters the forwarding callback before closing the connection.
 */
package com.ralvevik.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.ralvevik.revamp2025.player.AudioPlayerService
import timber.log.Timber

class MusicControllerImpl(
    private val context: Context) : MusicControllerInterface {
    private lateinit var mediaBrowser: MediaBrowserCompat

    override var mediaController: MediaControllerCompat? = null
        private set

    override fun connect() {
        mediaBrowser.connect()
        Timber.d("connect: %s", 1)
    }

    override fun disconnect() {
        mediaController?.unregisterCallback(controllerCallback)
        mediaBrowser.disconnect()
        Timber.d("disconnect: %s", 2)
    }

    private var playbackStateCallback: ((PlaybackStateCompat?) -> Unit)? = null

    override fun setPlaybackStateCallback(callback: (PlaybackStateCompat?) -> Unit) {
        playbackStateCallback = callback
    }

    /**
     * Reads playbackStateCallback at each change, so a callback set after connecting still
     * receives updates. With no callback set, the state is dropped.
     */
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackStateCallback?.invoke(state)
            Timber.d("onPlaybackStateChanged: %s", 3)


        }
    }

    private val connectionCallbacks = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val token: MediaSessionCompat.Token = mediaBrowser.sessionToken

            mediaController = MediaControllerCompat(context, token)
            // The cast requires the context given to the constructor to be an Activity.
            MediaControllerCompat.setMediaController(context as Activity, mediaController)

            mediaController?.registerCallback(controllerCallback)
        }
    }

    /**
     * Runs after connectionCallbacks is initialised because Kotlin initialises members in
     * declaration order; placed above it, this block would pass the browser a null callback.
     */
    init {
        mediaBrowser = MediaBrowserCompat(
            context,
            ComponentName(context, AudioPlayerService::class.java),
            connectionCallbacks,  null)
    }
}
