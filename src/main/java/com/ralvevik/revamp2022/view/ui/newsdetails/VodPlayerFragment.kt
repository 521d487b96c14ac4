/*
 * Shows a video full-screen in a dialog by borrowing the Player already attached to another
 * PlayerView. setPlayerView_2 records that source view, its player and its volume. onViewCreated
 * moves the player onto the dialog's own view, and onDestroyView hands it back with the recorded
 * volume. While picture mode is on, the floating player is hidden when the fragment is created and
 * shown again when its view goes.
 */
package com.ralvevik.revamp2022.view.ui.newsdetails

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ControlVodPlayerBinding
import com.ralvolin.newsapp.databinding.FragmentVodPlayerBinding
import com.ralvevik.chipmunk.FloatingPlayerService
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.view.ui.base.BaseDialogFragment
import com.ralvevik.utils.getVolume
import com.ralvevik.utils.setActionBarIsVisible
import com.ralvevik.utils.setOutline
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.setVolume
import com.ralvevik.utils.shareText
import com.ralvevik.utils.viewLifecycle
import com.obmemex.ralvevik.isInPictureMode
import timber.log.Timber

/**
 * The caller must call setPlayerView_2 before the view is created, because onViewCreated and
 * onDestroyView read playerView and player, which are lateinit. One the system recreates (with no
 * news and no player) closes.
 */
class VodPlayerFragment(val news: NewsDetails? = null) :
  BaseDialogFragment(R.layout.fragment_vod_player) {

  /**
   * View binding tied to the view lifecycle; it is set in onViewCreated and read again in
   * onDestroyView.
   */
  private var binding: FragmentVodPlayerBinding by viewLifecycle(this)

  // for previous page
  lateinit var playerView: PlayerView
  lateinit var player: Player
  /**
   * Copied from the source view and written back to it on destroy; the speaker button changes only
   * the dialog view's volume, not this field.
   */
  var volume: Float = 1F

  var callback: (() -> Unit)? = null

  companion object {

    // Fragment currently shown; cleared when its view is destroyed
    var instance: VodPlayerFragment? = null
  }

  /**
   * Clearing first drops any items already in the menu, so only the share menu shows.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    menu.clear()
    inflater.inflate(R.menu.share_menu, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.action_share) {
      Timber.d("-40, onOptionsItemSelected: %s", "share")
      // With no news nothing is shared, but the item still counts as handled.
      news?.let { context?.shareText(it.title, it.shareUrl) }
      true
    } else super.onOptionsItemSelected(item)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    instance = this

    if (isInPictureMode) {
      FloatingPlayerService.hide(requireContext())
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding = FragmentVodPlayerBinding.bind(view)
    if (!::player.isInitialized) return dismiss()
    binding.appbarLayout.setOutline(null)

    val controlBinding = ControlVodPlayerBinding.bind(binding.playerView)
    controlBinding.screenButton.isGone = true
    controlBinding.exitButton.isVisible = true
    controlBinding.exitButton.setOnClickListener {
      Timber.d("-69, onViewCreated: %s", 1)
      dismiss()
    }
    controlBinding.exoSpeaker.setOnClickListener {
      Timber.d("-72, onViewCreated: %s", 1)
      // Toggles between exactly 0 and 1: any volume other than 1, such as 0.5, is raised to 1 and
      // the icon is set to on.
      if (binding.playerView.getVolume() == 1F) {
        binding.playerView.setVolume(0F)
        controlBinding.exoSpeaker.setImageResource(R.drawable.ip_speaker_off)
      } else {
        binding.playerView.setVolume(1F)
        controlBinding.exoSpeaker.setImageResource(R.drawable.ip_speaker_on)
      }
    }
    // The starting icon follows the copied volume, so 1 shows speaker on and any other value, such
    // as 0, shows speaker off.
    controlBinding.exoSpeaker.setImageResource(if (volume == 1F) R.drawable.ip_speaker_on else R.drawable.ip_speaker_off)

    dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

    setSupportActionBar(binding.toolbar) { actionBar ->
      actionBar?.title = ""
      actionBar?.setDisplayHomeAsUpEnabled(true)

      Timber.d("-83, onViewCreated: %s", actionBar?.title)
    }

    // Detaching from the source view before attaching below keeps the player on one view at a
    // time.
    playerView.player = null
    binding.playerView.setControllerVisibilityListener { isControlViewVisible ->
      setActionBarIsVisible(isControlViewVisible == View.VISIBLE)
    }
    binding.playerView.player = player
    binding.playerView.setVolume(volume)


    Timber.d("-93, onViewCreated: NewsDetailsActivity===%s", 11)
  }

  override fun onDestroyView() {
    instance = null

    // Undoes the swap in onViewCreated: the player leaves this view, then goes back to the source
    // view.
    binding.playerView.player = null
    if (::playerView.isInitialized) {
      playerView.player = player
      playerView.setVolume(volume)
    }

    Timber.d("-89, onDestroyView: %s", 1)
    if (isInPictureMode) {
      FloatingPlayerService.show(requireContext())
    }

    super.onDestroyView()
  }

  fun setPlayerView_2(playerView: PlayerView): VodPlayerFragment {
    this.playerView = playerView
    // Throws if the source view has no player; returns this so the call can chain after the
    // constructor.
    this.player = playerView.player!!
    this.volume = playerView.getVolume()
    return this
  }
}
