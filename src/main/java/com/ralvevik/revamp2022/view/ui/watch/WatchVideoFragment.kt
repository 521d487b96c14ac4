/*
 * Drives a video feed screen in which a ViewPager2 of players and a horizontal RecyclerView strip
 * show the same items, while tabs reload the list by menu category. Results from the
 * WatchViewModel's LiveData (newsData for one item, newsList for a listing, videoData for a
 * playable source) go through setupWatchList to setupViewPager and setupRecyclerView. Page changes
 * go through setCurrentPager, which updates the titles, the strip's highlight and the stored
 * last-access timestamp. The tab and page listeners and the once-per-second progress loop are
 * attached in onStart and removed in onStop. The shared MediumPlayer is paused in onPause and
 * released in onDestroy.
 */
package com.ralvevik.revamp2022.view.ui.watch

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentWatchVideoBinding
import com.ralvevik.chipmunk.EclipseAd
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.AppMenu
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.revamp2022.viewmodel.WatchViewModel
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.MediumPlayer
import com.ralvevik.utils.VideoMeta
import com.ralvevik.utils.VideoTracker
import com.ralvevik.utils.postDelayed
import com.ralvevik.utils.scrollToCenter
import com.ralvevik.utils.setOutline
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.setValue
import com.ralvevik.utils.sharePref
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.heightPixels
import com.obmemex.ralvevik.widthPixels
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.interfaces.OnTabSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs

@AndroidEntryPoint
class WatchVideoFragment : Hilt_WatchVideoFragment(R.layout.fragment_watch_video), WatchPlayerInterface {

    /**
     * Companion fields are shared by every instance and outlive any single fragment, so the speed
     * and tab title carry over when the fragment is recreated.
     */
    companion object {

        /**
         * Re-applied to the player when an ad completes, after the ad ran at 1.0.
         */
        var currentSpeed: Float = 1.0f
        /**
         * Set by loadData's default path and by tab selection, and sent with share tracking.
         */
        var currentTitle: String = "最新"
    }

    /**
     * Scoped to this fragment, unlike mainModel, which is shared through the activity.
     */
    override val viewModel: WatchViewModel by lazy { ViewModelProvider(this).get(WatchViewModel::class.java) }
    private val mainModel: MainViewModel by activityViewModels()

    override lateinit var recyclerAdapter: WatchAdapter
    override lateinit var pagerAdapter: WatchPagerAdapter
    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    override val mediumPlayer: MediumPlayer by lazy { MediumPlayer(requireContext(), "watch") }
    override var videoTracker: VideoTracker? = null

    override lateinit var binding: FragmentWatchVideoBinding

    var firstTime = true
    /**
     * True while newsData's single item is shown, false once a listing arrives; here it is only
     * logged.
     */
    var fromPush = false
    /**
     * Progress loop started in setupViewStatus and cancelled in onStop.
     */
    var job3: Job? = null

    /**
     * Tabs are built from these titles, and selection matches them back by title, so with
     * duplicate titles the first entry wins.
     */
    val menuItems: List<AppMenu> by lazy { AppConfig.get().watchList }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWatchVideoBinding.bind(view)

        // Height-to-width ratio: 2340/1080 ≈ 2.17 keeps the action bar with a 20sp title, while
        // 1920/1080 ≈ 1.78 hides it and uses 16sp.
        val ratio = heightPixels.toFloat() / widthPixels
        Timber.d("-134, onViewCreated: %s", ratio)

        setSupportActionBar(binding.toolbar) { actionBar ->
            actionBar?.setTitle(R.string.tab_watch)

            if (ratio < 1.8F) {
                binding.newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                actionBar?.hide()
            } else {
                binding.newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                actionBar?.show()
            }
        }

        binding.appbarLayout.setOutline(null)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.retryButton.setOnClickListener { loadData() }

