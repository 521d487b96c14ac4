/*
 * Binds the view model to the inherited news adapter: paging data is submitted as it arrives, and
 * a refresh signal reloads the list. The view model's receiver is held only between resume and
 * pause.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.viewmodel.LocalNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LocalNewsFragment : Hilt_LocalNewsFragment() {

    override val viewModel by viewModels<LocalNewsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.refreshData.observe(viewLifecycleOwner) {
            newsAdapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when newer paging data arrives, and
            // the view lifecycle scope stops collecting once the view is destroyed.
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
        viewModel.unregisterReceiver()
    }
}
