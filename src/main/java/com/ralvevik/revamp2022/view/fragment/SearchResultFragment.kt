/*
 * Shows search results as a paged list with an ad banner at the bottom, and reports analytics
 * whenever the screen resumes. On view creation, a NarwhalAdapter built from the view model is
 * tied to the view's lifecycle and fed the view model's paging data.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentNews2025Binding
import com.ralvevik.revamp2022.viewmodel.SearchResultViewModel
import com.ralvevik.utils.NarwhalAdapter
import com.ralvevik.utils.setupPaging
import com.ralvevik.widget.PublisherAdView
import com.obmemex.ralvevik.banner.AdItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment(R.layout.fragment_news2025) {

    val viewModel: SearchResultViewModel by viewModels<SearchResultViewModel>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports again.
        viewModel.googleAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentNews2025Binding.bind(view)
        NarwhalAdapter(viewModel).also { listAdapter ->
            listAdapter.setupPaging(viewLifecycleOwner, view)
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels an unfinished submitData when newer paging data arrives,
                // and the view-lifecycle scope stops collection once the view is destroyed.
                viewModel.pagingData.collectLatest {
                    listAdapter.submitData(it)
                }
            }
        }
        binding.publisherAdView.bindData(AdItem.SEARCH_BOTTOM)
        Timber.d("-35, onViewCreated: %s", 1)
    }
}
