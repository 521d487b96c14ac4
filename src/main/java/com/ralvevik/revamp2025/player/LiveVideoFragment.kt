/*
 * Runs a live video screen. When the view is created, it either forwards a pending live message to
 * a web or preview destination, or it wires up the toolbar, tabs, player controls and list and
 * then starts observing LiveViewModel. Tab clicks, buttons and the audio menu item all go through
 * startAutoPlay, which stops everything, resets the player view and asks the view model to load a
 * live URL. The uiState values that come back drive the start button, the loading bar, the player
 * view and LiveTimer. The binding exists only between onViewCreated and onDestroyView, so
 * callbacks that can arrive later check _binding before using the views.
 */
package com.ralvevik.revamp2025.player

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLiveVideoBinding
import com.ralvevik.data.helper.AudioAnimationMenuHelper
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.view.ui.ComposeViewActivity
import com.ralvevik.revamp2022.view.ui.navigation.Screen
import com.ralvevik.revamp2022.viewmodel.LiveViewModel
import com.ralvevik.utils.addMenuProvider
import com.ralvevik.utils.iconTab
import com.ralvevik.utils.popUpToNews
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.shareText
import com.ralvevik.utils.tabs
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class LiveVideoFragment : Hilt_LiveVideoFragment(R.layout.fragment_live_video) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the non-null binding getter below throws
     * if read outside that window.
     */
    private var _binding: FragmentLiveVideoBinding? = null
    private var isPlaying = false

    /**
     * Assigned in onViewCreated before any setup step runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var newsAdapter: NewsContentAdapter

    val viewModel: LiveViewModel by viewModels()

    /**
     * Uses the fragment's lifecycleScope rather than viewLifecycleOwner's, so the timer's scope is
     * not tied to the view being destroyed.
     */
    private val liveTimer = LiveTimer(lifecycleScope)

    private var liveBarHelper = AudioAnimationMenuHelper()

    /**
     * These overrides read from binding, so they are valid only while the view exists.
     */
    override val recyclerView get() = binding.recyclerView

    override val progressBar: ProgressBar get() = binding.progressBar

    override val swipeRefreshLayout: SmartRefreshLayout? get() = null

    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLiveVideoBinding.bind(view)
        newsAdapter = NewsContentAdapter(viewModel)
        // A pending liveMessage replaces the whole screen: a value starting with "http" goes to
        // the webview destination under the "url" key, and anything else goes to the preview
        // destination under "message". Normal setup is skipped in both cases.
        viewModel.liveMessage?.let {
            when {
                it.startsWith("http") -> findNavController().popUpToNews(
                    R.id.action_webview,
                    bundleOf("url" to it),
                )
                else -> findNavController().popUpToNews(
                    R.id.action_preview,
                    bundleOf("message" to it),
                )
            }
        } ?: run {
            setupActionBar()
            setupLoadStateListener()
            setupSwipeRefresh()
            setupRecyclerView()
            setupTabLayout()
            setupListener()
            observeDataModel()
        }
        // The ad callback can run after the view is gone, for example after the redirect above, so
        // it returns early when _binding is null. Otherwise it starts the current channel as a
        // non-user action.
        viewModel.showInterstitialAd(requireActivity()) {
            Timber.d("onViewCreated, LiveViewModel//%s", 223444)
            if (_binding == null) return@showInterstitialAd

            onTabLayoutClicked(
                channelId = viewModel.currentChannelId,
                fromUser = false,
            )
        }
    }

    private fun setupListener() {
        // Start, retry and player view clicks all share createClickListener, which dispatches on
        // the view id.
        listOf(binding.startButton, binding.retryButton).forEach {
            it.setOnClickListener(this::createClickListener)
        }
        binding.livePlayerView.setOnViewClickListener(this::createClickListener)
        binding.loginButton.setOnClickListener {
            // Ad-free is set before the login screen opens.
            viewModel.setAdFree(true)
            ComposeViewActivity.start(requireContext(), Screen.NowLogin)
        }
        binding.programGuide.setOnClickListener {
            viewModel.showTimeTable(requireActivity().supportFragmentManager)
        }
        binding.button2.setOnClickListener {
            binding.livePlayerView.destroy()
        }
    }

    private fun observeDataModel() {
        with(viewModel) {
            programList.observe(viewLifecycleOwner) {
                Timber.d("observeDataModel: programList==%s", it)
                // submitData suspends, so it runs in a coroutine; the plain list is wrapped as a
                // single static PagingData.
                lifecycleScope.launch {
                    newsAdapter.submitData(
                        PagingData.from(it),
                    )
                }
            }
            // Collection is tied to the view's scope, so it ends when the view is destroyed but is
            // not paused while the fragment is stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                uiState.collect {
                    Timber.v("observeDataModel/LiveViewModel, %s", it)

                    when (it) {
                        is PlayerUiState.Idle -> {
                            binding.startButton.visibility = View.VISIBLE
                            binding.loadingBar.visibility = View.GONE
                        }
                        is PlayerUiState.Loading -> {
                            binding.startButton.visibility = View.GONE
                            binding.loadingBar.visibility = View.VISIBLE
                        }
                        is PlayerUiState.Playing -> playStatChanged(true)
                        is PlayerUiState.Paused -> playStatChanged(false)
                        is PlayerUiState.LiveAudio -> {
                            binding.loadingBar.visibility = View.GONE
                            binding.startButton.visibility = View.VISIBLE
                            // Audio is handed to AudioPlayerService, and the start button stays
                            // visible because the video player is not used.
                            AudioPlayerService.start(requireContext(), it.liveData)
                        }
                        is PlayerUiState.Playback -> {

                            Timber.v("LiveViewModel, %s", it)
                            // The Playback state hides the prime banner, the loading bar and the
                            // start button before playback begins.
                            binding.sportsPrime.visibility = View.GONE
                            binding.loadingBar.visibility = View.GONE
                            binding.startButton.visibility = View.GONE
                            startPlayback(it.liveData, it.adTagUrl)
                        }
                        is PlayerUiState.Stopped -> stopPlayback(1)
                        is PlayerUiState.LoginState -> {
                            binding.sportsPrime.setVisibility(if (it.isLoggedIn) View.GONE else View.VISIBLE)
                        }
                        is PlayerUiState.Error -> {
                            Timber.d("NMAF/observeDataModel: %s", it)
                            binding.loadingBar.visibility = View.GONE
                            binding.startButton.visibility = View.VISIBLE
                            // An error tears down the player and shows the cause's message, or the
                            // generic error string when the cause or its message is null.
                            binding.livePlayerView.destroy()
                            val errorMessage = it.cause?.message
                                ?: getString(R.string.error_message)
                            Toast.makeText(
                                requireContext(),
                                errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            // checkIsValid runs each time this LiveData delivers "630", including redelivery after
            // the view is recreated.
            channelId.observe(viewLifecycleOwner) { channelId ->
                if (channelId == "630") {
                    viewLifecycleOwner.lifecycleScope.launch {
                        checkIsValid()
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection restarts every time the view reaches STARTED. Each value that arrives
                // while the current channel is "630" reloads that channel as a user action.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    isLoggedIn.collect {
                        Timber.e("observeDataModel/LiveViewModel, %s", it)

                        if (currentChannelId == "630") {
                            Timber.e("observeDataModel/LiveViewModel, %s", it)
                            onTabLayoutClicked("630", true)
                        }
                    }
                }
            }
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(view?.findViewById(R.id.toolbar)) {
            this?.setTitle(R.string.tab_livecast)
        }
        // Tapping the menu item stops the audio service if the helper reports it running;
        // otherwise it calls startAutoPlay with "332A" and canPlay true. Playback events keep the
        // helper's running state in sync.
        addMenuProvider(R.menu.live_menu, { true }, onCreate = {
            liveBarHelper.setup(this) {
                when (liveBarHelper.isRunning()) {
                    true -> AudioPlayerService.stop(requireContext())
                    else -> startAutoPlay("332A", true)
                }
            }
            viewModel.listenToPlaybackEvents { audioRunning ->
                liveBarHelper.setRunning(audioRunning)
            }
        })
    }

    private fun setupTabLayout() {
        with(viewModel.liveMenus) {
            binding.tabLayout.run {
                // One tab is added per liveMenus entry, and each tab's tag is read back as its
                // channel id. A click on the channel already current is ignored.
                forEach { addTab(iconTab(it)) }
                tabs().forEach {
                    it.view.setOnClickListener { view ->
                        val channelId = it.tag.toString()
                        when {
                            viewModel.currentChannelId == channelId -> {
                                return@setOnClickListener
                            }
                            else -> onTabLayoutClicked(channelId, true)
                        }
                    }
                }
                // Selects the current channel's tab by calling select() on the tab object, not by
                // clicking its view, so the click listener above is not triggered.
                tabs().find {
                    it.tag.toString() == viewModel.currentChannelId
                }?.select()
            }
        }
    }

    private fun onTabLayoutClicked(channelId: String, fromUser: Boolean) {
        Timber.e("setupViewCreated/onTabLayoutClicked: %s => %s", channelId, fromUser)
        // The channel is set first so that canAutoPlay and currentChannelId reflect the new
        // channel.
        viewModel.setChannelId(channelId, fromUser)
        startAutoPlay(channelId, viewModel.canAutoPlay())
    }

    private fun startAutoPlay(channelId: String, canPlay: Boolean) {
        with(viewModel) {
            // The order here is to stop everything, show the start button and destroy the player
            // view before any new load. The picture button is hidden only for "630". When canPlay
            // is false, nothing loads and the visible start button is left for a manual start.
            stopAll()
            binding.startButton.visibility = View.VISIBLE
            binding.livePlayerView.run {
                destroy()
                setPictureButtonVisible(channelId != "630")
            }
            if (canPlay) {
                loadLiveURL(channelId, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes whatever pausePlayback in onPause left off.
        viewModel.resumePlayback()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pausePlayback(binding.livePlayerView)
        Timber.d("onPause: LivePlayerFragment==%s", binding.livePlayerView)
    }

    override fun onStop() {
        super.onStop()
        binding.startButton.visibility = View.VISIBLE
        // The player view is destroyed and the start button shown, so after onStop playback
        // resumes only through a new load.
        binding.livePlayerView.destroy()
        viewModel.stopPlayback(binding.livePlayerView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, _binding is null, so late callbacks such as the ad callback and stopPlayback
        // skip their view work.
        liveBarHelper.release()
        _binding = null
    }

    private fun createClickListener(view: View) {
        when (view.id) {
            // Start and retry always load the current channel with canPlay true, skipping the
            // canAutoPlay check.
            R.id.startButton,
            R.id.retryButton,
            -> startAutoPlay(viewModel.currentChannelId, true)
            // The picture and screen buttons both drop the inline player and open
            // LivePlayerActivity for the current channel. They differ only in the boolean, true
            // for picture and false for screen.
            R.id.picture_button -> {
                binding.loadingBar.visibility = View.GONE
                binding.startButton.visibility = View.VISIBLE
                binding.livePlayerView.destroy()
                LivePlayerActivity.start(requireContext(), viewModel.currentChannelId, true)
            }
            R.id.share_button -> {
                context?.shareText(
                    "Example Channel",
                    "https://media.example/home/live"
                )
            }
            R.id.screen_button -> {
                binding.loadingBar.visibility = View.GONE
                binding.startButton.visibility = View.VISIBLE
                binding.livePlayerView.destroy()
                LivePlayerActivity.start(requireContext(), viewModel.currentChannelId, false)
            }
            R.id.handset_button -> {
                // The audio track dialog is given the player view to act on.
                viewModel.showAudioTrackDialog(binding.livePlayerView)
            }
        }
    }

    /**
     * Playing drives liveTimer.progress, which logs each value it reports as "now_video_progress";
     * any other state pauses the timer.
     */
    internal fun playStatChanged(isPlaying: Boolean) {
        when {
            isPlaying -> liveTimer.progress {
                viewModel.logEvent("now_video_progress", it)
            }
            else -> liveTimer.pause()
        }
    }

    // Does nothing.
    private fun setVisibility(view: View?, cause: Throwable? = null) {
    }

    internal fun startPlayback(liveData: LiveUrlResponse, adTagUrl: String?) {
        setVisibility(null)
        // The timer start and the "now_video_start" event happen before the binding check, so they
        // are recorded even if the view is already gone.
        liveTimer.start()
        viewModel.logEvent("now_video_start")
        if (_binding == null) return
        // Any previous player is destroyed first. A non-null adTagUrl routes to playWithAds, and
        // null routes to plain playVideo.
        binding.livePlayerView.destroy()

        Timber.d("startPlayback, %s", viewModel.currentChannelId)

        when {
            adTagUrl != null -> {
                viewModel.playWithAds(
                    binding.livePlayerView,
                    liveData,
                    adTagUrl
                )
            }
            else -> viewModel.playVideo(
                binding.livePlayerView,
                liveData
            )
        }
    }

    internal fun stopPlayback(result: Int) {
        Timber.d("stopPlayback:%s/%s", viewModel.currentChannelId, result)

        // Only acts while the binding exists, so a Stopped state that arrives after onDestroyView
        // is ignored.
        _binding?.let {
            setVisibility(binding.startButton)
            viewModel.stopPlayback(binding.livePlayerView)
        }
    }
}
