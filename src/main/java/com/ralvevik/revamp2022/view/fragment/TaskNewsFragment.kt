/*
 * Shows one task news item inside a container activity, opened through start with a task id. An
 * observer on the view model's live data renders each emitted item and then loads two ad slots.
 * When an item has a news id, it instead opens the article details screen. Tapping the text
 * control reapplies font sizes, the share control goes to the view model, and every link goes
 * through the deep link handler.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentTasknewsBinding
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity
import com.ralvevik.revamp2022.viewmodel.TaskNewsViewModel
import com.ralvevik.utils.DeepLinkHandler
import com.ralvevik.utils.addLinks
import com.ralvevik.utils.setTitle
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.model.TaskNews
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class TaskNewsFragment : Hilt_TaskNewsFragment(R.layout.fragment_tasknews) {

    companion object {
        @JvmStatic
        fun start(context: Context?, taskId: String?) {
            val bundle = Bundle()
            // The id is stored under the key taskId and handed with this fragment's class to the
            // container activity.
            bundle.putString("taskId", taskId)
            FragmentContainerActivity.start(context, TaskNewsFragment::class.java, bundle)
        }
    }

    private val viewModel: TaskNewsViewModel by viewModels()

    private lateinit var binding: FragmentTasknewsBinding

    override fun onResume() {
        super.onResume()
        viewModel.googleAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTasknewsBinding.bind(view)

        binding.newsText.setOnClickListener {
            // switch font size
            Settings.getInstance().setFontSize()
            // Sizes are read from Settings for each dimen resource and set in raw pixels, so the
            // title and content follow the updated setting at once.
            binding.newsTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Settings.getInstance().getFontSize(R.dimen.news_details_title_size).toFloat()
            )
            binding.newsContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Settings.getInstance().getFontSize(R.dimen.news_details_content_size).toFloat()
            )
        }

        binding.newsShare.setOnClickListener {
            viewModel.shareText(requireContext())
        }

        viewModel.liveData.observe(viewLifecycleOwner) {
            Timber.d("onViewCreated : %s", it?.title)

            // Task news linked to an article opens the article page instead
            if (it?.news_id != null) {
                NewsDetailsActivity.start(context, bundleOf("newsId" to it.news_id))
                // finish returns Unit, so this check is true whenever an activity is attached;
                // only then does the observer stop, otherwise the item is still rendered here.
                if (activity?.finish() != null) {
                    return@observe
                }
            }

            setTitle(R.string.cate_tasknews)
            binding.item = it
            binding.moreLink.setOnClickListener { view ->
                Timber.d("onViewCreated : %s", it?.news_id)
                // A missing url falls back to the string "-" before reaching the deep link
                // handler.
                clickLink(it?.url ?: "-")
            }
            binding.newsContent.text = it?.content ?: ""

            // Each link found in the content calls clickLink with the tapped link text.
            binding.newsContent.addLinks(true) {
                clickLink(it)
            }
            // Runs on every emission, so each new item reloads both ad slots.
            loadBanner()
        }
        // The observer is attached first, so the data this load publishes gets rendered.
        viewModel.loadData()
    }

    private fun clickLink(url: String) {
        DeepLinkHandler.with(requireContext())
            .setUrl(url)
            .build()
    }

    private fun loadBanner() {
        binding.adControlCell.loadAd(AdItem.TASKNEWS_ART_CELL, viewLifecycleOwner)
        binding.adControlBottom.loadAd(AdItem.TASKNEWS_ART_BOTTOM, viewLifecycleOwner)
    }
}
