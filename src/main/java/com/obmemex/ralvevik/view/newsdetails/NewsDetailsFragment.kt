/*
 * Shows one news item as a list, with an optional video player above it, inside
 * NewsDetailsActivity. The fragment reads a news id from its arguments and asks
 * NewsDetailsViewModel to load the item and its related news. It observes three results from the
 * view model: the news, the comment count and a playable video URL. When the news arrives,
 * onDataLoaded sizes or hides the player wrapper and, once the fragment is resumed, records the
 * view and may start autoplay. A scroll listener slides the player up with the list and tints the
 * activity background, and configuration changes switch the wrapper between a 16:9 strip and full
 * screen.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentNewsDetailsBinding
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.banner.CustomTargeting
import com.obmemex.ralvevik.base.BaseFragment
import com.obmemex.ralvevik.helpers.AdTagHelper
import com.obmemex.ralvevik.helpers.ScreenHelper
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.isInPictureMode
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.core.News
import com.obmemex.ralvevik.model.data.Banner
import com.obmemex.ralvevik.screenWidth
import com.obmemex.ralvevik.services.FloatingPlayerService
import com.obmemex.ralvevik.services.MediaService
import com.obmemex.ralvevik.view.activities.NewsDetailsActivity
import com.obmemex.ralvevik.view.widget.EmptyView
import com.poktsun.junoplayer.JunoPlayerListener

import timber.log.Timber

class NewsDetailsFragment : BaseFragment(R.layout.fragment_news_details) {

    companion object {
        /**
         * The companion makes this value shared by every instance, so the mute choice carries over
         * from one article to the next. The value 2 is a sentinel for no choice yet; onDataLoaded
         * turns it into 0 the first time, and the speaker buttons only ever write 0 or 1.
         */
        @JvmField
        var playerVolume: Float = 2f // init to 2, so will range:  0 - 1
        /**
         * The id goes into the arguments bundle, so it survives re-creation of the fragment;
         * newsId reads the same key back.
         */
        fun newInstance(newsId: String?): NewsDetailsFragment {
            val fragment = NewsDetailsFragment()
            val args = Bundle()
            args.putString("com.obmemex.ralvevik.NEWS_ID", newsId)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentNewsDetailsBinding

    /**
     * Running vertical scroll distance since the list was last at its top. It drives the player's
     * upward translation and the background tint, and setupPlayer resets it to 0.
     */
    private var mScrolledY: Int = 0
    var newsDetails: News? = null
    private var screenButton: ImageView? = null
    /**
     * Guards the once-per-instance work in onDataLoaded (autoplay, initial volume and the in-list
     * banner), since that method runs again on every resume.
     */
    private var firstTime = true

    internal val adapter by lazy { NewsContentAdapter(this) }
    /**
     * Falls back to a fixed id when the arguments or the key are missing or hold null.
     */
    internal val newsId by lazy { arguments?.getString("com.obmemex.ralvevik.NEWS_ID") ?: "197494" }
    /**
     * First read in onCreate, so it is fixed at that point, with NEWS_LOCAL when there is no
     * NewsDetailsActivity or it yields null.
     */
    private val category by lazy { mainActivity?.category ?: Category.NEWS_LOCAL }
    private val layoutManager by lazy { LinearLayoutManager(context) }
    private val viewModel: NewsDetailsViewModel by lazy { ViewModelProvider(this).get(NewsDetailsViewModel::class.java) }

    private val single_ad_samples =
        "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator="
    /**
     * 16:9 height for the screen width; for example, a width of 1080 gives 1080 * 9 / 16 = 607.5,
     * truncated to 607.
     */
    private val playerHeight by lazy { (screenWidth * 9f / 16f).toInt() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.category = category
        // Maps broadcast action strings to reactions. Reloading the video URL dereferences
        // newsDetails, so it assumes the news has already loaded.
        HoloBroadcastReceiver(this) { action, extra ->
            when (action) {
                "FONTSIZE.STATE.CHANGED" -> adapter.notifyDataSetChanged()
                "PLAYER.STATE.CLICKED" -> viewModel.loadVideoURL(false, newsId, newsDetails!!.pid)
                "COMMENT.STATE.LOADED" -> viewModel.loadCommentCount(getShareUrl())
                "MINIPLAYER.STATE.CLICKED" -> {
                    // Pauses rather than stops the in-page player, leaving its position in place.
                    binding.vodPlayer.player.playWhenReady = false
                }
            }
            Timber.d("-76, onCreate:action=%s,extra=%s,title=%s,resumed=%s", action, extra, newsDetails?.title, isResumed)
        }
    }

    override fun onResume() {
        super.onResume()
        // The news may have arrived while the fragment was not yet resumed, and in that case the
        // tracking part of onDataLoaded was skipped; calling it here catches that up.
        if (newsDetails != null) {
            onDataLoaded()
        }
        // Runs on every resume. Before the news loads, customTargeting is null, so the banner is
        // requested without article targeting.
        loadBottomBanner()
    }

    override fun onPause() {
        Timber.d("-571, onPause:%s=", newsDetails)
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the bottom ad view and detaches the scroll listener, which refers to this
        // fragment's binding.
        binding.adControl5.destroy()
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNewsDetailsBinding.bind(view)
        screenButton = view.findViewById(R.id.screen_button)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addOnScrollListener(mOnScrollListener)

        binding.vodPlayer.setLifecycleOwner(viewLifecycleOwner)
        binding.vodPlayer.visibility = View.GONE
        // Shows or hides the activity's action bar together with the player controls.
        binding.vodPlayer.setControllerVisibilityListener { visibility ->
            mainActivity?.setActionBar(visibility == View.VISIBLE)
        }

        // set video volume (speaker for on/off)
        binding.vodPlayer.findViewById<View>(R.id.exo_speaker)?.setOnClickListener {
            Timber.d("-162 , kelvin,onViewCreated : %s", 1111)
            // Toggles between full volume and mute: exactly 1 becomes 0, and any other value
            // becomes 1. The result is stored in the shared playerVolume.
            playerVolume = if (binding.vodPlayer.volume == 1f) 0f else 1f
            binding.vodPlayer.volume = playerVolume
        }
        // An optional second speaker button, made visible in onAdLoaded and hidden again in
        // onAdCompleted.
        val ibSpeaker = view.findViewById<ImageView?>(R.id.exo_speaker2)
        ibSpeaker?.setOnClickListener {
            playerVolume = if (binding.vodPlayer.volume == 1f) 0f else 1f
            binding.vodPlayer.volume = playerVolume
            ibSpeaker.setImageResource(if (playerVolume == 1f) R.drawable.icon_speaker_on else R.drawable.icon_speaker_off)
        }

        binding.vodPlayer.setListener(object : JunoPlayerListener {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Hides the controls when an ad loads and makes the second speaker icon match the
                // shared volume.
                binding.vodPlayer.hideController()
                if (ibSpeaker != null) {
                    ibSpeaker.setImageResource(if (playerVolume == 1.0f) R.drawable.icon_speaker_on else R.drawable.icon_speaker_off)
                    ibSpeaker.visibility = View.VISIBLE
                }
            }

            override fun onAdCompleted() {
                super.onAdCompleted()
                ibSpeaker?.visibility = View.GONE
            }

            override fun onPlay() {
                FloatingPlayerService.resume(context, true, false)
                Timber.d("-164 , onPlay : %s", newsDetails?.title)
            }

            override fun onEnded() {
                binding.playerWrap.visibility = View.GONE
                ScreenHelper.setRequestedOrientation(context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false)
            }
        })

        screenButton?.setOnClickListener { fullscreen() }
        // Only a success updates the adapter's comment count; a failure is just logged.
        viewModel.commentCount.observe(viewLifecycleOwner, {
            it.onSuccess { count -> adapter.commentCount = count;Timber.d("-121, onViewCreated: count=%s", count) }
            Timber.d("-113, onViewCreated:%s", it)
        })
        viewModel.newsData.observe(viewLifecycleOwner, {
            // A success carries the news and its related list. An empty related list leaves the
            // adapter's previous list in place.
            it.onSuccess { (news, relatedNews) ->
                view!!.findViewById<EmptyView>(R.id.emptyView).visibility = View.GONE
                view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                // newsDetails must be set before onDataLoaded, which reads it through hasVideo,
                // contentProvider and customTargeting.
                newsDetails = news
                adapter.news = news
                Timber.tag("onBindViewHolder").d("-122, onViewCreated:%s", news)
                if (relatedNews.isNotEmpty()) {
                    adapter.relatedNewsList = relatedNews
                }
                onDataLoaded()
            }.onFailure {
                Timber.e(it, "-130, onViewCreated:%s", newsId)
                view!!.findViewById<EmptyView>(R.id.emptyView).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            }
        })

        viewModel.videoUrl.observe(viewLifecycleOwner, {
            it.onSuccess { url ->
                Timber.w("-121, onViewCreated:%s", url)
                // Stops the separate media service before in-page playback starts.
                MediaService.stop(context)
                if (AdTagHelper.getInstance().canPlayAd()) {
                    // The ad tag comes from customTargeting, so it is null until the news has
                    // loaded; an empty string is passed in that case.
                    binding.vodPlayer.playWithAds(url, adTagUrl ?: "")
                } else {
                    binding.vodPlayer.play(url)
                }
                // Scrolls the list back to the top before the player is shown above it.
                if (adapter.itemCount > 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
                binding.vodPlayer.visibility = View.VISIBLE
                binding.playerWrap.visibility = View.VISIBLE
            }.onFailure {
                Toast.makeText(context, it?.message, Toast.LENGTH_LONG).show()
            }
        })

        // Starts the load only after all the observers are attached; results arrive through
        // newsData.
        viewModel.loadDataFromURL(newsId)
        Timber.d("-141, onViewCreated:%s", newsId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("-145, onActivityCreated:%s", newsId)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the wrapper fills the parent, and the scroll listener is removed so
        // scrolling no longer moves it. In portrait the wrapper goes back to playerHeight and the
        // listener is attached again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val params: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding.recyclerView.removeOnScrollListener(mOnScrollListener)
            binding.playerWrap.layoutParams = params
            screenButton?.setImageResource(R.drawable.baseline_fullscreen_exit_white_24)
            handleMiniPlayer(false)
            Timber.d("-257, onConfigurationChanged:%s==%s", newsId, isVisibleToUser())
        } else {
            val params: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight)
            binding.recyclerView.addOnScrollListener(mOnScrollListener)
            binding.playerWrap.layoutParams = params
            screenButton?.setImageResource(R.drawable.baseline_fullscreen_white_24)
            handleMiniPlayer(true)
            Timber.d("-264, onConfigurationChanged:%s==%s", newsId, isVisibleToUser())
        }
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        // Clears the scroll offset and translation, since the old offset no longer matches the new
        // layout.
        setupPlayer()
    }

    private fun setupPlayer() {
        Timber.d("-294 , fullscreen : %s==%s", playerHeight, binding.playerWrap.translationY)
        // Resetting mScrolledY keeps the scroll listener's next dy from building on a stale total.
        mScrolledY = 0
        layoutManager.scrollToPositionWithOffset(0, 0)
        binding.playerWrap.translationY = 0f
    }

    /**
     * Requests the opposite of the current orientation; any exception from ScreenHelper is logged
     * and swallowed.
     */
    fun fullscreen() {
        try {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ScreenHelper.setRequestedOrientation(context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true)
            } else {
                ScreenHelper.setRequestedOrientation(context, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true)
            }
        } catch (e: Exception) {
            Timber.e("-253, fullscreen:%s", e.message)
        }
    }

    private fun handleMiniPlayer(visible: Boolean) {
        // Does nothing unless isVisibleToUser is true. The flag passed is true in portrait and
        // false in landscape.
        if (isVisibleToUser()) {
            if (visible) {
                FloatingPlayerService.resume(context, true, false)
            } else {
                FloatingPlayerService.resume(context, false, false)
            }
        }
    }

    private fun loadBottomBanner() {
        val bannerItem = category.getAdItem(Banner.ARTICLE)
        binding.adControl5.setCustomTargeting(customTargeting)
        binding.adControl5.loadAd(bannerItem)
    }

    /**
     * Null until newsDetails is set; after that it is built from the news and its category.
     */
    private val customTargeting: CustomTargeting?
        get() {
            return newsDetails?.let { CustomTargeting(it, it.category) }
        }

    private val contentProvider: String
        get() {
            // Content provider name for tracking, using Other when the news or its cpName is null.
            return newsDetails?.cpName ?: "Other"
        }

    private val mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // At the very top, the total is reset and the action bar is shown. Otherwise dy is
            // added; for example, scrolls of 40 and then 70 give 110.
            if (recyclerView.computeVerticalScrollOffset() == 0) {
                mScrolledY = 0
                mainActivity?.setActionBar(true)
            } else mScrolledY += dy
            // Between 10 and 100, the background keeps its last colour, so small scrolls around
            // one point do not switch it back and forth. At 110 it turns dark, and it clears only
            // after scrolling back below 10.
            if (mScrolledY > 100) {
                mainActivity?.setBackgroundColor(0xEE000000.toInt())
            } else if (mScrolledY < 10) {
                mainActivity?.setBackgroundColor(Color.TRANSPARENT)
            }

            // Moves the player up by the full scroll distance; for example, a total of 110 gives a
            // translation of -110 pixels.
            binding.playerWrap.translationY = mScrolledY * -1f
        }
    }

    private val mainActivity: NewsDetailsActivity? get() = activity as? NewsDetailsActivity

    internal val adTagUrl get() = customTargeting?.adTagUrl

    internal fun onDataLoaded() {
        // A video gives the wrapper the 16:9 portrait height; without a video the wrapper is
        // hidden.
        if (hasVideo) {
            binding.playerWrap.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight)
            binding.playerWrap.invalidate()
        } else if (hasPoster) {
            binding.playerWrap.visibility = View.GONE
        } else {
            binding.playerWrap.visibility = View.GONE
        }

        // Tracking, marking the news as read and the first-time work run only while resumed;
        // onResume calls this again to cover data that arrived earlier.
        if (isResumed) {
            TrackerHelper.sendView("NewsDetails", newsDetails?.title, category.title, contentProvider)
            val settingsInstance = Settings.getInstance()
            settingsInstance.addReadNews(newsId)
            if (firstTime) {
                // Autoplay needs the setting turned on, a video, and the activity not in picture
                // mode.
                if (settingsInstance.isAutoPlay && hasVideo && !isInPictureMode()) {
                    viewModel.loadVideoURL(false, newsId, newsDetails!!.pid)
                }
                // Sentinel 2 means no volume has been chosen yet in this process, so the first
                // video starts muted.
                if (playerVolume == 2f) {
                    binding.vodPlayer.setVolume(0f)
                    playerVolume = 0f
                } else {
                    binding.vodPlayer.setVolume(playerVolume)
                }
                // The in-list ad comes from the news item's own category, which can differ from
                // the fragment's category used for the bottom banner.
                val bannerItem = newsDetails?.category?.getAdItem(Banner.ARTICLE_CELL)
                adapter.banner = bannerItem
                firstTime = false
            }
        }
    }

    /**
     * True only when videoStatus is exactly "2" and vodUrl is present; false while the news is
     * null.
     */
    private val hasVideo get() = newsDetails?.let { it.videoStatus == "2" && it.vodUrl != null } ?: false

    /**
     * A poster counts only when it starts with http; a null or any other value does not.
     */
    private val hasPoster get() = newsDetails?.poster?.startsWith("http") == true

    private fun getShareUrl(): String {
        val url = newsDetails?.category?.webUri ?: "http://news.ralvolin.com/home/local"
        // Builds base/player?newsId=id; for example, base X and id 123 give X/player?newsId=123.
        // The base falls back to a fixed address when the news, its category or its webUri is
        // missing, and the result is passed to the comment count load.
        return String.format("%s/player?newsId=%s", url, newsId)
    }
}
