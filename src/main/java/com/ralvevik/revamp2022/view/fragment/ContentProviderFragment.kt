/*
 * Screen for one content provider's news. The start helper puts the item's cp and category name
 * into the arguments for FragmentContainerActivity. Once the view exists, it hides the container
 * toolbar. It observes the provider to set the collapsing banner, the title and a menu that opens
 * the provider's facebookUrl or officialUrl in a web view. It also streams paged news into the
 * adapter while the view lives.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.revamp2022.view.ui.WebViewActivity
import com.ralvevik.revamp2022.viewmodel.ContentProviderViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ContentProviderFragment : Hilt_ContentProviderFragment() {
    companion object {
        fun start(context: Context?, news: KNews) {
            val bundle = bundleOf(
                "com.obmemex.ralvevik.EXTRA_PROVIDER_ID" to news.cp,
                "com.obmemex.ralvevik.CATEGORY" to news.category.name,
            )
            FragmentContainerActivity.start(context, ContentProviderFragment::class.java, bundle)
        }
    }

    override val viewModel: ContentProviderViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        if (activity is FragmentContainerActivity)
            activity.configureToolbar { toolbar, _ -> toolbar.isGone = true }

        // Each provider emission runs the banner, title and menu setup again with the new values.
        viewModel.provider.observe(viewLifecycleOwner) { provider ->
            Timber.d("onViewCreated : %s", provider.banner)
            setCollapsingImage(provider.banner, 0.35f)
            setupActionBar(provider.title)
            addMenuProvider(R.menu.cp_menu) {
                when (it) {
                    R.id.action_like -> WebViewActivity.start(context, provider.facebookUrl)
                    R.id.action_homepage -> WebViewActivity.start(context, provider.officialUrl)
                }
            }
        }
        // collectLatest cancels an unfinished submitData when newer PagingData arrives, and the
        // scope ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingData.collectLatest { pagingData ->
                newsAdapter.submitData(pagingData)
            }
        }
    }

    /**
     * Runs on every return to the foreground, not only on the first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.googleAnalytics()
    }
}
