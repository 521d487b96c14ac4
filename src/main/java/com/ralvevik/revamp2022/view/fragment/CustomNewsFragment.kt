/*
 * Shows a paged news list for one tag, built through a factory that stores category, title and tag
 * in the fragment arguments. Once the view exists, it streams the view model's paging data into
 * the inherited adapter, and it sends an analytics call on every resume.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.viewmodel.CustomNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class CustomNewsFragment : Hilt_CustomNewsFragment() {
    override val viewModel: CustomNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope stops collection when the view is destroyed, even if the
        // fragment instance itself lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submit when newer paging data arrives.
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }
    }

    companion object {
        fun newInstance(tagId: String, title: String): CustomNewsFragment {
            val args = Bundle().apply {
                // The category is always this fixed value; only the title and tag come from the
                // caller.
                putString("com.obmemex.ralvevik.CATEGORY", "TAB_CUSTOMNEWS")
                putString("com.obmemex.ralvevik.TITLE", title)
                putString("com.obmemex.ralvevik.TAG", tagId)
            }

            return CustomNewsFragment().apply {
                arguments = args
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on each resume, returning to the screen logs again.
        viewModel.googleAnalytics()
    }
}
