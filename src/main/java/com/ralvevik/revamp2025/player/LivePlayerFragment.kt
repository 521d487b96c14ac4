/*
 * An abstract base for a live-stream screen that shows a program list beside a player, leaving
 * starting, stopping, play/pause display and view visibility to subclasses. On view creation it
 * checks the view model's live message first and, if one is set, redirects away before any setup
 * runs. Otherwise it wires the toolbar, list and channel tabs, then observes the program list and
 * a UI-state flow, dispatching each state to the abstract hooks. Switching channel stops playback
 * before navigating to the live destination with the new channel id.
 */
package com.ralvevik.revamp2025.player

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.view.fragment.AbstractListFragment
import com.ralvevik.revamp2022.viewmodel.LiveViewModel
import com.ralvevik.utils.addMenuProvider
import com.ralvevik.utils.iconTab
import com.ralvevik.utils.makeText
import com.ralvevik.utils.popUpToNews
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.tabs
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class LivePlayerFragment(layout: Int) : AbstractListFragment(layout) {
    override lateinit var newsAdapter: NewsContentAdapter
    val viewModel: LiveViewModel by viewModels()

    /**
     * Views are looked up through view on every access, so each getter returns null before the
     * view is created or after it is destroyed.
     */
    override val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recyclerView)
    override val swipeRefreshLayout: SmartRefreshLayout?
        /** no swipe refresh layout */
        get() = null

    override val progressBar: ProgressBar?
        get() = view?.findViewById(R.id.progressBar)

    val loadingBar: View?
        get() = view?.findViewById(R.id.loadingBar)

    val errorText: TextView?
        get() = view?.findViewById(R.id.errorText)

    val retryButton: View?
        get() = view?.findViewById(R.id.retryButton)

    val startButton: View?
        get() = view?.findViewById(R.id.startButton)
    val playButton: View?
        get() = view?.findViewById(R.id.playButton)
    val pauseButton: View?
        get() = view?.findViewById(R.id.pauseButton)


    val toolbar: Toolbar?
        get() = view?.findViewById(R.id.toolbar)

    val tabLayout: TabLayout?
        get() = view?.findViewById(R.id.tab_layout)

    /**
     * 當 tab menu 被點選時要做的事情
     */
    fun onTabLayoutClicked(channelId: String) {
        // Playback is stopped before navigating so the current stream is closed when the
        // destination for the new channel is shown.
        stopPlayback()
        findNavController().navigate(R.id.menu_live, bundleOf("channelId" to channelId))
    }

    /**
     * Stops the playback
     */
    abstract fun stopPlayback()

    /**
     * Starts the playback
     *
     * @param liveData live url from api
     */
    abstract fun startPlayback(liveData: LiveUrlResponse, adTagUrl: String? = null)

    /**
     * Called when the player switches between playing and paused
     */
    abstract fun playStatChanged(isPlaying: Boolean)

    abstract fun setVisibility(view: View?, cause: Throwable? = null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created before the redirects below, so the lateinit property is set even
        // when the method returns early.
        newsAdapter = NewsContentAdapter(viewModel)

        val liveMessage = viewModel.liveMessage
        // toString() turns a null message into "null", so null never matches here; a message
        // starting with "http" goes to the web view as "url".
        if (liveMessage.toString().startsWith("http")) {
            findNavController().popUpToNews(R.id.action_webview, bundleOf("url" to liveMessage))
            return
        }
        // Any other non-null message goes to the preview screen; only a null message lets the live
        // screen set itself up.
        if (liveMessage != null) {
            findNavController().popUpToNews(R.id.action_preview, bundleOf("message" to liveMessage))
            return
        }

        setupActionBar()
        setupLoadStateListener()
        setupSwipeRefresh()
        setupRecyclerView()

        setupTabLayout()
        observeDataModel()
        viewModel.loadProgramList()
    }

    /**
     * Observes the program list and the player ui state
     */
    private fun observeDataModel() {
        // Each emitted list replaces the adapter content with a single static PagingData;
        // submitData suspends, so it runs in a coroutine.
        viewModel.programList.observe(viewLifecycleOwner) {
            Timber.d("observeDataModel: programList==%s", it)
            lifecycleScope.launch {
                newsAdapter.submitData(PagingData.from(it))
            }
        }
        // Collection runs in the view lifecycle's scope and ends with the view. Idle, Loading and
        // Error pass the view to show to setVisibility, Error also passing its cause; any state
        // not listed is shown as text through makeText.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is PlayerUiState.Idle -> setVisibility(startButton)

                    is PlayerUiState.Loading -> setVisibility(loadingBar)

                    is PlayerUiState.Playing -> playStatChanged(true)

                    is PlayerUiState.Paused -> playStatChanged(false)

                    is PlayerUiState.Playback -> startPlayback(state.liveData, state.adTagUrl)

                    is PlayerUiState.Stopped -> stopPlayback()

                    is PlayerUiState.Error -> setVisibility(retryButton, state.cause)
                    else -> requireContext().makeText("==$state")
                }
                // Each collected state is logged after it has been dispatched.
                Timber.e("setupViewCreated: state=%s", state)

            }
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(toolbar) {
            this?.setTitle(R.string.tab_livecast)
        }
        // The handler returns true for every item, marking each selection consumed, but only
        // action_program opens the timetable, using the activity's fragment manager.
        addMenuProvider(R.menu.live_menu, onSelected = {
            if (it == R.id.action_program) {
                viewModel.showTimeTable(requireActivity().supportFragmentManager)
            }
            true
        })
    }

    /**
     * 設定 bottom tab Layout
     */
    private fun setupTabLayout() {
        val liveMenus = viewModel.liveMenus
        // TabLayout selects the first tab added, so when no tag equals currentChannelId the first
        // tab stays selected; click listeners go only to tabs unselected at this point, so the
        // selected channel's tab gets none.
        tabLayout?.apply {
            liveMenus.map { iconTab(it) }.forEach { addTab(it) }
            // 看看現在選到哪一個直播
            tabs().find { tab -> tab.tag as? String == viewModel.currentChannelId }?.select()
            // 切換到別台時，關閉目前的直播
            tabs().filter { !it.isSelected }.forEach { tab ->
                tab.view.setOnClickListener { onTabLayoutClicked(tab.tag as String) }
            }
        }

    }
}
