/*
 * Shows a horizontally swiping pager of news detail pages, backed by the shared VideoViewModel. It
 * opens at the selected id's position in the view model's list of ids. Each page selection, plus
 * one delayed call made by hand for the starting page, reports analytics on that page's fragment
 * and passes the position to the view model. The start overloads build the launching intent from a
 * single id, from an explicit id list and category, or from a bundle the caller has already
 * filled.
 */
package com.ralvevik.revamp2022.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.ralvolin.newsapp.databinding.ActivityNewsDetailsBinding
import com.ralvevik.revamp2022.view.adapter.SmartStateAdapter
import com.ralvevik.revamp2022.viewmodel.VideoViewModel
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class NewsDetailsActivity : Hilt_NewsDetailsActivity() {
    private val videoModel by viewModels<VideoViewModel>()

    private val binding by lazy { ActivityNewsDetailsBinding.inflate(layoutInflater) }

    lateinit var newsAdapter: SmartStateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupView()
        setupObserve()
        Timber.d("onCreate: %s", 1234)
    }

    private fun setupView() {
        // A null outline provider removes the app bar's elevation shadow.
        binding.appbarLayout.outlineProvider = null

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = "xx"
        }
        binding.toolbar.title = "返回"
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val selectedNewsId = videoModel.newsId
        val newsIds = videoModel.newsList
        // This is the selected id's position in the list: with ids ["a","b","c"] and newsId "b",
        // the pager opens on page 1.
        val newsIndex = newsIds.indexOf(selectedNewsId)

        newsAdapter = SmartStateAdapter(this, videoModel)
        binding.viewPager2.let { viewPager2 ->
            viewPager2.adapter = newsAdapter
            viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
            viewPager2.setCurrentItem(newsIndex, false)
            // setCurrentItem does not call onPageSelected when the target is already the current
            // page, such as index 0, so the callback is run once by hand. The half-second delay
            // leaves time for the page's fragment to exist, and the safe call skips analytics if
            // it does not.
            viewPager2.postDelayed({ onPageChangeCallback.onPageSelected(newsIndex) }, 500)
        }
    }

    override fun onDestroy() {
        // The adapter and the callback are detached before super.onDestroy, so the pager no longer
        // holds this activity's adapter or listener.
        binding.viewPager2.adapter = null
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }

    override fun activityOnBackPressed() {
        // Back dismisses a DialogFragment tagged "player" when one exists; the elvis reaches
        // finish only when there is none.
        supportFragmentManager
            .findFragmentByTag("player")
            .let { it as? DialogFragment }
            .also { it?.dismiss() }
            ?: finish()
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            newsAdapter.getFragment(position)?.googleAnalytics()
            videoModel.onPageChanged(position)
        }
    }

    private fun setupObserve() {
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context?,
            newsId: String?,
            newsType: String?,
            refer: Reference?,
        ) {
            // A null id makes the call do nothing.
            newsId ?: return
            // Falls back to NEWS_LOCAL whenever fromId yields null.
            val category = Category.fromId(newsType) ?: Category.NEWS_LOCAL
            Timber.e("start: %s", category)

            // Wraps the id in a one-item list, so the pager holds just that page.
            start(context, newsId, listOf(newsId), category, refer)
        }

        @JvmStatic
        fun start(
            context: Context?,
            newsId: String,
            newsIds: List<String>,
            category: Category,
            refer: Reference? = Reference.DEFAULT,
        ) {
            Timber.d("start: category=%s", category)
            Timber.d("start: newsId=%s", newsId)

            val intent =
                Intent(
                    context,
                    NewsDetailsActivity::class.java,
                ).apply {
                    putExtra("newsId", newsId)
                    putExtra("refer", refer?.name)
                    putExtra("com.obmemex.ralvevik.CATEGORY", category.name)
                    // Copied into an ArrayList so the list is stored as a Serializable extra.
                    putExtra("com.obmemex.ralvevik.NEWS_IDS", ArrayList(newsIds))
                }

            context?.startActivity(intent)
        }

        fun start(
            context: Context?,
            extras: Bundle,
        ) {
            val intent =
                Intent(
                    context,
                    NewsDetailsActivity::class.java,
                ).apply {
                    putExtras(extras)
                    // NEW_TASK lets a non-activity context start this activity; CLEAR_TOP closes
                    // any activities above an existing instance in the task.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context?.startActivity(intent)
        }
    }
}
