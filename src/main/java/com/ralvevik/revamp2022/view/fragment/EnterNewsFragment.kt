/*
 * Feeds the view model's paged news and refresh signal into the inherited news adapter, and keeps
 * the view model's receiver registered only while the fragment is resumed.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@AndroidEntryPoint
class EnterNewsFragment : Hilt_EnterNewsFragment() {

    override val viewModel: EnterNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refreshData.observe(viewLifecycleOwner) {
            newsAdapter.refresh()
        }
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed;
        // collectLatest cancels a pending submitData when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }

        Timber.d("onViewCreated: %s", 1)
    }

    override fun onResume() {
        super.onResume()
        viewModel.registerReceiver()
        viewModel.googleAnalytics()
    }
    override fun onPause() {
        super.onPause()
        // Undoes the registration made in onResume.
        viewModel.unregisterReceiver()
    }
}
