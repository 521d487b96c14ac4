/*
 * Shows paged English news by feeding the view model's paging stream into the inherited news
 * adapter once the view exists, and calls the view model's analytics method on every resume;
 * injection runs earlier, in the generated base class's onAttach.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.viewmodel.EnglishNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EnglishNewsFragment : Hilt_EnglishNewsFragment() {
    /**
     * Created lazily on first access and scoped to this fragment, using the Hilt factory from the
     * generated base.
     */
    override val viewModel: EnglishNewsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope stops collection when the view is destroyed; collectLatest
        // lets newer paging data replace a still-running submitData.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }
        Timber.d("onViewCreated: %s", 1)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to this fragment repeats the call.
        viewModel.googleAnalytics()
    }
}
