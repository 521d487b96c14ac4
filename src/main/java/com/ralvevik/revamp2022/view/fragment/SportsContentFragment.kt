/*
 * Shows a paged sports news list and a bottom banner. Paging data from the view model goes into
 * the inherited adapter, and the banner reloads whenever the view model's live data emits; both
 * are wired up after the base onViewCreated runs.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel
import com.obmemex.ralvevik.banner.AdItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SportsContentFragment: Hilt_SportsContentFragment() {


    override val viewModel : SportsContentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the fragment's lifecycle scope, which outlives the view, unlike the collection
        // below.
        viewModel.updateFontSize(newsAdapter,lifecycleScope)

        viewModel.liveData.observe(viewLifecycleOwner) {
            loadBottomBanner(AdItem.SPORTS_ART_BOTTOM, it )
        }



        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer paging data arrives.
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }
    }

    override fun googleAnalytics() {
        viewModel.googleAnalytics()
    }

    companion object{
        fun newInstance(bundle: Bundle): SportsContentFragment{
            val fragment = SportsContentFragment()
            // Arguments set here are restored by the framework when the fragment is recreated.
            fragment.arguments = bundle
            return fragment
        }
    }
}
