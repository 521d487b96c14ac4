/*
 * Shows play, pause and loading controls for audio playback and keeps them in step with playback
 * events from the repository. On creation it sets the idle state, subscribes to events through a
 * lifecycle owner found from the context, and makes pause stop the service. Callers supply the
 * play handler through playButton and may call showLoading first; isPlaying then hides the
 * progress bar.
 */
package com.ralvevik.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ralvolin.newsapp.databinding.AudioPlayerViewBinding
import com.ralvevik.chipmunk.AudioPlayerService
import com.ralvevik.data.repository.LiveRepository
import com.ralvevik.utils.makeText
import com.ralvevik.utils.resumed
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class AudioPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCustomView(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view.
     */
    private val binding = AudioPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var liveRepository: LiveRepository

    init {
        binding.playButton.visibility = VISIBLE
        binding.pauseButton.visibility = GONE

        // If no context in the chain is a LifecycleOwner, no events are observed and the buttons
        // keep the idle state set above.
        findLifecycleOwner()?.let { owner ->
            liveRepository.mediaPlaybackEvents.resumed(owner) { event ->
                isPlaying(event.isMediaPlaying)
                event.message?.let { msg ->
                    context.makeText("171,==$msg")
                }
                Timber.d("LiveFragment: %s", event)
            }
        }
        // Pause does not change visibility itself; the buttons only switch through isPlaying.
        binding.pauseButton.setOnClickListener {
            AudioPlayerService.stop(context)
            Timber.d(": %s", 2)
        }
    }


    fun showLoading() {
        binding.playButton.visibility = GONE
        binding.mpvProgressBar.visibility = VISIBLE
    }

    fun playButton(listener: OnClickListener) {
        binding.playButton.setOnClickListener { view -> listener.onClick(view) }
    }

    /**
     * Exactly one of play and pause is visible, so false shows play and hides pause; the progress
     * bar is hidden in both cases, which ends showLoading.
     */
    fun isPlaying(visible: Boolean = true) {
        binding.playButton.visibility = if (visible) GONE else VISIBLE
        binding.pauseButton.visibility = if (visible) VISIBLE else GONE
        binding.mpvProgressBar.visibility = View.GONE
    }

    /**
     * The buttons are switched before the service is told to stop.
     */
    fun stopPlayback() {
        isPlaying(false)
        AudioPlayerService.stop(context)

    }

    // Walks the ContextWrapper chain until a LifecycleOwner is found.
    private fun findLifecycleOwner(): LifecycleOwner? {
        var ctx: Context = context
        while (ctx is ContextWrapper) {
            if (ctx is LifecycleOwner) return ctx
            ctx = ctx.baseContext
        }
        return null
    }
}
