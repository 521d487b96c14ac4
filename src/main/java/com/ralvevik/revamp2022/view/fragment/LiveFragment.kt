/*
 * Shows live channels as tabs, each playing either inline video or, for channel "332A", audio
 * through a background service, with that channel's program list underneath. A tab tap switches
 * the visible player view and calls changeChannelId on the view model; each currentId change then
 * retitles the toolbar, reloads the program list, syncs the selected tab and shows an interstitial
 * ad. After the ad, or on a play tap, playVideo requests live data. The liveData observer starts
 * audio or video once per request, gated by videoPrepared. Player status events start and stop a
 * once-a-minute progress log held in job332a.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLiveBinding
import com.ralvevik.chipmunk.AudioPlayerService
import com.ralvevik.revamp2022.model.LiveMenu
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.view.player.LiveData2
import com.ralvevik.revamp2022.view.ui.LivePlayerActivity
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.revamp2022.viewmodel.LiveViewModel2
import com.ralvevik.utils.CustomDividerItemDecoration
import com.ralvevik.utils.InterstitialAdManager
import com.ralvevik.utils.NMAFMediaPlayer
import com.ralvevik.utils.addMenuProvider
import com.ralvevik.utils.getSupportActionBar
import com.ralvevik.utils.iconTab
import com.ralvevik.utils.makeText
import com.ralvevik.utils.postDelayed
import com.ralvevik.utils.registerResultLauncher
import com.ralvevik.utils.resumed
import com.ralvevik.utils.setSelect
import com.ralvevik.utils.showAudioTrackSelectionDialog
import com.obmemex.ralvevik.interfaces.OnTabSelectedListener
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.StatusType
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

@AndroidEntryPoint
class LiveFragment : BaseProgressFragment<FragmentLiveBinding>(R.layout.fragment_live) {

    /**
     * Non-null only while a progress-logging loop is running; startProgress replaces it and
     * stopProgress cancels and clears it.
     */
    private var job332a: Job? = null

    /**
     * Assigned in onViewCreated; the getters below read through it, so they yield null until then.
     */
    var binding: FragmentLiveBinding? = null
    override lateinit var newsAdapter: NewsContentAdapter
    override val recyclerView: RecyclerView? get() = binding?.recyclerView
    override val progressBar: ProgressBar? get() = binding?.progressBar
    /**
     * No pull-to-refresh layout is used here, so this is always null.
     */
    override val swipeRefreshLayout: SmartRefreshLayout? get() = null
    val viewModel by viewModels<LiveViewModel2>()

    @Inject
    lateinit var adManager: InterstitialAdManager

    private fun canAutoPlay(): Boolean = viewModel.canAutoPlay()
    /**
     * False when the binding or player view is absent, or when either the view model setting or
     * the view refuses.
     */
    private fun canEnterPictureInPicture(): Boolean = viewModel.isPictureInPictureEnabled && binding?.videoPlayerView?.canEnterPictureInPicture() == true
    /**
     * One player shared by the video view, the audio-track dialog and the progress log; it belongs
     * to the fragment rather than the view.
     */
    private val mediaPlayer = NMAFMediaPlayer()
    /**
     * Set true once a successful result has started playback; the liveData observer ignores later
     * emissions until playVideo clears it.
     */
    private var videoPrepared = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLiveBinding.bind(view)
        // Created before the setup calls because the programList observer submits pages into it.
        newsAdapter = NewsContentAdapter(viewModel)

        setupActionBar()
        setupTabLayout()
        setupLoadStateListener()
        setupSwipeRefresh()
        setupRecyclerView()
        observeDataModel()
        setupView()

        // When media is already playing, the view model is switched to the audio channel "332A".
        if (viewModel.isMediaPlaying) {
            Timber.e("onViewCreated: %s", viewModel.isMediaPlaying)
            viewModel.changeChannelId("332A")
            binding?.audioPlayerView?.isPlaying()
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.googleAnalytics()
        Timber.d("onResume: observeDataModel=%s", 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before releasePlayer stops the inline view, so playback can continue in the
        // picture-in-picture activity.
        if (canEnterPictureInPicture()) {
            startLivePlayer(true)
        }
        viewModel.release()
        stopProgress()
        releasePlayer()
        Timber.d("onDestroyView: LiveFragment=%s", mediaPlayer)
    }

    private fun observeDataModel() {
        viewModel.currentId.observe(viewLifecycleOwner) { channelId ->
            onTabChanged(channelId)
        }
        viewModel.liveData.observe(viewLifecycleOwner) { data ->
            Timber.e("observeDataModel, %s=>%s", videoPrepared, data)
            // Drops repeated or late emissions after playback has already started for the current
            // request.
            if (videoPrepared) return@observe
            // A geo-block or connection failure only shows a message and leaves the gate open, so
            // a later emission can still start playback.
            if (data.isGEOFail()) {
                context?.makeText(R.string.video_geoblock_message)
            } else if (data.isSuccess()) {
                if (viewModel.channelId == "332A") {
                    startAudio(data)
                } else {
                    startVideo(data)
                }
                videoPrepared = true
            } else if (data.isFailure()) {
                context?.makeText(R.string.connection_fail_message)
            }
        }
        viewModel.programList.observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {
                // submitData suspends, hence the coroutine; each emitted list replaces the
                // adapter's content as one static page.
                newsAdapter.submitData(PagingData.from(list))
            }
        }
        viewModel.pictureInPictureEvents.resumed(viewLifecycleOwner) { event ->
            Timber.w("observeDataModel: %s", event)
            // Once the activity has gone into picture-in-picture, the inline player is stopped.
            if (event.isInPictureInPictureMode) {
                binding?.videoPlayerView?.stopPlayback()
            }
        }
    }

    private val resultLauncher = registerResultLauncher(this) { success, bundle ->
        Timber.d("resultLauncher: %s => %s", success, bundle)
    }

    private fun setupActionBar() {
        (activity as? MainActivity)?.configureToolbar(R.string.tab_livecast)
        // The handler returns true for every item, so all menu clicks count as consumed, not only
        // the program action.
        addMenuProvider(R.menu.live_menu) {
            if (it == R.id.action_program) {
                val fm = requireActivity().supportFragmentManager
                viewModel.showTimeTable(fm)
            }
            true
        }
    }

    private fun setupView() {
        binding?.recyclerView?.apply {
            addItemDecoration(CustomDividerItemDecoration(this))
        }
        binding?.videoPlayerView?.apply {
            setPlayer(mediaPlayer)
            setOnViewClickListener { v ->
                when (v.id) {
                    R.id.picture_button -> startLivePlayer(true)
                    R.id.share_button -> viewModel.shareText(requireContext())
                    R.id.handset_button -> {
                        // Lists the shared player's audio tracks and applies the user's choice to
                        // that same player.
                        this@LiveFragment.showAudioTrackSelectionDialog(mediaPlayer.audioTracks) {
                            mediaPlayer.setAudioTrack(it)
                        }
                    }
                    R.id.screen_button -> startLivePlayer()
                    R.id.start_button -> {
                        Timber.d("setupView: %s", 1234)
                        playVideo(true)
                    }
                }
            }
        }
        binding?.audioPlayerView?.apply {
            playButton {
                playVideo(true)
            }
        }
        // The button stays hidden, so its navigation to the audio player for "332A" is reachable
        // only if it is made visible elsewhere.
        binding?.testButton?.visibility = View.GONE
        binding?.testButton?.setOnClickListener {
            Timber.d("setupView: %s", 123)
            findNavController().navigate(
                R.id.action_audio_player, bundleOf(
                    "channelId" to "332A"
                )
            )
        }

        // Starting logs a start event, Playing begins the minute log and Paused ends it; other
        // statuses are ignored.
        mediaPlayer.playerListener {
            when (it) {
                StatusType.Starting -> {
                    viewModel.logEvent("now_video_start", viewModel.channelId)
                }
                StatusType.Playing -> {
                    startProgress()
                }
                StatusType.Paused -> {
                    stopProgress()
                }
                else -> {}
            }
        }
    }

    private fun playVideo(fromUser: Boolean) {
        Timber.e("playVideo, %s", fromUser)
        // Only picks which view shows a loading state; the loading itself happens in the delayed
        // block below.
        when (viewModel.channelId) {
            "332A", "332a" -> {
                binding?.audioPlayerView?.showLoading()
            }
            else -> {
                binding?.videoPlayerView?.showLoading()
            }
        }
        // After 500 ms the gate is cleared and live data is requested, so the next liveData
        // emission starts playback; fromUser is only logged.
        postDelayed({
            videoPrepared = false
            viewModel.loadLiveData()
        }, 500L)
    }

    // Logs the elapsed playback time once a minute while playing
    private fun startProgress() {
        // Cancelling first keeps one loop at most. Entries fall at 60 s, 120 s, 180 s… after
        // Playing; a minute with null elapsed time is skipped. The loop ends only on cancel or
        // when lifecycleScope ends.
        job332a?.cancel()
        job332a = lifecycleScope.launch {
            delay(60.seconds)
            while (true) {
                mediaPlayer.getElapsedTime()?.apply {
                    viewModel.logEvent("now_video_progress", viewModel.channelId, this)
                }
                delay(60.seconds)
            }
        }
    }

    private fun stopProgress() {
        job332a?.cancel()
        job332a = null
    }

    private fun startVideo(data: LiveData2) {
        Timber.w("startVideo, %s", data)
        binding?.videoPlayerView?.setMediaSource(data)
    }

    private fun startAudio(data: LiveData2) {
        Timber.w("startAudio, %s", data)
        // The service is started only when nothing is playing, so an active audio stream is not
        // restarted.
        if (!viewModel.isMediaPlaying) {
            AudioPlayerService.start(requireActivity(), data)
        }
    }

    private fun startLivePlayer(pipMode: Boolean = false) {
        // Without an argument pipMode is false and the activity opens full screen.
        LivePlayerActivity.start(requireContext(), viewModel.channelId, pipMode)
    }

    private fun releasePlayer() {
        binding?.videoPlayerView?.stopPlayback()
    }

    private fun setupTabLayout() {
        val menus = viewModel.liveMenus
        binding?.tabLayout?.apply {
            // Each tab is built by iconTab from one menu entry; tabs whose tag is not a LiveMenu
            // are ignored on selection.
            for (menu in menus) {
                addTab(iconTab(menu))
            }
            addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) return
                    val menu = tab.tag as? LiveMenu ?: return
                    // isPressed separates a user tap from programmatic selection such as
                    // setSelect, which therefore does not stop playback.
                    this@LiveFragment.onTabSelected(menu, tab.view.isPressed)
                }
            })
        }
    }

    private fun onTabSelected(live: LiveMenu, fromUser: Boolean) {
        // A user tap stops both players so the old channel does not keep playing.
        if (fromUser) {
            binding?.videoPlayerView?.stopPlayback()
            binding?.audioPlayerView?.stopPlayback()
        }
        // Channel "332A" shows only the audio view; every other id shows only the video view.
        val is332a = live.id == "332A"
        binding?.audioPlayerView?.isVisible = is332a
        binding?.videoPlayerView?.isGone = is332a
        viewModel.changeChannelId(live.id)
    }

    private fun onTabChanged(channelId: String) {
        getSupportActionBar(this)?.apply {
            // The title is the channel id with an "xx" prefix, e.g. "332A" becomes "xx332A".
            title = "xx$channelId"
        }
        viewModel.loadProgramList()
        binding?.tabLayout?.apply {
            setSelect(channelId)
        }
        showAd(channelId)
    }

    private fun showAd(channelId: String) {
        adManager.show(requireActivity(), bundleOf("Now_app_section" to "live")) {
            // Runs when the ad manager invokes this callback; playback then starts only if the
            // view model allows auto-play, and is marked as not user-initiated.
            if (canAutoPlay()) {
                playVideo(false)
                Timber.e("showAd: playVideo====%s", 11234)
            }
        }
    }

}
