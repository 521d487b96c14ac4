/*
 * Shows paged search results in a swipe-refresh RecyclerView and mixes ad rows into them.
 * onViewCreated binds the layout, creates the adapter and passes it the refresh, progress and
 * error views, attaches it to the list and then starts loadData. loadData collects the view
 * model's paging stream and submits each page set with ad separators added. onResume reports
 * analytics.
 */
package com.ralvevik.revamp2022.view.ui.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.insertSeparators
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SwipeRefreshLayoutBinding
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.model.getPosition
import com.ralvevik.revamp2022.view.ui.newslist.NewsAdapter
import com.ralvevik.revamp2022.viewmodel.SearchNewsViewModel
import com.obmemex.ralvevik.banner.AdItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchResultFragment : Fragment(R.layout.swipe_refresh_layout) {

    /**
     * Set only in onViewCreated, so reading binding before that throws.
     */
    lateinit var _binding: SwipeRefreshLayoutBinding
    private val binding get() = _binding
    
    private val viewModel: SearchNewsViewModel by viewModels()

    lateinit var newsAdapter: NewsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        _binding = SwipeRefreshLayoutBinding.bind(view)

        newsAdapter = NewsAdapter(lifecycle).apply {
            setSwipeRefreshLayout(binding.swipeRefreshLayout)
            setProgressBar(binding.progressBar)
            setErrorButton(binding.errorButton)
        }
        
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsAdapter
        }

        // Must run after newsAdapter is assigned, because the collector calls submitData on it.
        loadData()

        Timber.d("-53 , onViewCreated : %s",1)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returning from the background, not just on first
        // display.
        viewModel.googleAnalytics()
    }

    private fun loadData() {
        // The view lifecycle scope cancels collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a suspended submitData once a newer PagingData arrives.
            viewModel.getLiveData().collectLatest {
                // Insert ad slots after the items at fixed list positions
                newsAdapter.submitData(it
                    .insertSeparators { before, _ ->
                        when (before.getPosition()) {
                            // The lambda runs for each adjacent pair, and null means no separator;
                            // across positions 0 to 20 this adds exactly four ad rows.
                            3 -> { UiModel.FirstAdModel(AdItem.CUSTOM_NEWS_FIRST) }
                            6 -> { UiModel.SecondAdModel(AdItem.CUSTOM_NEWS_SECOND) }
                            10 -> { UiModel.ThirdAdModel(AdItem.CUSTOM_NEWS_THIRD) }
                            15 -> { UiModel.FourthAdModel(AdItem.CUSTOM_NEWS_FOURTH) }
                            else ->{ null }
                        }
                    })
            }
        }
    }
}
