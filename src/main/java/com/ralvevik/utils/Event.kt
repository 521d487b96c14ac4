/*
 * Defines the closed set of event types passed through EventManager, each carrying its own
 * payload. The companion object holds shared MessageEvent instances, so senders and receivers can
 * match messages by comparing against these constants.
 */
package com.ralvevik.utils

import com.ralvevik.revamp2025.player.PlayerUiState

sealed class Event {
    companion object {
        // Location
        val LOCATION_CHANGED = MessageEvent("location.changed")

        // Action
        val ACTION_STOP_PLAYER = MessageEvent("action.stop.player")
    }

    object RefreshEvent : Event()

    /**
     * Data class equality compares the message, so any MessageEvent with the same string equals a
     * companion constant.
     */
    data class MessageEvent(val message: String) : Event()
    data class ResourceEvent(val resId: Int) : Event()
    data class CountEvent(val count: Int) : Event()
    data class LiveEvent(val active: Boolean, val message: String?) : Event()
    data class PlaybackStateEvent(val state: PlaybackState) : Event()
    data class PictureInPictureEvent(val isInPictureInPictureMode: Boolean, val channelId: String?) : Event()
    data class MediaPlaybackEvent(val playerState: PlayerUiState) : Event()
}
