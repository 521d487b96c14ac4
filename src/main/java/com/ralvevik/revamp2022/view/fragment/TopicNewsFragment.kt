/*
 * Shows paged news for one category. newInstance stores the category's name in the fragment
 * arguments. Once the view exists, the view model's paging data streams into newsAdapter.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.viewmodel.TopicNewsViewModel
import com.obmemex.ralvevik.model.Category
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class TopicNewsFragment : Hilt_TopicNewsFragment() {

    companion object {
        /**
         * The category is passed as its name string under this key, so it stays in the arguments
         * when the fragment is recreated.
         */
        fun newInstance(category: Category) = TopicNewsFragment().apply {
            arguments = bundleOf(
                "com.obmemex.ralvevik.CATEGORY" to category.name
            )
        }
    }

    override val viewModel: TopicNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a submitData call still in progress when newer paging data
            // arrives.
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }

        Timber.d("onViewCreated: %s", 1)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first.
        viewModel.googleAnalytics()
    }
}
