package com.ralvevik.revamp2022.view.ui.live

import android.os.Bundle
import com.ralvolin.newsapp.R

class LiveAudioFragment : AbstractLiveFragment(R.layout.fragment_live_audio) {

    companion object {

        private var currentTrack: String? = null

        /**
         * Use this factory method to create a new instance of
         * this fragment for the radio channel.
         *
         * @return A new instance of fragment LiveAudioFragment.
         */
        fun newInstance() = LiveAudioFragment().apply {
            arguments = Bundle().apply {
                // "332a" marks the radio channel. Without it, AbstractLiveFragment would fall back
                // to "332".
                putString("channelId", "332a")
            }
        }

        fun release() {
            // Clears the track shared by all instances through the companion object.
            currentTrack = null
        }
    }
}
