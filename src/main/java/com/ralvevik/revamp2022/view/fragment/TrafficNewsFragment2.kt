/*
 * Shows traffic news as a paged list in a fragment whose view model Hilt supplies; once the view
 * exists, paging data from the view model streams into the inherited adapter, and each value from
 * its live data loads the bottom banner.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.ralvevik.revamp2022.model.TrafficNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel
import com.obmemex.ralvevik.banner.AdItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TrafficNewsFragment2 : Hilt_TrafficNewsFragment2() {
    override val viewModel: TrafficNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.updateFontSize(newsAdapter, lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when a newer PagingData arrives,
            // and collecting in the view lifecycle scope ends collection when the view is
            // destroyed.
            viewModel.pagingData.collectLatest { pagingData: PagingData<ListItem> ->
                newsAdapter.submitData(pagingData)
            }
        }

        // Using the view lifecycle owner ties banner loads to the view's lifetime rather than the
        // fragment's.
        viewModel.liveData.observe(viewLifecycleOwner) {
            loadBottomBanner(AdItem.TRAFFIC_BOTTOM, it)
        }
    }

    override fun googleAnalytics() {
        viewModel.googleAnalytics()
    }

    companion object {
        fun newInstance(news: TrafficNews): TrafficNewsFragment2 {
            val fragment = TrafficNewsFragment2()
            // Storing the news in arguments lets the system restore it when the fragment is
            // recreated, so readers must use this same key.
            fragment.arguments = bundleOf(
                "com.obmemex.ralvevik.NEWS" to news
            )
            return fragment
        }
    }
}
