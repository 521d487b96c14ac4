/*
 * Extends SimplePlayer with an ad-first playback path. playWithAds lays a new FrameLayout over the
 * given PlayerView, hands it to an ImaAdPlayer and asks that player to load the ad tag. Its
 * callback starts the video through playVideo on AdState.Success or AdState.Failure and ignores
 * other states, so the content plays whether or not the ad works. Each playWithAds call replaces
 * the frame and ad player held in the fields.
 */
package com.ralvevik.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.ralvevik.utils.ImaAdPlayer.AdState
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass

class NowVodPlayer : SimplePlayer() {

    private var frameLayout: FrameLayout? = null
    private var imaAdPlayer: ImaAdPlayer? = null
    private var playerView: PlayerView? = null

    fun play(url: String) {
    }

    fun setPlayerListener(listener: (NMAFMediaPlayerControllerBaseClass.StatusType) -> Unit) {
    }

    override fun pause() = super.pause()

    fun setImaAdPlayer(imaAdPlayer: ImaAdPlayer) {}

    fun setPlayerView() {}

    fun playWithAds(url: String, playerView: PlayerView, adTagUrl: String) {
        // The frame is added at MATCH_PARENT so the ad layer covers the whole player view. It must
        // exist before ImaAdPlayer is built, because the constructor reads it through !!.
        frameLayout = FrameLayout(playerView.context)
        playerView.addView(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imaAdPlayer = ImaAdPlayer(playerView.context, frameLayout!!) { state ->
            when (state) {
                AdState.Success -> {
                    playVideo(url, playerView)
                }
                // A failed ad leads to the same call as a finished one, so an ad error never
                // blocks the content.
                AdState.Failure -> {
                    playVideo(url, playerView)
                }
                else -> {
                }
            }
        }

        // Load the ad; the video starts once the ad succeeds or fails
        imaAdPlayer?.loadAd(adTagUrl)
    }

    /**
     * Attaches the player from the inherited getPlayer to the view, then passes url to loadAd.
     */
    fun playVideo(url: String, playerView: PlayerView) {
        playerView.player = getPlayer(playerView.context)
        loadAd(url)
    }

    fun demo2025(context: Context, adTagManager: AdTagManager, frameLayout: FrameLayout) {
        ImaAdPlayer(context, frameLayout) { }
    }

}
