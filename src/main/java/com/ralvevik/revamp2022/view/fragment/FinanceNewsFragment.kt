/*
 * Shows paged news from FinanceNewsViewModel by collecting its paging stream into newsAdapter and
 * asking the adapter to reload whenever refreshData emits. The view model's receiver is registered
 * on resume and unregistered on pause, so it is active only while the fragment is resumed.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.viewmodel.FinanceNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FinanceNewsFragment : Hilt_FinanceNewsFragment() {
    override val viewModel: FinanceNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner rather than the fragment keeps a recreated view
        // from stacking extra observers.
        viewModel.refreshData.observe(viewLifecycleOwner) {
            newsAdapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the pending submitData when a newer PagingData arrives,
            // because submitData suspends for as long as its generation is active.
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }

        Timber.d("onViewCreated: %s", 1)
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerReceiver()
        // This runs on every resume, not just the first.
        viewModel.googleAnalytics()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterReceiver()
    }
}
