/*
 * Feeds paged news from the view model into newsAdapter while the view exists, and reloads the
 * list whenever refreshData emits; registerReceiver in onResume and unregisterReceiver in onPause
 * keep those calls paired.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.viewmodel.InterNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class InterNewsFragment : Hilt_InterNewsFragment() {

    override val viewModel by viewModels<InterNewsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.refreshData.observe(viewLifecycleOwner){
            newsAdapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer paging data arrives, and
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
