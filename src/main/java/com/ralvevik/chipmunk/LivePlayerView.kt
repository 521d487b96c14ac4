/*
 * Wraps a live player's video surface in a FrameLayout with play, pause, audio-track, fullscreen,
 * share and picture-in-picture controls, and receives the player's LivePlayerListener callbacks to
 * keep the play and pause buttons in step with playback. Touches are watched without being
 * consumed. Touch-down toggles the poster controller after 100 ms, and three seconds after the
 * last touch the main controller is shown only while paused; both paths report the resulting
 * visibility to the click listener. The chosen audio track lives in the companion object, so it is
 * shared across instances and re-applied whenever a player finishes preparing. The player is
 * assigned from outside and cleared by release.
 */
package com.ralvevik.chipmunk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.WidgetPlayerViewBinding
import com.ralvevik.revamp2022.view.ui.live.LivePlayer
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import com.ralvevik.revamp2022.view.ui.watch.BottomOptionsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class LivePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs),
    LivePlayerListener {

    /**
     * Assigned in init by inflating the layout attached to this view, so every other member may
     * use it afterwards.
     */
    private val binding: WidgetPlayerViewBinding

    /**
     * Main dispatcher because the launched jobs change view visibility.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * job1 holds the pending touch-down toggle and job2 the three-second idle timer; each is
     * cancelled before being replaced, so at most one of each is pending.
     */
    private var job1: Job? = null
    private var job2: Job? = null

    var listener: ItemOnClickListener? = null

    val surfaceView
        get() = binding.surfaceView
    val controller: ImageView
        get() {
            return binding.mpvPosterView
        }

    var player: LivePlayer? = null

    /**
     * False whenever no player is attached.
     */
    private val isPlaying: Boolean
        get() {
            val player = this@LivePlayerView.player
            return player?.isPlaying ?: false
        }

    /**
     * Afterwards isPlaying reads false and the play, pause and track actions do nothing until a
     * new player is set.
     */
    fun release() {
        player = null

        binding.surfaceView.removeAllViews()
    }

    override fun onPlaybackStateChanged() {
        super.onPlaybackStateChanged()
    }

    override fun onTracksInfoChanged() {
        super.onTracksInfoChanged()
    }

    /**
     * Always returns false, so child buttons still get every touch; this only schedules work. Any
     * later event reaching here cancels the pending toggle, so an up arriving within 100 ms of the
     * down stops the toggle from happening.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action != MotionEvent.ACTION_DOWN) {
            job1?.cancel()
        } else {
            job1?.cancel()
            job1 = scope.launch {
                // toggle the controls shortly after a touch-down
                delay(100)
                onKeyDown()
            }
        }
        // restart the timer that re-evaluates the controller after the last touch
        job2?.cancel()
        job2 = scope.launch {
            delay(3000)
            onKeyUp()
        }

        return false
    }

    /**
     * Flips the poster controller rather than setting it, so successive taps alternate it.
     */
    private fun onKeyDown() {
        Timber.d("onKeyDown : %s", isPlaying)
        binding.playButton.isVisible = !isPlaying
        binding.pauseButton.isVisible = isPlaying
        controller.isVisible = controller.isVisible.not()

        listener?.controllerOnChanged(controller.visibility)
    }

    /**
     * Shows the main controller only while paused, yet reports the poster controller's visibility.
     */
    private fun onKeyUp() {
        Timber.d("onKeyUp : %s", isPlaying)
        binding.mpvController.isVisible = !isPlaying
        listener?.controllerOnChanged(controller.visibility)
    }

    override fun onPreparing() {
        Timber.d("onPreparing : %s", 2)
    }

    /**
     * With zero or one track nothing is applied, even if a track was saved earlier.
     */
    override fun onPrepared() {
        Timber.e("onPrepared : %s/%s", context, audioTracks)

        if (audioTracks.size > 1) {
            currentTrack?.let {
                Timber.d("onPrepared : setAudioTrack======%s", it)
                player?.setAudioTrack(it)
            }
        }
    }

    override fun onPaused() {
        Timber.d("onPaused : %s", 1)
        binding.playButton.isVisible = true
        binding.pauseButton.isVisible = false

        binding.mpvController.isVisible = !isPlaying
    }

    override fun onPlaying() {
        Timber.d("onPlaying : %s", 2)
        binding.playButton.isVisible = false
        binding.pauseButton.isVisible = true
    }

    override fun onBuffering() {
        Timber.d("onBuffing : %s", 3)
    }

    override fun onError() {
        Timber.d("onError : %s", 4)
    }

    /**
     * Empty when no player is attached.
     */
    private val audioTracks: List<String>
        get() = player?.audioTracks ?: listOf()

    /**
     * The header string is prepended, so real tracks start at index 1 and picking the header is
     * ignored; preselection falls back to the first track, or an empty string if none exist.
     */
    private fun audioTrackDialog() {
        val items = mutableListOf("選擇聲道").apply {
            addAll(audioTracks)
        }
        val currentTrack = currentTrack ?: audioTracks.firstOrNull().orEmpty()

        val bottomSheet = BottomOptionsDialog(context, items, currentTrack) { it ->
            if (it != "選擇聲道") {
                // Saved in the companion so onPrepared re-applies it for any later player.
                LivePlayerView.currentTrack = it
                player?.setAudioTrack(it)
            }
            Timber.d("showSpeedDialog : %s", it)
        }
        bottomSheet.show()
    }

    init {
        binding = WidgetPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.playButton.setOnClickListener {
            Timber.d(" playButton : %s", 1)
            player?.play()
        }

        binding.pauseButton.setOnClickListener {
            Timber.d(" pauseButton : %s", 2)
            player?.pause()
        }

        // Forced visible regardless of the layout's own setting.
        binding.handsetButton.isVisible = true

        binding.handsetButton.setOnClickListener {
            audioTrackDialog()
        }

        binding.screenButton.setOnClickListener {
            listener?.screenOnClick()
        }
        binding.shareButton.setOnClickListener {
            listener?.shareOnClick()
        }
        binding.pictureButton.setOnClickListener {
            listener?.pipOnClick()
        }

        binding.screenButton.setImageResource(R.drawable.ic_baseline_fullscreen_24)

        Timber.d(" : %s", context)
    }

    fun setItemOnClickListener(listener: ItemOnClickListener) {
        this.listener = listener
    }

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface ItemOnClickListener {
        fun screenOnClick() = Unit
        fun pipOnClick() = Unit
        fun shareOnClick() = Unit
        fun controllerOnChanged(visibility: Int) = Unit
    }

    companion object {
        /**
         * One value per process, shared by all views.
         */
        var currentTrack: String? = null
    }
}
