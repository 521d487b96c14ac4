/*
 * Shows one live channel inside a fragment: after a short delay it binds the view and shows an
 * EclipseAd, and that ad's callback starts IMA pre-roll ads through ImaSdkCreator. When an ad
 * completes, viewModel.loadData is called, and a successful LiveData2 result builds the NMAF
 * player controller on the frame layout's surface. The control layout, player view and progress
 * bar are switched with setVisible so that at most one of them shows. The programsData observer
 * keeps channelEPG current, which fills the two program rows and feeds the schedule dialog.
 * onResume, onPause and onDestroyView pass the lifecycle on to the player, LiveTracker and the
 * log-event helpers.
 */
package com.ralvevik.chipmunk

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLiveVideoBinding
import com.ralvevik.revamp2022.view.player.ImaSdkCreator
import com.ralvevik.revamp2022.view.player.LiveData2
import com.ralvevik.revamp2022.view.ui.live.LiveLogEvent
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import com.ralvevik.revamp2022.view.ui.live.LivePlayerProvider
import com.ralvevik.revamp2022.view.ui.live.ScheduleDialogFragment
import com.ralvevik.revamp2022.viewmodel.LiveViewModel
import com.ralvevik.utils.LiveTracker
import com.ralvevik.utils.VideoMeta
import com.ralvevik.utils.isSDK23
import com.ralvevik.utils.makeText
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.ViewModelFactory
import com.obmemex.ralvevik.canAutoPlay
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.data.KChannelPrograms
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveVideoFragment : Fragment(R.layout.fragment_live_video),
    NMAFPlayerStatusListener,
    LivePlayerProvider,
    LiveLogEvent {

    override var controller: NMAFMediaPlayerController? = null
    /**
     * Lazy, so it reads arguments only on first use; falls back to "331" when there are no
     * arguments or the key is missing.
     */
    override val channelId : String by lazy{
        arguments?.getString(CHANNEL_ID)?: "331"
    }
    private var _binding: FragmentLiveVideoBinding? = null
    /**
     * Valid only between the bind in viewCreated and the reset in onDestroyView; any read outside
     * that window throws.
     */
    private val binding get() = _binding!!
    /**
     * job1 runs the delayed view setup and job2 runs the player log event; onDestroyView cancels
     * both.
     */
    private var job1 : Job? = null
    private var job2 : Job? = null
    private var imaSdkCreator: ImaSdkCreator? = null

    /**
     * Scoped to this fragment; the factory gets the fragment arguments, or an empty bundle when
     * there are none.
     */
    private val viewModel: LiveViewModel by lazy{
        val arg= arguments?: bundleOf()
        ViewModelProvider(this, ViewModelFactory(arg))[LiveViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.live_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("-64, onOptionsItemSelected:%s",item.itemId)
        // Only action_program is handled here: it opens the schedule and consumes the click.
        return if (item.itemId ==R.id.action_program) showTimeTable()
         else super.onOptionsItemSelected(item)
    }

    /**
     * Holds the latest programsData list; it stays empty until the first emission and is passed
     * as-is to the schedule dialog.
     */
    private var channelEPG = listOf<KChannelPrograms>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e("-56 , onViewCreated : %s",channelId)

        // Cancels a pending setup from an earlier view so viewCreated does not run twice.
        job1?.cancel()
        job1 = lifecycleScope.launch {
            // The jobs run in lifecycleScope, not the view's scope, which is why onDestroyView
            // cancels them; _binding stays null for these 500 ms.
            delay(500)
            viewCreated(view)
        }

        job2= lifecycleScope.launch {
            startLogEvent("player")
        }

    }

    private fun viewCreated(view: View) {
        _binding = FragmentLiveVideoBinding.bind(view)
        setupViewListener()

        // setupPlayer runs from the callback passed to EclipseAd.show, so ads and the player start
        // only after that callback.
        EclipseAd.show(requireActivity(), true){
            Timber.e("-108 , viewCreated : %s",124)
            setupPlayer()
        }

        // With autoplay the spinner shows while waiting; otherwise the control layout with the
        // start button shows.
        if (canAutoPlay())
            setVisible(binding.progressBar)
        else
            setVisible(binding.controlLayout)

        // A successful LiveData2 starts the player; a failed one shows either the geo-block or the
        // general message; any other value shows the connection-failure message.
        viewModel.liveVideoData.observe(viewLifecycleOwner) {
            if (it is LiveData2) {
                if (it.isSuccess()) {
                    setupVideoPlayer(it)
                } else {
                    if (it.isGEOFail())
                        context?.let { ctx -> makeText(ctx, R.string.video_geoblock_message) }
                    else
                        context?.let { ctx -> makeText(ctx, R.string.video_general_message) }
                }
            } else {
                context?.let { ctx -> makeText(ctx, R.string.connection_fail_message) }
            }
        }

        viewModel.programsData.observe(viewLifecycleOwner) {
            channelEPG = it
            binding.setFirstItem(channelEPG.firstOrNull())
            // filterIndexed keeps only index 1, so this is the second program, or null when the
            // list has fewer than two.
            binding.setSecondItem(channelEPG.filterIndexed { index, kChannelPrograms ->
                index == 1 }.firstOrNull())
        }
        // Triggers the programsData emission observed above.
        viewModel.loadProgram()

        TrackerHelper.sendView("Live"+channelId)
    }

    override fun onResume() {
        super.onResume()

        resumePlayer(requireActivity())

        LiveTracker.resume(channelId)
    }

    override fun onPause() {

        // Saves the play state and channel in shared fields on LiveCastFragment before the player
        // is paused.
        LiveCastFragment.isPlaying = isPlaying
        LiveCastFragment.currentId = channelId
        pausePlayer(requireActivity())
        Timber.d("-85 , onPause : %s",channelId)
        super.onPause()

    }

    override fun onDestroyView() {
        super.onDestroyView()

        Timber.d("-139 , onDestroyView : %s",channelId)
        // Ads are released before the binding is cleared, and the player is released afterwards.
        imaSdkCreator?.release()
        imaSdkCreator = null
        _binding = null

        stopLogEvent("player")
        LiveTracker.stop()

        releasePlayer()

        job1?.cancel()
        job1 = null
        job2?.cancel()
        job2 = null
    }

    /**
     * Exactly one of the three views becomes visible; passing any other view hides all three.
     */
    private fun setVisible(view: View) {
        listOf(binding.controlLayout,binding.playerView,binding.progressBar).forEach {
            it.visibility = if (it == view) View.VISIBLE else View.GONE
        }
    }

    private fun setupViewListener() {

        binding.frameLayout.setItemOnClickListener(object : LivePlayerView.ItemOnClickListener {
            override fun pipOnClick() {
                if (isSDK23()) {
                    requirePictureMode(true)
                }
            }

            // Full screen hands playback over: the inline player is released before
            // LivePlayerActivity opens for the same channel.
            override fun screenOnClick() {
                setVisible(binding.controlLayout)
                releasePlayer()
                LivePlayerActivity.start(requireContext(), channelId)
            }

            override fun shareOnClick() {
                shareText(requireContext(), "示範頻道", "https://news.example/home/live")
                TrackerHelper.sendEvent( "ui_action", "Sharing", "SharingLiveCast")
            }
        })

        // Manual start: the result of loadData comes back through the liveVideoData observer.
        binding.startButton.setOnClickListener {
            setVisible(binding.progressBar)
            viewModel.loadData()
        }
    }

    override val playerName: String = "livePlayer"
    override var startTimeMillis = 0L

    /**
     * A new ImaSdkCreator replaces any earlier one, which is released first so only one ad session
     * exists.
     */
    private fun setupPlayer() {
        Timber.e("-151 , setupPlayer : %s",channelId)
        setVisible(binding.progressBar)

        val adTagUrl = VideoMeta().adTagUrl

        imaSdkCreator?.release()
        imaSdkCreator = ImaSdkCreator(requireContext().applicationContext)
            .setAdUrl(adTagUrl)
            .setAdUiContainer(binding.playerView)
            .setPlayerView(binding.playerView)
            .setAdEventListener {
                // On "start" the audio and floating services stop and the ad view shows; on
                // "completed" the stream is loaded; other events are only logged.
                if (it == "start") {
                    Timber.e("-198, setupPlayer: %s", 11)
                    AudioPlayerService.stop(requireContext())
                    FloatingPlayerService.stop(requireContext())
                    setVisible(binding.playerView)
                } else if (it == "completed") {
                    Timber.e("-202, setupPlayer: %s", 222)
                    setVisible(binding.progressBar)
                    viewModel.loadData()
                }
                Timber.e("-172 , ImaService/playVideo : %s", it)
            }

        imaSdkCreator?.playValidAds(900000L)
    }

    override val listeners: MutableList<LivePlayerListener> = mutableListOf()

    private fun setupBroadcastReceiver() {
        val requireFragmentManager = (parentFragment as? LiveCastFragment)?.isFirstTime()==true
        Timber.d("-231 , setupBroadcastReceiver : %s",requireFragmentManager)
        if (requireFragmentManager) {
            EclipseAd.show(requireActivity(), true)
        } else {
            if (canAutoPlay()) setupPlayer()
        }
    }

    /**
     * Picture mode moves playback to FloatingPlayerService, so the inline player is released
     * first.
     */
    override fun enterPictureMode() {
        setVisible(binding.controlLayout)
        releasePlayer()
        FloatingPlayerService.start(requireContext(), channelId)
    }

    private fun setupVideoPlayer(data: LiveData2) {
        Timber.d("-74, setupVideoPlayer: %s",channelId)
        setVisible(binding.progressBar)

        // The controller is built on the frame layout's surface; the frame layout then receives
        // this provider as its player.
        controller = initializePlayer(
            requireActivity(),
            binding.frameLayout.getSurfaceView(),
            data)

        binding.frameLayout.setPlayer(this)
        AudioPlayerService.stop(requireContext())
        FloatingPlayerService.stop(requireContext())
        addPlayerLister(binding.frameLayout)
        // onPlaying passes frameLayout, which is not in setVisible's list, so all three views are
        // hidden; onError shows a toast, releases the player and brings back the controls.
        addPlayerLister(object : LivePlayerListener {
            override fun onPlaying() {
                Timber.d("-154 , onPlaying : %s",1)
                setVisible(binding.frameLayout)
            }

            override fun onError() {
                Toast.makeText(requireContext(), "發生錯誤", Toast.LENGTH_SHORT).show()
                releasePlayer()
                setVisible(binding.controlLayout)
            }
        })
        LiveTracker.start(channelId)
    }

    private fun showTimeTable(): Boolean {

        // Any dialog already tagged "dialog" is removed in the same transaction, so only one
        // schedule shows, and Back pops it.
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
        childFragmentManager.findFragmentByTag("dialog")?.let { ft.remove(it) }
        ft.addToBackStack(null)

        val dialog: ScheduleDialogFragment = ScheduleDialogFragment.newInstance(
            channelId,
            channelEPG
        )
        dialog.show(ft, "dialog")

        return true
    }

    companion object {

        private const val CHANNEL_ID = "channelId"

        /**
         * The given title is stored under CHANNEL_ID and becomes channelId.
         */
        fun newInstance(title: String) = LiveVideoFragment().apply {
            arguments = bundleOf(
                CHANNEL_ID to title,
            )
        }
    }

}
