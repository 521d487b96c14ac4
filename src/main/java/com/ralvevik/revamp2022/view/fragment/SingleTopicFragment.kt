/*
 * Displays one news topic. The companion launcher puts the topic id, category name and referral
 * into a bundle and opens this fragment in FragmentContainerActivity. After the view is created,
 * it hides the host toolbar and binds the topic's poster and name to the collapsing header. It
 * also wires a share action, streams paged news into the adapter and loads a bottom banner.
 * Analytics runs on each resume.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.revamp2022.viewmodel.SingleTopicViewModel
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@AndroidEntryPoint
class SingleTopicFragment : Hilt_SingleTopicFragment() {

    companion object {
        fun start(context: Context, topicId: String?, category: Category?, refer: Reference?) {
            // A null reference becomes "DEFAULT", so "refer" is never null, while the topic id and
            // category may be.
            val referStr = refer?.name ?: "DEFAULT"
            val bundle = bundleOf("com.obmemex.ralvevik.CATEGORY" to category?.name, "topicId" to topicId, "refer" to referStr)
            FragmentContainerActivity.start(context, SingleTopicFragment::class.java, bundle)
        }
    }

    override val viewModel: SingleTopicViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? FragmentContainerActivity).apply {
            // The safe cast skips toolbar setup when the host is another activity.
            this?.configureToolbar { toolbar, bar ->
                toolbar.isVisible = false
            }
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            val visibleRatio = .5f
            setCollapsingImage(it.posterUrl, visibleRatio)
            setupActionBar(it.topicName)
        }
        addMenuProvider(R.menu.share_menu) {
            if (it == R.id.action_share) {
                viewModel.shareLink(requireContext())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData once newer PagingData arrives, and the
            // view-lifecycle scope stops collecting when the view is destroyed.
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }
        Timber.d("onViewCreated : ${viewModel.adItem}")
        loadBottomBanner(viewModel.adItem)
    }

    override fun onResume() {
        super.onResume()

        viewModel.googleAnalytics()
    }
}
