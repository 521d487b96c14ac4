/*
 * Shows one news article as a paged list and keeps its embedded players in step with the host's
 * paging and lifecycle. Arguments supply the position, the activity-scoped video model reports the
 * current page, and both decide whether players rebind. The per-fragment view model feeds the
 * paging data, the bottom banner and the action bar's visibility.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.model.VideoResponse
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel
import com.ralvevik.revamp2022.viewmodel.VideoViewModel
import com.ralvevik.utils.getSupportActionBar
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdType
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NewsContentFragment : Hilt_NewsContentFragment() {

    companion object {
        /**
         * Category and reference are stored by enum name, and the title goes under "newsId", so
         * readers must use these same keys.
         */
        fun newInstance(title: String, category: Category, refer: Reference): NewsContentFragment =
            NewsContentFragment().apply {
                arguments = bundleOf(
                    "newsId" to title,
                    "com.obmemex.ralvevik.CATEGORY" to category.name,
                    "refer" to refer.name
                )
            }

        fun newInstance(bundle: Bundle) = NewsContentFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Activity scope lets every page fragment observe one shared currentPage, unlike the
     * per-fragment viewModel below.
     */
    val videoModel by activityViewModels<VideoViewModel>()
    override val viewModel by viewModels<NewsContentViewModel>()

    private var position = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed, not
        // the fragment.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding?.smartRefreshLayout?.isEnabled = false
        viewModel.updateFontSize(newsAdapter, lifecycleScope)

        viewModel.liveData.observe(viewLifecycleOwner) { news ->
            Timber.d("setupObserve: %s", news)
            // Falls back to the local article-bottom item when the category has no ARTICLE_BOTTOM
            // ad.
            loadBottomBanner(
                viewModel.category.getAdItem(AdType.ARTICLE_BOTTOM) ?: AdItem.LOCAL_ART_BOTTOM,
                news
            )
        }

        viewModel.visibility.observe(viewLifecycleOwner) {
            Timber.d("onViewCreated: kkkk==%s",it)
            // Any value other than GONE, INVISIBLE included, shows the action bar.
            if (it != View.GONE) {
                getSupportActionBar()?.show()
            } else {
                getSupportActionBar()?.hide()
            }


        }
        // The -1 applies only when arguments are null; a bundle missing the key gives 0 from
        // getInt, so such a page counts as page 0.
        val position = arguments?.getInt("com.obmemex.ralvevik.POSITION") ?: -1



        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submit when newer paging data arrives.
            viewModel.pagingData.collectLatest { pagingData ->
                newsAdapter.submitData(pagingData)
            }
        }

        // Rebind players only when this fragment's page is the current one
        viewLifecycleOwner.lifecycleScope.launch {
            videoModel.currentPage.collectLatest {
                // With position 2, an emitted page 2 passes true and page 3 passes false.
                newsAdapter.resetBinding(position == it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        newsAdapter.bindHolder()
    }

    override fun onPause() {
        super.onPause()
        newsAdapter.pauseAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        newsAdapter.clearAll()
    }

    override fun googleAnalytics() {
        viewModel.googleAnalytics()
        // Playback starts only after analytics is reported.
        viewModel.startPlayer()
    }

    /**
     * Only ARTICLE_PLAYER news items get the video data through copy, which keeps their other
     * fields; other items pass through unchanged.
     */
    private fun transformVideoResponse(videoData: VideoResponse): (ListItem) -> ListItem {
        return { item ->
            if (item is ListItem.News && item.viewItem == ViewType.ARTICLE_PLAYER) {
                item.copy(data = videoData)
            } else {
                item
            }
        }
    }
}
