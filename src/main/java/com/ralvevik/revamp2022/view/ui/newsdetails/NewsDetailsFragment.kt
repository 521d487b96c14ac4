/*
 * Shows one news article as a list, with ads around it, and loads the content through
 * NewsDetailsViewModel. onViewCreated binds the view, attaches the adapter and scroll listener,
 * observes article and video data, then starts the load. dataLoaded fills the adapter and sends a
 * view event. In the callback given to EclipseAd.show it may start video through playButton, which
 * asks the view model for a video that videoLoaded then hands to the adapter. newInstance puts the
 * id and category into the arguments, which the fragment reads lazily.
 */
package com.ralvevik.revamp2022.view.ui.newsdetails

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentNewsDetailsBinding
import com.ralvevik.chipmunk.EclipseAd
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.PlayerHolder
import com.ralvevik.revamp2022.viewmodel.NewsDetailsViewModel
import com.ralvevik.utils.GoogleTracker
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdType
import com.obmemex.ralvevik.banner.PublisherAd
import com.obmemex.ralvevik.canAutoPlay
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NewsDetailsFragment : Hilt_NewsDetailsFragment(R.layout.fragment_news_details) {

    private val contentAdapter by lazy { ArticleAdapter(this) }

    private var _binding: FragmentNewsDetailsBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView, because _binding is null outside that
     * window and the !! would throw.
     */
    private val binding get() = _binding!!

    private val newsId: String by lazy {
        arguments?.getString("com.obmemex.ralvevik.NEWS_ID") ?: "197494"
    }
    /**
     * Falls back to NEWS_LOCAL when the argument is missing or is not a Category.
     */
    val category: Category by lazy {
        val cat = arguments?.getSerializable("com.obmemex.ralvevik.CATEGORY")
        cat as? Category ?: Category.NEWS_LOCAL
    }
    private var newsDetails: NewsDetails? = null
    private var secondTime: Boolean = false

    private val viewModel by viewModels<NewsDetailsViewModel>()

    private var screenButton: ImageView? = null

    /**
     * Empty until dataLoaded has stored a NewsDetails.
     */
    val imageList: List<KImage> get() = newsDetails?.imageList ?: listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until newsDetails is set, so on the first resume the banner usually comes
        // from dataLoaded instead.
        loadBottomBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNewsDetailsBinding.bind(view)
        binding.header.setText(newsId)

        screenButton = view.findViewById(R.id.screen_button)

        with(binding.recyclerView) {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(viewModel.onScrollListener)
        }

        viewModel.liveData.observe(viewLifecycleOwner, ::dataLoaded)
        viewModel.videoData.observe(viewLifecycleOwner, ::videoLoaded)
        viewModel.loadData()
    }

    override fun onDestroyView() {
        // The lazy adapter lives as long as the fragment, so it is detached here to let the
        // destroyed view hierarchy go.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun dataLoaded(news: NewsDetails?) {
        // "Other" is sent to tracking when either the news or its cpName is null.
        val cpName = news?.cpName ?: "Other"
        newsDetails = news
        // The rows come from viewModel.items, not from news, and the whole range is then marked
        // changed.
        contentAdapter.setItems(viewModel.items)
        binding.progressBar.visibility = View.GONE
        contentAdapter.notifyItemRangeChanged(0, contentAdapter.itemCount)

        TrackerHelper.sendView("NewsDetails", newsDetails?.title, category.getTitle(), cpName)

        // Autoplay needs both canAutoPlay() and videoIsReady == true, so a null news never
        // autoplays.
        EclipseAd.show(requireActivity()) {
            if (canAutoPlay()) {
                if (news?.videoIsReady == true) {
                    playButton("auto")
                }
            }
        }
        // If onResume ran before the data arrived, its banner call found newsDetails null and did
        // nothing, so this call makes up for it.
        if (isResumed) {// Only add bottom banner if we are resumed
            loadBottomBanner()
        }
    }

    private fun videoLoaded(videoUrl: String?) {
        Timber.d("-112 , videoLoaded : samVod=%s", videoUrl)
        contentAdapter.setVideoUrl(videoUrl)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("-159, onConfigurationChanged: %s", 1)
    }

    fun fontsButton() {
        Settings.getInstance().setFontSize()
        // Refresh only the first few lifecycle-aware items so the new font size is applied
        contentAdapter.items.forEachIndexed { index, item ->
            val newsModel = item as NewsModel
            // With ten items, only those among indices 0 to 4 that are LifecycleObservers are
            // rebound, and later rows keep the old size until they are bound again.
            if (newsModel is LifecycleObserver && index < 5) {
                contentAdapter.notifyItemChanged(index)
            }
        }


        Timber.d("-160, fontsButton: %s", 1)
    }


    /**
     * "manual" unmutes the player, while "auto" from dataLoaded leaves the mute state as it is.
     * Without newsDetails, only the tracking call happens.
     */
    fun playButton(action: String) {
        TrackerHelper.vodOnClick(action, newsId)

        if (action == "manual") {
            PlayerHolder.setMuted(false)
        }
        newsDetails?.let {
            viewModel.loadVideo(it.newsId, it.pId)
        }
    }


    private fun loadBottomBanner() {
        // Uses LOCAL_ART_BOTTOM when the category has no ARTICLE_BOTTOM item.
        val adItem = category.getAdItem(AdType.ARTICLE_BOTTOM) ?: AdItem.LOCAL_ART_BOTTOM
        newsDetails?.let {
            GoogleTracker.send(it.category.gaId, null, it)
            // Each call builds a new PublisherAd on adControl5, so every resume after loading
            // requests a fresh ad.
            PublisherAd(binding.adControl5, this.lifecycle)
                .setAdItem(adItem)
                .setCustomTargeting(it)
                .loadAd()
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read by the newsId and category lazies, or those
         * fall back to their defaults.
         */
        fun newInstance(newsId: String, category: Category): NewsDetailsFragment {
            Timber.e("-216, newInstance: %s", category)
            val newsDetailsFragment = NewsDetailsFragment()
            newsDetailsFragment.arguments = bundleOf(
                "com.obmemex.ralvevik.NEWS_ID" to newsId,
                "com.obmemex.ralvevik.CATEGORY" to category,
            )

            return newsDetailsFragment
        }
    }
}
