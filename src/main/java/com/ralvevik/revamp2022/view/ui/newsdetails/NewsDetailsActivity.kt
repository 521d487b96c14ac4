/*
 * Shows a swipeable series of news articles in a ViewPager2 under a toolbar, with one
 * NewsDetailsFragment per id. The companion start methods put the opening id, the category and the
 * full id list into the launching intent. onCreate reads them back, drops null ids, opens the
 * pager at the opening id and then watches page changes to send swipe events. The background color
 * from NewsDetailsViewModel drives the action bar color and title. onDestroy detaches the pager
 * adapter and callback before the binding is released.
 */
package com.ralvevik.revamp2022.view.ui.newsdetails

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralvolin.newsapp.databinding.ActivityNewsDetailsBinding
import com.ralvevik.revamp2022.viewmodel.NewsDetailsViewModel
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Pages through news ids with a [ViewPager2] of [NewsDetailsFragment]s.
 *
 * - Use [start] to launch this [NewsDetailsActivity].
 */
@AndroidEntryPoint
class NewsDetailsActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, newsId: String?, newsType: String?, refer: Reference?) {
            // Without an id nothing is launched.
            newsId ?: return

            // When fromId gives null, the category falls back to NEWS_LOCAL.
            val category = Category.fromId(newsType) ?: Category.NEWS_LOCAL
            Timber.e("-211, start: %s", category)

            // The single id becomes a one-item list, so the pager holds only that article.
            start(context, newsId, listOf(newsId), category, refer)
        }

        @JvmStatic
        fun start(
            context: Context?,
            newsId: String,
            newsIds: List<String?>,
            category: Category,
            refer: Reference? = Reference.DEFAULT
        ) {
            Timber.d("-138, start: category=%s", category)
            Timber.d("-138, start: newsId=%s", newsId)

            val intent = Intent(context, NewsDetailsActivity::class.java).apply {
                this.putExtra("com.obmemex.ralvevik.NEWS_ID", newsId)
                this.putExtra("com.obmemex.ralvevik.REFER", Reference.DEFAULT)
                this.putExtra("com.obmemex.ralvevik.CATEGORY", category)
                // The array may still contain null ids; initView filters them out after reading it
                // back with getStringArray.
                this.putExtras(bundleOf("com.obmemex.ralvevik.NEWS_IDS" to newsIds.toTypedArray()))
            }
            context?.startActivity(intent)
        }
    }

    private var _binding: ActivityNewsDetailsBinding? = null
    /**
     * This getter throws once _binding is null, so binding may only be read from onCreate until
     * _binding is cleared in onDestroy.
     */
    private val binding: ActivityNewsDetailsBinding get() = _binding!!

    private val viewModel: NewsDetailsViewModel by lazy { ViewModelProvider(this)[NewsDetailsViewModel::class.java] }

    /**
     * Read once on first access; a missing extra, or one that is not a Category, gives NEWS_LOCAL.
     */
    private val category by lazy {
        intent?.extras?.getSerializable("com.obmemex.ralvevik.CATEGORY") as? Category ?: Category.NEWS_LOCAL
    }

    /**
     * Read once; a missing extra falls back to a fixed id.
     */
    private val newsId by lazy {
        intent?.extras?.getString("com.obmemex.ralvevik.NEWS_ID") ?: "197494"
    }

    /**
     * Holds the last shown page and starts at the position of newsId. onPageSelected compares it
     * with the new page to tell the swipe direction.
     */
    private var currentPosition = 0

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Example: going from page 3 to page 2 sends news_details_right, and going from 2 to 3
            // sends news_details_left. Selecting the same page sends nothing.
            if (currentPosition > position) {
                Timber.d("-42, onPageSelected: %s = %s", position, "right")
                TrackerHelper.sendEvent("ui_action", "swipe", "news_details_right")
            } else if (currentPosition < position) {
                Timber.d("-44, onPageSelected: %s", "left")
                TrackerHelper.sendEvent("ui_action", "swipe", "news_details_left")
            }
            currentPosition = position
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("-55, onOptionsItemSelected: %s", item.itemId)
        // The up arrow enabled in initView behaves like the back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Handle back press including Video.
     */

    override fun onBackPressed() {
        Timber.d("-65, onBackPressed: %s", 1123)
        // While a video player instance exists, back only dismisses it and the activity stays
        // open.
        if (VodPlayerFragment.instance != null) {
            VodPlayerFragment.instance?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityNewsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Runs after initView, so supportActionBar is already the toolbar when colors arrive.
        setupObserve()
        Timber.d("-41, onCreate: %s", 1234)
    }

    override fun onDestroy() {
        // Detaches the adapter and the callback while binding can still be read; after _binding is
        // cleared the getter would throw.
        binding.viewPager2.adapter = null
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        _binding = null
        super.onDestroy()
    }

    private fun initView() {

        /**
         * remove elevation of AppBarLayout
         */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) binding.appbarLayout.outlineProvider = null

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        /**
         * load news Id array into ViewPager2 from intent.
         */

        intent.extras?.getStringArray("com.obmemex.ralvevik.NEWS_IDS")?.let { newsIds ->

            val filteredIds = newsIds.filterIsInstance<String>()
            // Positions are counted in the filtered list, so they match MyAdapter's pages.
            currentPosition = filteredIds.indexOf(newsId)
            binding.viewPager2.adapter = MyAdapter(this, filteredIds, category)
            // Passing false jumps straight to the page without a scroll animation.
            binding.viewPager2.setCurrentItem(currentPosition, false)
            // The callback is registered after the jump, and currentPosition already equals that
            // page, so opening the activity sends no swipe event.
            binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
        }

        Timber.d("-105, initView: %s", category)
    }

    private fun setupObserve() {
        // The observed color fills the action bar background. A color of 0 blanks the title, and
        // any other color shows the category title.
        viewModel.backgroundColorData.observe(this) { color ->
            supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
            supportActionBar?.title = if (color == 0) "" else category.title
        }
    }

    /** Pages one [NewsDetailsFragment] per news id. */
    private class MyAdapter(
        activity: FragmentActivity,
        val items: List<String>,
        val category: Category
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): NewsDetailsFragment {
            // Every page receives the activity's category together with the id at its position.
            return NewsDetailsFragment.newInstance(items[position], category)
        }
    }
}
