/*
 * Shows one urgent news task in a detail screen that FactoryActivity hosts through start(), using
 * the task id from the fragment arguments. onViewCreated binds the views, then gets
 * TaskNewsViewModel, observes its liveData and calls loadData(taskId). Each emission rebinds the
 * item, the content text and the link handlers. Tapping the text re-reads font sizes from
 * Settings, the share button sends the title with a URL built from taskId, and links open through
 * ActivityHelper. onResume reports a screen view to both trackers with the same taskId.
 */
package com.obmemex.ralvevik.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentTasknewsBinding
import com.ralvevik.utils.ActivityHelper
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.addLinks
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.base.BaseFragment
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.view.activities.FactoryActivity
import com.obmemex.ralvevik.viewmodel.TaskNewsViewModel
import timber.log.Timber

class TaskNewsFragment : BaseFragment(R.layout.fragment_tasknews) {

    private lateinit var binding: FragmentTasknewsBinding

    /**
     * Kept when the fragment has no arguments at all; if there are arguments but no EXTRA_TASK_ID
     * entry, onCreate sets it to "0" instead.
     */
    private var taskId = "29347"

    // -----------------------------------------------------
    // android
    // -----------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read in onCreate so taskId is set before onResume and onViewCreated use it for tracking,
        // sharing and loading.
        arguments?.let {
            taskId = it.getString(EXTRA_TASK_ID, "0")
        }
    }

    override fun onResume() {
        super.onResume()

        TrackerHelper.sendView("PushNotificationUrgentNews")
        // app screen trackers
        GoogleTracker.send("push_centre", null, taskId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTasknewsBinding.bind(view)

        setSupportActionBar(binding.toolbar) {
            it?.setTitle(R.string.cate_tasknews)
            it?.setDisplayHomeAsUpEnabled(true)
        }

        binding.newsText.setOnClickListener {
            // After setFontSize(), both sizes are read again from Settings by dimension resource
            // and applied as pixel values through COMPLEX_UNIT_PX.
            Settings.getInstance().setFontSize()
            binding.newsTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Settings.getInstance().getFontSize(R.dimen.news_details_title_size)
            )
            binding.newsContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Settings.getInstance().getFontSize(R.dimen.news_details_content_size)
            )
        }

        binding.newsShare.setOnClickListener {
            TrackerHelper.sendEvent(
                "ui_action",
                "Sharing",
                "SharingDetailPage"
            )
            val title = binding.newsTitle.text as String
            // The link carries taskId, so it points at the same task that loadData was given.
            val newsUrl =
                "https://portal.example/urgentnews.jsp?taskId=${taskId}&refer=Share"
            context?.shareText(title, newsUrl)
            // app screen trackers
            GoogleTracker.share("push_centre", null, taskId)
            Timber.d("-113, shareText:%s=%s", title, newsUrl)
        }


        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and a
        // recreated view registers a fresh one.
        val liveData = ViewModelProvider(this).get(TaskNewsViewModel::class.java).also { vm ->
            vm.liveData.observe(viewLifecycleOwner) { taskNews ->
                Timber.d("-85 , onViewCreated : %s", taskNews?.title)

                binding.item = taskNews

                // The listener is replaced on each emission, so it opens the latest item's url; a
                // null item or null url passes "-" to clickLink.
                binding.moreLink.setOnClickListener {
                    clickLink(taskNews?.url ?: "-")  // cur news
                }

                // update ui
                binding.newsContent.text = taskNews?.content ?: ""
                // Link detection runs after the content text is set because it works on the text
                // already in the view; tapped links go through clickLink just like the more link.
                binding.newsContent.addLinks(true) {
                    clickLink(it)
                }
            }
        }

        // load data
        liveData.loadData(taskId)

        // load banner
        loadBanner()
    }

    // -----------------------------------------------------
    // ui event
    // -----------------------------------------------------

    fun clickLink(url: String) {
        Timber.e("-112, clickLink: %s", url)
        // requireContext() throws if the fragment is not attached when a link is tapped.
        ActivityHelper.start(requireContext(), url, Reference.DEFAULT)
    }

    // -----------------------------------------------------
    // banner ads
    // -----------------------------------------------------

    private fun loadBanner() {
        binding.adControlCell.loadAd(AdItem.TASKNEWS_ART_CELL, lifecycle)
        binding.adControlBottom.loadAd(AdItem.TASKNEWS_ART_BOTTOM, lifecycle)
    }

    // -----------------------------------------------------
    // companion
    // -----------------------------------------------------

    companion object {
        private const val EXTRA_TASK_ID = "task_id"


        @JvmStatic
        fun start(context:Context, taskId: String) {
            // The id travels in the arguments bundle under EXTRA_TASK_ID, which onCreate reads
            // back.
            FactoryActivity.start(context, TaskNewsFragment::class.java, Bundle().apply {
                putString(EXTRA_TASK_ID, taskId)
            })
        }
    }
}
