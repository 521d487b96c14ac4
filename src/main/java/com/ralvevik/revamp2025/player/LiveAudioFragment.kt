/*
 * Live audio screen that starts and stops a background audio service from its buttons, showing
 * only the control for the current state. Start and retry go through the view model. The
 * overridden callbacks swap the visible control and drive the service, and leaving the view resets
 * the view model's state.
 */
package com.ralvevik.revamp2025.player

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.player.LiveData2

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class LiveAudioFragment : Hilt_LiveAudioFragment(R.layout.fragment_live_audio) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Buttons missing from the layout are null and skipped.
        listOfNotNull(startButton, pauseButton, retryButton).forEach { button ->
            button.setOnClickListener {
                when (it) {
                    startButton, retryButton -> {
                        // Stopping first keeps a start or retry from running on top of an earlier
                        // playback.
                        viewModel.stopAll()
                        viewModel.startPlayback()
                    }
                    pauseButton -> stopPlayback()
                }
            }
        }
    }

    override fun startPlayback(liveData: LiveData2, adTagUrl: String?) {
        setVisibility(pauseButton)
        AudioPlayerService.start(requireContext(), liveData)
    }

    override fun stopPlayback() {
        setVisibility(startButton)
        AudioPlayerService.stop(requireContext())
    }

    override fun onDestroyView() {
        viewModel.resetState()
        super.onDestroyView()
    }

    override fun playStatChanged(isPlaying: Boolean) {
        // A false status changes nothing here, so the start control appears only through
        // stopPlayback.
        if (isPlaying) {
            setVisibility(pauseButton)
        }
    }

    override fun setVisibility(view: View?, cause: Throwable?) {
        // A non-null cause swaps the list for the error text.
        recyclerView?.isVisible = cause == null
        errorText?.isVisible = cause != null
        errorText?.setText(cause?.message)
        // Only the control matching the given view stays visible
        listOfNotNull(pauseButton, startButton, retryButton, loadingBar).forEach {
            Timber.d("setVisibility: %s == %s", it.id, view?.id)
            // Matching is by id, so a null view hides every control.
            it.isVisible = it.id == view?.id
        }
    }
}
