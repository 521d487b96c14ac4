/*
 * Streams the view model's paging data into the inherited newsAdapter while the view exists,
 * reloads it on each refresh signal, and keeps a receiver registered only between resume and
 * pause.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.viewmodel.LifeTechNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LifeTechNewsFragment: Hilt_LifeTechNewsFragment() {
    override val viewModel: LifeTechNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.refreshData.observe(viewLifecycleOwner) {
            newsAdapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-suspended submitData when newer paging data arrives,
            // so only the latest data is shown.
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }
        Timber.d("onViewCreated: %s", 1)

    }

    override fun onResume() {
        super.onResume()
        // Paired with unregisterReceiver in onPause, so registration never outlives the resumed
        // state.
        viewModel.registerReceiver()
        viewModel.googleAnalytics()    }

    override fun onPause() {
        super.onPause()
        viewModel.unregisterReceiver()
    }
}
