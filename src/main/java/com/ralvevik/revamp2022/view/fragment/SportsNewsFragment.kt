/*
 * Shows a paged sports news list: the adapter takes paging data from the view model and reloads
 * when refreshData emits, and the view model's receiver is registered on resume and unregistered
 * on pause.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.viewmodel.SportsNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SportsNewsFragment : Hilt_SportsNewsFragment() {

    override val viewModel: SportsNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops refresh callbacks once the view is destroyed.
        viewModel.refreshData.observe(
            viewLifecycleOwner
        ) { newsAdapter.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submit when newer paging data arrives.
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }
        Timber.d("onViewCreated: %s", R.navigation.nav_graph_main)
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerReceiver()
        viewModel.googleAnalytics()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registerReceiver in onResume, so the receiver stays registered only while
        // resumed.
        viewModel.unregisterReceiver()
    }
}
