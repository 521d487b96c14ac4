/*
 * Contract for live players, plus a shared registry keyed by name that keeps at most one of them
 * playing. When a player reports that it started, every other registered player that is playing is
 * paused.
 */
package com.ralvevik.revamp2022.view.ui.live

import timber.log.Timber

interface LivePlayer {

    val audioTracks: List<String>

    val isPlaying: Boolean

    fun setAudioTrack(language: String)

    fun setVolume(value: Float)

    fun play()

    fun pause()

    fun stop()

    companion object {
        // remove stores null instead of deleting the entry, so keys stay until clear; insertion
        // order sets the order in which players are paused.
        private val playerList = LinkedHashMap<String, LivePlayer?>()

        fun onPlaying(name: String) {
            Timber.e("onChange : %s", name)
           // Example: with "a" and "b" both playing, onPlaying("a") pauses only "b".
           playerList.forEach { (key, value) ->
                if (value != null && value.isPlaying && key != name) {
                    Timber.v("onIsPlayingChanged: %s=>%s", key, value.isPlaying)
                    value.pause()
                }
            }
        }

        fun add(name: String, player: LivePlayer) {
            Timber.d("add : %s == %s", name, player)
            playerList[name] = player
        }

        fun remove(name: String) {
            Timber.e("remove : %s == %s", name, playerList[name])
            playerList[name] = null
        }

        fun clear() {
            playerList.clear()
        }
    }
}
