package com.ralvevik.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view a MediaPlayer plays into: the player's controller puts its surface in [surfaceView],
 * and a tap on the view plays or pauses the player set with [setPlayer].
 */
class MediaPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    interface Player {
        val isPlaying: Boolean
        fun play()
        fun pause()
    }

    val surfaceView = FrameLayout(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private var player: Player? = null

    init {
        setOnClickListener {
            player?.run { if (isPlaying) pause() else play() }
        }
    }

    fun setPlayer(player: Player) {
        this.player = player
        updateView()
    }

    // The screen stays on while the player plays.
    fun updateView() {
        keepScreenOn = player?.isPlaying == true
    }
}
