/*
 * Shows the live audio screen and drives its play, pause and progress controls. The view is bound
 * first and then the parent's setup runs. Tab picks for two channel ids navigate to the video
 * player, and successful live data results start AudioPlayerService. Playback events either bring
 * up the pause button or, when a message arrives while stopped, show a connection error and stop
 * everything. Autoplay runs only from the interstitial ad callback, and only when canAutoPlay
 * allows it.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLiveAudioBinding
import com.ralvevik.chipmunk.AudioPlayerService
import com.ralvevik.revamp2022.model.LiveMenu
import com.ralvevik.utils.makeText
import com.ralvevik.utils.resumed
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class LiveAudioFragment : Hilt_LiveAudioFragment(R.layout.fragment_live_audio) {

  private var binding: FragmentLiveAudioBinding? = null

  override fun getRecyclerView() = binding?.recyclerView

  override fun getProgressBar() = binding?.progressBar

  override fun getTabLayout() = binding?.tabLayout

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Binding is assigned before super so the overridden getters return views rather than null if
    // the parent reads them during its own setup.
    binding = FragmentLiveAudioBinding.bind(view)
    super.onViewCreated(view, savedInstanceState)
    // These channel ids are opened in the video player.
    setupTabLayout { menu: LiveMenu ->
      if (menu.id == "331" || menu.id == "332")
        findNavController().navigate(R.id.action_video_player, bundleOf("channelId" to menu.id))
    }
    viewModel.liveData.observe(viewLifecycleOwner) { result ->
      result.fold(
        onSuccess = {
          AudioPlayerService.start(requireActivity(), it)
        },
        onFailure = { Timber.e(it, "onViewCreated: %s", it.message) }
      )
    }
    viewModel.mediaPlaybackEvents.resumed(viewLifecycleOwner) {
      // While playing, only the pause button shows; a stopped event with a null message changes
      // nothing.
      if (it.isMediaPlaying) {
        setVisibility(binding?.pauseButton)
      } else {
        it.message?.let {
          requireContext().makeText(R.string.connection_fail_message)
          viewModel.stopAll()
          Timber.e("mediaPlaybackEvents: %s", it)
        }
      }
    }

    binding?.playButton?.setOnClickListener {
      setVisibility(binding?.progressView)
      // The play button passes true, while autoplay after the ad passes false.
      viewModel.loadLiveData(true)
    }
    binding?.pauseButton?.setOnClickListener {
      setVisibility(binding?.playButton)
      viewModel.stopAll()
    }
    showInterstitialAd()
  }

  private fun showInterstitialAd() {
    viewModel.showInterstitialAd(
      requireActivity(),
      bundleOf("Now_app_section" to "live")
    ) {
      if (viewModel.canAutoPlay()) {
        setVisibility(binding?.progressView)
        viewModel.loadLiveData(false)
      }
    }
  }

  private fun setVisibility(view: View?) {
    // Exactly one control stays visible; a null or unlisted view hides all three.
    listOfNotNull(binding?.pauseButton, binding?.playButton, binding?.progressView).forEach {
      it.visibility = if (it == view) View.VISIBLE else View.GONE
    }
  }
}
