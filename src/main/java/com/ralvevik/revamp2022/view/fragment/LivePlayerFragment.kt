/*
 * Base fragment for a live-channel screen that lists programs and shows one tab per channel menu.
 * On view creation it builds the adapter from the shared view model, runs the view setup steps,
 * starts observing the program list, and only then asks the view model to load it. Each emitted
 * list becomes a single static page for the adapter. Subclasses supply the tab layout and call
 * setupTabLayout, which either leaves for the preview screen when a live message is present or
 * builds the tabs and selects the current channel.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData

import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.LiveMenu
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.viewmodel.LiveViewModel
import com.ralvevik.utils.iconTab
import com.ralvevik.utils.popUpToNews
import com.ralvevik.utils.tabs
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.launch

import timber.log.Timber

abstract class LivePlayerFragment(layout: Int) : AbstractListFragment(layout) {

    val viewModel: LiveViewModel by viewModels()
    override lateinit var newsAdapter: NewsContentAdapter

    abstract val tabLayout: TabLayout?

    override val swipeRefreshLayout: SmartRefreshLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before any other setup step because the property is lateinit, and reading it
        // earlier would throw.
        newsAdapter = NewsContentAdapter(viewModel)
        setupActionBar()
        setupLoadStateListener()
        setupSwipeRefresh()
        setupRecyclerView()
        observeDataModel()
        viewModel.loadProgramList()
    }

    private fun observeDataModel() {
        val liveData = viewModel.programList
        liveData.observe(viewLifecycleOwner) {
            // submitData suspends, so it needs a coroutine; PagingData.from wraps the whole list
            // as one static page.
            lifecycleScope.launch {
                newsAdapter.submitData(PagingData.from(it))
            }
        }
    }

    private fun setupActionBar() {

        val epgButton = this.view?.findViewById<View>(R.id.epg_button)
        epgButton?.setOnClickListener {
            viewModel.showTimeTable(requireActivity().supportFragmentManager)
        }
    }

    fun setupTabLayout(block: (LiveMenu) -> Unit) {
        Timber.d("setupTabLayout: %s", viewModel.channelId)

        // A live message skips tab building: the message is passed under the "message" key and the
        // method returns.
        if (viewModel.liveMessage != null) {
            findNavController().popUpToNews(
                R.id.action_preview,
                bundleOf("message" to viewModel.liveMessage)
            )
            return
        }

        val menus = viewModel.liveMenus
        tabLayout?.apply {
            menus.forEach { menu ->
                val tab = iconTab(menu)
                // Each tab's click handler captures its own menu, so the callback receives the
                // menu of the tapped tab.
                tab.view.setOnClickListener {
                    block(menu)
                }
                addTab(tab)
            }
        }

        // Select the tab whose menu matches the current channel
        tabLayout?.tabs()?.find {
            (it.tag as? LiveMenu)?.id == viewModel.channelId
        }?.apply {
            // A tab is chosen only if its tag is a LiveMenu whose id equals channelId; if none
            // matches, nothing is selected here.
            select()
        }
    }
}