        // setupObserve runs before loadData, so the observers are registered before any result can
        // arrive.
        setPlayerSpeed()
        setupTabLayout()
        setupViewPager()
        setupRecyclerView()
        setupListener()
        setupObserve()
        loadData()
    }

    override fun onStart() {

        super.onStart()

        // Tabs were added in onViewCreated before this listener exists, so TabLayout's automatic
        // first selection does not trigger a load; loadData is the initial load.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback)

        // Starts a fresh progress loop on every start; onStop cancels it, so only one runs per
        // visible period.
        setupViewStatus()

        Timber.d("-104 , onStart : %s", 1111)
    }

    override fun onResume() {

        super.onResume()

        currentHolder?.let { resume(it) }
    }

    override fun onPause() {

        super.onPause()

        mediumPlayer.pause()
    }

    override fun onStop() {

        Timber.d("-103 , onStop : %s", 2222)

        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)

        // The lifecycleScope loop would otherwise keep running until destroy.
        job3?.cancel()

        super.onStop()
    }

    override fun onDestroy() {

        Timber.d("-171, onDestroy: %s", 3333)

        mediumPlayer.release()
        videoTracker?.stop()

        super.onDestroy()
    }


    override fun setController(visible: Boolean) {

        // Seeking is only possible while the controls are visible; the title and visibility are
        // also handed to WatchPlayerFragment.setToolbar.
        binding.junoSeekBar.isEnabled = visible

        Timber.d("-32, setController: %s", visible)

        WatchPlayerFragment.setToolbar(currentNews.title, visible)
    }

    private fun setupListener() {

        // Progress is in seconds, matching updatePlayerView, so 75 becomes seekTo(75000).
        binding.junoSeekBar.setProgressChanged { progress ->
            mediumPlayer.player.seekTo(progress * 1000L)
        }

        // While an ad plays, watchCount drops by one, speed is forced to 1.0 and swiping is
        // blocked; onAdCompleted reverses each step.
        mediumPlayer.setOnAdLoaded {
            Timber.d("188, onAdLoaded: %s", 1111)

            VideoMeta.watchCount--
            mediumPlayer.setSpeed(1.0F)
            binding.viewPager2.isUserInputEnabled = false
        }

        mediumPlayer.setOnAdCompleted {
            Timber.d("188, onAdCompleted: %s", 9999)

            VideoMeta.watchCount++
            mediumPlayer.setSpeed(currentSpeed)
            binding.viewPager2.isUserInputEnabled = true
        }

        binding.shareButton.setOnClickListener { shareButton() }
        binding.exoSpeed.setOnClickListener { showSpeedDialog() }
    }

    override fun screenButton() {

        TrackerHelper.sendEvent("ui_action", "click", "NowWatch_FullScreen")

        // The full-screen view receives the pager and player layout; on dismiss, setPlayerSpeed
        // re-applies the speed.
        WatchPlayerFragment(binding.viewPager2, binding.playerLayout)
            .setNewsDetails(currentNews)
            .setOnDismissListener {

                setPlayerSpeed()

                Timber.d("-238, screenButton: %s", 1)
            }.show(activity)
    }

    override fun shareButton() {

        context?.shareText(currentNews.title, "https://portal.example/link.jsp?newsId=${currentNews.newsId}&pageId=nowwatch")

        // Tracked under the currently selected tab title.
        GoogleTracker.share("watch", currentTitle, currentNews)
    }

    private fun setupObserve() {

        // The pair holds a list in first and a single item in second; the pager shows only the
        // single item, while the strip gets the list.
        viewModel.newsData.observe(viewLifecycleOwner) {

            Timber.e("-295, onViewCreated: %s", it)

            fromPush = true
            setupWatchList(it.first, it.second)
        }

        viewModel.newsList.observe(viewLifecycleOwner) { newsList ->

            Timber.e("-299, onViewCreated: %s", newsList.size)

            fromPush = false
            setupWatchList(newsList)
        }

        viewModel.videoData.observe(viewLifecycleOwner) {

            Timber.v("JUNOSZE, WatchPagerAdapter/onViewCreated: %s", it)

            playVideo(it)
        }
    }

    private fun loadData() {

        binding.progressBar3.visibility = View.VISIBLE

        mainModel.watchData.value = 0

        // A "newsId" argument loads that one item; without it, the default list "n" titled "最新" is
        // loaded.
        val newsId = arguments?.getString("newsId")
        if (newsId != null) {

            Timber.d("212, loadData: %s", newsId)

            viewModel.loadNews(newsId)
        } else {

            TrackerHelper.sendView("NowWatchListing-最新")

            currentTitle = "最新"
            viewModel.loadWatchList("n")
        }
    }

    private fun updatePlayerView() {

        val duration = mediumPlayer.player.duration
        val position = mediumPlayer.player.currentPosition
        val buffered = mediumPlayer.player.bufferedPercentage

        // The range is empty when duration is zero or negative, so nothing updates until a
        // positive duration is known.
        if (position in 0..(duration - 1)) {

            // With duration 185000 and position 62000, remain is 123, shown as 02:03, with seek
            // bar max 185 and progress 62.
            val remain = (duration - position) / 1000
            val minutes = remain / 60
            val seconds = remain % 60

            binding.exoRemain.text = String.format("%02d:%02d", minutes, seconds)
            binding.junoSeekBar.max = (duration / 1000).toInt()
            binding.junoSeekBar.progress = (position / 1000).toInt()
            binding.junoSeekBar.secondaryProgress = buffered
        }
    }

    private val tabSelectedListener = object : OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {

            // Tabs whose text matches no menu title are ignored.
            val menuItem = menuItems.firstOrNull { it.title == tab?.text }

            if (menuItem != null) {

                // Empties the strip and shows the spinner; the new list arrives later through the
                // newsList observer.
                recyclerAdapter.items = listOf()
                binding.recyclerView.adapter = recyclerAdapter
                binding.progressBar3.visibility = View.VISIBLE

                EclipseAd.show(requireActivity())
                TrackerHelper.sendView("NowWatchListing-${menuItem.title}")

                currentTitle = menuItem.title

                viewModel.loadWatchList(menuItem.id)
            }
        }
    }

    private fun setupTabLayout() {
        menuItems.forEach { menuItem ->
            binding.tabLayout.newTab().apply {
                setCustomView(R.layout.tabwatch)
                text = menuItem.title
                binding.tabLayout.addTab(this)
            }
        }
        // Hidden once the tabs exist.
        binding.retryButton.visibility = View.GONE
        binding.progressBar2.visibility = View.GONE
    }

    private fun setupViewStatus() {

        // Refreshes the remaining time and seek bar once per second
        job3 = lifecycleScope.launch {
            // Runs until job3 is cancelled; delay is where cancellation takes effect.
            while (true) {
                updatePlayerView()
                delay(1000)
            }
        }
    }

    private fun setupWatchList(list: List<KRalveVik>, news: KRalveVik? = null) {

        binding.progressBar3.visibility = View.GONE

        // A single item puts just that item in the pager, while the strip still gets the whole
        // list.
        if (news != null) setupViewPager(listOf(news))
        else setupViewPager(list)

        setupRecyclerView(list)

        Timber.d(
            "304, setupWatchList: %s", StringBuilder()
                .append("news=$news")
                .append("\n, list=$list")
                .append("\n, items=${recyclerAdapter.items}")
                .append("\n, newsItems=${pagerAdapter.newsItems}")
                .append("\n, currentItem=${binding.viewPager2.currentItem}")
                .append("\n, firstTime=$firstTime")
        )
    }

    override fun setCurrentPager(position: Int, tag: String) {

        Timber.d(
            "-344 , setCurrentPager : %s", StringBuilder()
                .append("position=$position")
                .append("\n, tag=$tag")
                .append("\n, fromPush=$fromPush")
                .append("\n, currentItem=${binding.viewPager2.currentItem}")
                .append("\n, currentNews=${currentNews}")
        )

        binding.newsTitle.text = currentNews.title
        binding.category.text = currentNews.category.title
        binding.dateDiff.text = currentNews.dateDiffString

        // Defaults to 1 when nothing is stored, and is only ever raised, so it holds the newest
        // publishDate seen.
        val lastAccessTimestamp = sharePref.getLong("watch_last_access", 1L)

        if (currentNews.publishDate > lastAccessTimestamp) {

            sharePref.setValue("watch_last_access", currentNews.publishDate)
        }

        // Is -1 when currentNews is not in the strip, for example a single item missing from the
        // listing, and then no scroll happens.
        val itemIndex = recyclerAdapter.items.indexOf(currentNews)

        pagerAdapter.notifyPositionChanged(position)
        recyclerAdapter.notifyPositionChanged(itemIndex)

        // The second argument is true only when the target is one step from
        // recyclerAdapter.currentPosition, for example 4 and 5.
        if (itemIndex != -1) binding.recyclerView.scrollToCenter(itemIndex, abs(recyclerAdapter.currentPosition - itemIndex) == 1)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {

            super.onPageSelected(position)

            Timber.e(
                "-109, onPageSelected: %s",
                StringBuilder()
                    .append("position=$position")
                    .append("\n, firstTime=$firstTime")
                    .append("\n, fromPush=$fromPush")
                    .append("\n, currentItem=${binding.viewPager2.currentItem}")
                    .append("\n, currentThread=${Thread.currentThread()}")
            )

            // setCurrentPager, and its read of currentNews, runs 100 ms after the selection rather
            // than inline.
            postDelayed({
                setCurrentPager(position, "onPageSelected")
            }, 100)
        }
    }

    override fun switchVideo() {

        Timber.e(
            "JUNOSZE, switchVideo: %s",
            StringBuilder()
                .append(", itemCount=${pagerAdapter.itemCount}")
                .append(", currentNews=$currentNews")
        )

        // A single-item pager loads the default list "n" instead of advancing; otherwise it moves
        // to the strip position after the current one.
        if (pagerAdapter.itemCount == 1) {

            viewModel.loadWatchList("n")
        } else setCurrentItem(recyclerAdapter.currentPosition + 1, "switchVideo")
    }

    override fun setCurrentItem(position: Int, tag: String) {

        Timber.d(
            "428, setCurrentItem: %s => position=%s, currentItem=%s, pagerAdapter.itemCount=%s",
            tag,
            position,
            binding.viewPager2.currentItem,
            pagerAdapter.itemCount
        )

        when {
            // Out-of-range targets are only logged; at the last item, currentPosition + 1 equals
            // itemCount, so playback does not advance.
            position !in 0 until recyclerAdapter.itemCount -> {

                Timber.e(
                    "434, setCurrentItem: %s/%s",
                    position,
                    recyclerAdapter.itemCount
                )
            }

            // Already on that page, so nothing changes.
            position == binding.viewPager2.currentItem -> {

                Timber.d("391, setCurrentItem: %s", 1)
            }

            // The single-item pager takes the strip's items first, so that position indexes the
            // same list in both views.
            pagerAdapter.itemCount == 1 -> {

                pagerAdapter.newsItems = recyclerAdapter.items
                Timber.e("395, setCurrentItem: %s", 3)
                binding.viewPager2.setCurrentItem(position, false)
            }

            else -> {

                Timber.d("393, setCurrentItem: %s", 2)
                binding.viewPager2.setCurrentItem(position, false)
            }
        }
    }
}
