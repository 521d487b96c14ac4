/*
 * Shows a full-screen player that borrows a Player already attached to another PlayerView and
 * hands it back when its own view goes away. The caller must call bindPlayerView before the view
 * is created, because that call stores the source view, its player and its volume. onViewCreated
 * moves the player into this layout and wires the exit, mute and share controls. onDestroyView
 * undoes the move.
 */
package com.ralvevik.revamp2022.view.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ControlVodPlayerBinding
import com.ralvolin.newsapp.databinding.FragmentVodPlayerBinding
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.viewmodel.VodPlayerViewModel
import com.ralvevik.utils.addMenuProvider
import com.ralvevik.utils.setActionBarIsVisible
import com.ralvevik.utils.outline
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.viewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class VodPlayerFragment : Hilt_VodPlayerFragment(R.layout.fragment_vod_player) {
    companion object {
        fun newInstance(news: NewsDetails): VodPlayerFragment {
            val fragment = VodPlayerFragment()
            fragment.arguments = bundleOf("news" to news)
            return fragment
        }

        /**
         * Set in onCreate and cleared in onDestroyView, so it is non-null only from creation until
         * the view is destroyed.
         */
        var instance: VodPlayerFragment? = null
    }

    private var binding: FragmentVodPlayerBinding by viewLifecycle()
    private val viewModel by viewModels<VodPlayerViewModel>()
    var callback: (() -> Unit)? = null
    lateinit var playerView: PlayerView
    lateinit var player: Player
    var volume: Float = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        viewModel.stopAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentVodPlayerBinding.bind(view)
        // Recreated by the system (a turn, a restored process), it has no player handed over, so it
        // closes, back to the story.
        if (!::player.isInitialized) return dismiss()
        binding.appbarLayout.outline = null

        with(ControlVodPlayerBinding.bind(binding.playerView)) {
            screenButton.visibility = View.GONE
            exitButton.visibility = View.VISIBLE
            exitButton.setOnClickListener {
                Timber.d("onViewCreated: %s", 1)
                dismiss()
            }
            exoSpeaker.setOnClickListener {
                Timber.d("onViewCreated: %s", 1)
                // The check is for exactly 1f, so a player at 0.5 counts as not full and goes to
                // 1f with the speaker-on icon.
                if (player.volume == 1f) {
                    player.volume = 0f
                    exoSpeaker.setImageResource(R.drawable.ip_speaker_off)
                } else {
                    player.volume = 1f
                    exoSpeaker.setImageResource(R.drawable.ip_speaker_on)
                }
            }

            exoSpeaker.setImageResource(
                if (this@VodPlayerFragment.volume == 1f) R.drawable.ip_speaker_on else R.drawable.ip_speaker_off
            )
        }

        // WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        dialog?.window?.addFlags(8)
        setSupportActionBar(binding.toolbar) {
            this?.title = ""
            this?.setDisplayHomeAsUpEnabled(true)
            Timber.d("onViewCreated: %s", this?.title)
        }

        // The player is detached from the source view before this view takes it, so two views
        // never render the same player at once.
        if (::playerView.isInitialized) playerView.player = null
        binding.playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
            // The toolbar is shown only while the playback controls are shown.
            setActionBarIsVisible(it == View.VISIBLE)
        })
        binding.playerView.player = player
        player.volume = volume
        addMenuProvider(R.menu.share_menu, {
            when (it) {
                android.R.id.home -> {
                    dismiss()
                }
                R.id.action_share -> viewModel.shareText(requireContext())
                else -> Timber.d("handleOnBackPressed: %s", it)
            }
            // Returns true for every item, so this provider consumes all menu clicks, including
            // unmatched ones.
            true
        }) {}
        Timber.d("onViewCreated: NewsDetailsActivity===%s", 11)
    }

    override fun onDestroyView() {
        instance = null
        // This mirrors onViewCreated: the player is cleared here before it is given back, so the
        // source view resumes showing playback.
        binding.playerView.player = null
        if (::playerView.isInitialized) playerView.player = player
        Timber.d("onDestroyView: %s", 1)
        super.onDestroyView()
    }

    fun bindPlayerView(playerView: PlayerView): VodPlayerFragment {
        this.playerView = playerView
        // Precondition: the source view must already hold a player, otherwise the non-null
        // assertion throws.
        player = playerView.player!!
        // Keeps the current level, so a muted source stays muted here.
        volume = player.volume
        return this
    }
}
