/*
 * Shows a topic screen with a collapsing toolbar holding the topic's name and poster, a paged news
 * list and a bottom ad banner. onCreate sets up the binding, toolbar and a NewsAdapter tied to the
 * progress bar and error button, and only then calls loadData and loadBottomBanner, which both
 * need those views. loadData fills the header from topicInfo, asks the view model to load, and
 * pipes its paging stream into the adapter. The companion start method builds the launching Intent
 * with topic id, referrer and category extras.
 */
package com.ralvevik.revamp2022.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.insertSeparators
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.position
import com.ralvevik.revamp2022.view.ui.newslist.NewsAdapter
import com.ralvevik.revamp2022.viewmodel.TopicListViewModel
import com.ralvevik.utils.load
import com.ralvolin.newsapp.databinding.ActivitiesTopicsBinding
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.PublisherAd
import com.obmemex.ralvevik.getDp
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.services.ApiService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt injects apiService during super.onCreate, so it can't be used before that call.
 */
@AndroidEntryPoint
class TopicsActivity : Hilt_TopicsActivity() {

    @Inject
    lateinit var apiService: ApiService

    /**
     * The viewModels() delegate keeps this view model across configuration changes, while binding
     * and newsAdapter are rebuilt in each onCreate.
     */
    private val viewModel: TopicListViewModel by viewModels()
    private lateinit var binding: ActivitiesTopicsBinding
    /**
     * Set in onCreate before loadData runs, because the paging collector submits pages to this
     * adapter.
     */
    lateinit var newsAdapter: NewsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitiesTopicsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // With an empty action bar title, the collapsing layout's title, set from topicInfo,
            // is the only one shown.
            title = ""
        }
        binding.toolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.toolbarLayout.setExpandedTitleMarginStart(getDp(15))
        binding.toolbarLayout.setExpandedTitleMarginBottom(getDp(15))

        newsAdapter = NewsAdapter(lifecycle).apply {
            setProgressBar(binding.progressBar)
            setErrorButton(binding.errorButton)
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@TopicsActivity)
            adapter = newsAdapter
        }

        // Data and the banner are requested on every creation, as a recreated activity has new
        // views and a new adapter.
        loadData()
        loadBottomBanner()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.share_menu, menu)
        // Any menu items from super are kept along with the share item.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow finishes this activity and returns to whatever is below it in the back
            // stack.
            android.R.id.home -> finish()
            R.id.action_share -> viewModel.shareLink(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Called in onResume, so the analytics call repeats every time the screen comes back to
        // the foreground.
        viewModel.googleAnalytics()
    }

    /**
     * ====================================================================
     * Data
     * ====================================================================
     */

    private fun loadData() {
        // The observer is tied to this activity's lifecycle and only receives updates while the
        // activity is active.
        viewModel.topicInfo.observe(this) {
            binding.toolbarLayout.title = it.topicName
            binding.draweeView.load(it.posterUrl, Category.NEWS_LOCAL)
        }
        viewModel.loadData()

        lifecycleScope.launch {
            // collectLatest cancels the pending submitData for an older PagingData as soon as a
            // newer one arrives.
            viewModel.liveData.collectLatest {
                // The generator never yields a separator; it always returns null.
                newsAdapter.submitData(it.insertSeparators { before, _ ->
                    before.position
                    null
                })
            }
        }
    }

    /**
     * ====================================================================
     * Banner
     * ====================================================================
     */

    private fun loadBottomBanner() {
        // Passing the lifecycle ties the banner to this activity's lifecycle.
        PublisherAd(binding.adBanner, lifecycle).setAdItem(AdItem.COLUMNIST_BOTTOM).loadAd()
    }

    /**
     * ====================================================================
     * Static
     * ====================================================================
     */

    companion object {

        /**
         * Any of the arguments may be null, and a null argument is still stored under its key as a
         * null extra.
         */
        fun start(context: Context, topicId: String?, category: Category?, refer: Reference?) {
            context.startActivity(Intent(context, TopicsActivity::class.java).apply {
                putExtra("com.obmemex.ralvevik.TOPIC_ID", topicId)
                putExtra("com.obmemex.ralvevik.REFER", refer)
                putExtra("com.obmemex.ralvevik.CATEGORY", category)
                // With CLEAR_TOP, an existing TopicsActivity in the task has the activities above
                // it cleared rather than gaining a second copy on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        }
    }
}
