/*
 * Wraps the layout's buttons and surface, and forwards each call to whichever player field is set
 * at the time. With no player set, play, pause, stop and the audio dialog do nothing, and
 * isPlaying returns false. playVideo creates the player and routes its status changes to the
 * single state listener. destroy releases both players, so both fields start over as null.
 */
package com.ralvevik.revamp2025.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.revamp2022.view.ui.watch.BottomOptionsDialog
import com.ralvevik.utils.ImaAdPlayer
import com.ralvevik.utils.NMAFMediaPlayer
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.StatusType
import com.ralvolin.newsapp.databinding.WidgetPlayerViewBinding

/**
 * The live player of the current screens: an NMAF player drawn into the surface view, with an
 * optional IMA ad played first in the same place.
 */
class LivePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = WidgetPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until playVideo succeeds, and null again after destroy.
     */
    private var mediaPlayer: NMAFMediaPlayer? = null
    private var imaAdPlayer: ImaAdPlayer? = null
    /**
     * Only one listener is held; a later setStateListener call replaces the earlier one.
     */
    private var stateListener: ((PlayerUiState) -> Unit)? = null

    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying() ?: false

    init {
        binding.playButton.setOnClickListener { play() }
        binding.pauseButton.setOnClickListener { pause() }
        binding.handsetButton.isVisible = true
    }

    /**
     * The picture, share, handset and screen buttons share one listener, told apart by view id.
     */
    fun setOnViewClickListener(listener: OnClickListener) {
        binding.run {
            listOf(pictureButton, shareButton, handsetButton, screenButton)
                .forEach { it.setOnClickListener(listener) }
        }
    }

    fun setPictureButtonVisible(visible: Boolean) {
        binding.pictureButton.isVisible = visible
    }

    fun setStateListener(listener: (PlayerUiState) -> Unit) {
        stateListener = listener
    }

    /**
     * The new player is assigned only if construction and initialize return normally. A throw
     * becomes a failed Result and leaves the field as it was. Null statuses are dropped before
     * mapping.
     */
    fun playVideo(liveData: LiveUrlResponse): Result<Unit> = runCatching {
        mediaPlayer = NMAFMediaPlayer().apply {
            playerListener { status -> status?.let { stateListener?.invoke(it.toUiState()) } }
            initialize(context, liveData, binding.surfaceView)
        }
    }

    /**
     * onEnded receives whether an ad actually played.
     */
    fun playWithAds(adTagUrl: String, onEnded: (Boolean) -> Unit) {
        imaAdPlayer = ImaAdPlayer(context, binding.surfaceView, onEnded).apply { loadAd(adTagUrl) }
    }

    fun showAudioTrackDialog() {
        val tracks = mediaPlayer?.getAudioTracks().orEmpty()
        val names = tracks.map { it.displayName }
        // Preselects the current track, or else the first name. The chosen name is matched back by
        // display name, so when several tracks share a name, the first of them is set.
        BottomOptionsDialog(context, names, mediaPlayer?.getAudioTrack() ?: names.firstOrNull().orEmpty()) { name ->
            tracks.firstOrNull { it.displayName == name }?.let { mediaPlayer?.setAudioTrack(it) }
        }.show()
    }

    fun play() {
        mediaPlayer?.play()
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun stop() {
        mediaPlayer?.stop()
    }

    /**
     * Releases the ad and the player and clears the surface, so a new playVideo starts clean.
     */
    fun destroy() {
        // Each field is nulled after release, so a second destroy does nothing beyond clearing the
        // surface again.
        imaAdPlayer?.release()
        imaAdPlayer = null
        mediaPlayer?.release()
        mediaPlayer = null
        binding.surfaceView.removeAllViews()
    }

    /**
     * Error carries no cause, and every status not named here maps to Loading.
     */
    private fun StatusType.toUiState(): PlayerUiState = when (this) {
        StatusType.Playing -> PlayerUiState.Playing
        StatusType.Paused -> PlayerUiState.Paused
        StatusType.Stopped -> PlayerUiState.Stopped
        StatusType.Error -> PlayerUiState.Error(null)
        else -> PlayerUiState.Loading
    }
}
