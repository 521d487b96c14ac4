/*
 * Runs a video watch screen with a horizontal thumbnail list and a ViewPager2 of videos, which two
 * WatchAdapter instances fill from the same WatchViewModel.newsList. A tab selection reloads data
 * for that tab's text, and a page swipe reports its index to the view model. The view model's
 * position LiveData then brings the list, pager, seek bar and labels into line. Rotating to
 * landscape switches the layout to full screen. Listeners and adapters set up in onViewCreated are
 * released in onPause and onDestroyView.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentWatchVideoBinding
import com.ralvevik.revamp2022.view.adapter.WatchAdapter
import com.ralvevik.revamp2022.view.adapter.WatchType
import com.ralvevik.revamp2022.view.viewholder.WatchVideoViewHolder
import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.revamp2022.viewmodel.WatchViewModel
import com.ralvevik.utils.addMenuProvider
import com.ralvevik.utils.viewHolder
import com.ralvevik.utils.scrollToCenter
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.toggleScreenOrientation
import com.obmemex.ralvevik.interfaces.OnTabSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class WatchFragment: Hilt_WatchFragment<FragmentWatchVideoBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWatchVideoBinding {
        return FragmentWatchVideoBinding.inflate(inflater, container, false)
    }

    /**
     * viewModel is scoped to this fragment, while mainModel is shared with the host activity.
     */
    private val viewModel by viewModels<WatchViewModel>()
    private val mainModel by activityViewModels<MainViewModel>()

    /**
     * Both adapters are assigned in onViewCreated, so onPause and onDestroyView rely on that
     * having run.
     */
    private lateinit var tabLayoutAdapter: WatchAdapter
    private lateinit var viewPagerAdapter: WatchAdapter

    private val tabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Resets the thumbnail adapter's highlighted index before the new tab's data arrives.
            tabLayoutAdapter.currentPosition = 0
            viewModel.loadData(tab?.text.toString())
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // This only reports the page; the position observer then moves the thumbnail list and
            // calls setCurrentItem(index, false) on the pager, which is already on that page.
            viewModel.setCurrentItem(position, WatchType.Video)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.toolbar) {
            this?.setTitle(R.string.tab_watch)
        }
        // The item handler returns true for any item, and the trailing lambda hides share and
        // speed at first; onConfigurationChanged shows them only in landscape.
        addMenuProvider(R.menu.watch_menu, {
            when (it) {
                R.id.action_share -> viewModel.shareButton(requireContext())
                R.id.action_speed -> viewModel.speedButton(requireContext())
            }

            true
        }) {
            setVisibility(this, false)
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().toggleScreenOrientation()
        }

        // Lets WatchViewModel react to this view's lifecycle events as a lifecycle observer.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        mainModel.clearWatchCount()

        viewModel.mediaInfo.observe(viewLifecycleOwner) {
            // Example: a duration of 125000 ms and a position of 5000 ms give a diff of 120 s, so
            // the text is "02:00" and the seek bar max is 125. A position outside 0..duration
            // skips the update.
            if (it.getCurrentPosition() in 0..it.getDuration()) {
                val diff = (it.getDuration() - it.getCurrentPosition()) / 1000f
                val text = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    (diff / 60).toInt(),
                    (diff % 60).toInt(),
                )

                binding.exoRemain.text = text
                binding.junoSeekBar.max = (it.getDuration() / 1000).toInt()
                binding.junoSeekBar.progress = (it.getCurrentPosition() / 990).toInt()
            }
        }

        tabLayoutAdapter = WatchAdapter(viewModel, WatchType.Images)
        viewPagerAdapter = WatchAdapter(viewModel, WatchType.Video).apply {
            setViewPager(binding.viewPager2)
        }

        binding.exoSpeed.setOnClickListener { viewModel.speedButton(requireContext()) }

        viewModel.newsList.observe(viewLifecycleOwner) {
            tabLayoutAdapter.submitList(it)
            viewPagerAdapter.submitList(it)

            // The 500 ms delay can outlast the view, so the null check on _binding stops the
            // scroll from touching a destroyed binding.
            binding.recyclerView.postDelayed({
                _binding ?: return@postDelayed
                binding.recyclerView.scrollToCenter(0, false)
            }, 500L)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar3.isVisible = it
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = tabLayoutAdapter

        binding.viewPager2.adapter = viewPagerAdapter

        observeViewModel()

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun observeViewModel() {
        // Each emission appends one tab per menu entry and never removes existing tabs.
        viewModel.appMenu.observe(viewLifecycleOwner) {
            Timber.d("onViewCreated, %s", it)
            for (menu in it) {
                val newTab = binding.tabLayout.newTab()
                newTab.setCustomView(R.layout.tabwatch)
                newTab.setText(menu.title)
                binding.tabLayout.addTab(newTab)
            }
        }

        viewModel.playerSpeed.observe(viewLifecycleOwner) {
            // For a speed of 1, toFloat renders "1.0x".
            binding.exoSpeed.text = String.format("%sx", it.toFloat())
        }

        viewModel.position.observe(viewLifecycleOwner) {
            // The emitted value is destructured into the selected index and its news item.
            val (index, news) = it
            binding.recyclerView.scrollToCenter(index, true)
            tabLayoutAdapter.setCurrentItem(index)
            binding.viewPager2.setCurrentItem(index, false)

            // Resets the seek bar for the newly selected item until mediaInfo sends fresh
            // progress.
            binding.junoSeekBar.progress = 0

            binding.newsTitle.text = news.title
            binding.category.text = news.category.title
            binding.dateDiff.text = news.dateDiffString

            viewModel.googleAnalytics()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Full screen is true only in landscape, so any other orientation restores the normal
        // layout.
        val isFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        listOf(
            binding.infoView,
            binding.frameLayout,
            binding.junoSeekBar,
            binding.tabLayout,
            binding.recyclerView
        ).forEach {
            // In landscape these views are hidden so that the player is the only visible content.
            it.isVisible = !isFullScreen
        }

        viewModel.setFullScreen(isFullScreen)

        (binding.viewPager2.viewHolder as? WatchVideoViewHolder)
            ?.setFullScreen(isFullScreen)

        // In landscape the player is pinned to the parent's top and bottom with no ratio.
        // Otherwise it sits below the toolbar at a 16:9 ratio derived from its width. A value of
        // -1 clears a constraint.
        binding.playerLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = if (isFullScreen) null else "H,16:9"
            topToTop = if (isFullScreen) ConstraintLayout.LayoutParams.PARENT_ID else -1
            topToBottom = if (isFullScreen) -1 else R.id.toolbar
            bottomToBottom = if (isFullScreen) ConstraintLayout.LayoutParams.PARENT_ID else -1
        }

        with(binding.toolbar) {
            setBackgroundColor(if (isFullScreen) Color.TRANSPARENT else Color.BLACK)
            // In landscape the toolbar shows the current video's title over a transparent
            // background; in portrait it shows a fixed string.
            title = if (isFullScreen) viewModel.getTitle() else "即睇"
            setVisibility(menu, isFullScreen)
        }
    }

    private fun setVisibility(menu: Menu, isVisible: Boolean) {
        // The null-safe calls skip any menu that lacks one of these items.
        menu.findItem(R.id.action_speed)?.isVisible = isVisible
        menu.findItem(R.id.action_share)?.isVisible = isVisible
    }

    override fun onPause() {
        super.onPause()

        // Pauses playback in the pager's items whenever the fragment leaves the foreground.
        viewPagerAdapter.pauseAll()
    }

    override fun onStop() {
        super.onStop()

        // The activity is set back to portrait on stop, so that a landscape toggle does not carry
        // over.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroyView() {
        // These listeners are fields of the fragment and outlive the view, so they are detached
        // before the view goes.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)

        viewPagerAdapter.clearAll()

        super.onDestroyView()
    }
}
