/*
 * Shows a paged news list: the view model's paging data flows into an adapter built over that same
 * view model, and every resume calls the view model's analytics method.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel
import com.ralvevik.utils.NarwhalAdapter
import com.ralvevik.utils.setupPaging

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class EditorNewsFragment : Hilt_EditorNewsFragment(R.layout.fragment_news2025) {

    val viewModel: EditorNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = NarwhalAdapter(viewModel)

        adapter.setupPaging(viewLifecycleOwner, view)

        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed;
        // collectLatest cancels a still-running submit when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingData.collectLatest {
                adapter.submitData(it)
            }
        }

        Timber.d("onViewCreated: %s", 1)

    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, not only the first, so returning to the screen calls it again.
        viewModel.googleAnalytics()
    }

    override fun onPause() {
        super.onPause()
    }
}
