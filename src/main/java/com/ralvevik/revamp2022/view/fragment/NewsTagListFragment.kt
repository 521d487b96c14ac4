/*
 * Shows a paged news list for a tag: once the view exists it streams the view model's paging data
 * into the adapter, and each resume triggers the view model's analytics call.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.viewmodel.TagNewsViewModel
import com.ralvevik.utils.setTitle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NewsTagListFragment : Hilt_NewsTagListFragment() {
    override val viewModel: TagNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.back)
        // Scoped to the view's lifecycle, so collection stops when the view is destroyed even if
        // the fragment itself survives.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer paging data arrives.
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }
        Timber.d("onViewCreated: %s", 1)
    }

    override fun onResume() {
        super.onResume()
        viewModel.googleAnalytics()
    }
}
