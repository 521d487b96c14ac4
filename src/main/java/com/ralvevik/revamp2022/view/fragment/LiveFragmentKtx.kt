/*
 * Logs events reported to the live screen. Playback-state events are logged a second time, at
 * verbose level while buffering and at warn level otherwise.
 */
package com.ralvevik.revamp2022.view.fragment

import com.ralvolin.newsapp.databinding.FragmentLiveBinding
import com.ralvevik.utils.Event
import com.ralvevik.utils.PlaybackState
import timber.log.Timber

fun FragmentLiveBinding.handleEvent(event: Event) {
    // Every event is logged at error level first, whatever its type.
    Timber.e("setupView: AudioPlayerService==%s", event)
    when (event) {
        is Event.PlaybackStateEvent -> {
            event.state.also { state ->
                if (state is PlaybackState.Buffering) {
                    Timber.v("handleEvent: %s", event.state)
                } else {
                    Timber.w("handleEvent: %s", event.state)
                }
            }
        }
        else -> {}
    }
}
