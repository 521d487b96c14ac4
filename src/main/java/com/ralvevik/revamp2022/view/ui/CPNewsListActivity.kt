/*
 * Shows one provider's news as a scrolling list below a collapsing toolbar that carries the
 * provider's title and banner image. The view model supplies both the provider and a flow of list
 * data. onCreate builds the views and the adapter first, then launches collection of that flow,
 * which hands each emission to the adapter. Menu items open the provider's homepage or social page
 * in a web view, and every resume triggers the view model's analytics call.
 */
package com.ralvevik.revamp2022.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityCpNewslistBinding
import com.ralvevik.revamp2022.model.Provider
import com.ralvevik.revamp2022.view.ui.newslist.NewsAdapter
import com.ralvevik.revamp2022.viewmodel.CPNewsListViewModel
import com.obmemex.ralvevik.getDp
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.model.Category
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CPNewsListActivity : Hilt_CPNewsListActivity() {

    private val viewModel by viewModels<CPNewsListViewModel>()
    /**
     * A getter rather than a stored copy, so each access reads the view model's current provider.
     */
    private val provider get() = viewModel.provider
    /**
     * Assigned in onCreate before any other use; reading it earlier throws.
     */
    private lateinit var binding: ActivityCpNewslistBinding
    private lateinit var newsAdapter: NewsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCpNewslistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = provider.title
        }

        binding.toolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setExpandedTitleMarginStart(15.getDp())
            setExpandedTitleMarginBottom(15.getDp())
        }

        // The adapter gets the activity lifecycle and is handed the progress bar and error button
        // views.
        newsAdapter = NewsAdapter(lifecycle).apply {
            setProgressBar(binding.progressBar)
            setErrorButton(binding.errorButton)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CPNewsListActivity)
            adapter = newsAdapter
        }

        // Every creation loads the banner and starts collecting, as a recreated activity has new
        // views and a new adapter.
        ImageLoader.with(this).load(provider.banner).also { builder ->
            builder.into(binding.draweeView)
        }
        // Runs in lifecycleScope, so collection is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.googleAnalytics()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.cp_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("-141, onOptionsItemSelected: %s", item.itemId)
        // Unmatched ids do nothing here, and the super result is returned for every item.
        when (item.itemId) {
            android.R.id.home -> super.onBackPressed()
            R.id.action_homepage -> WebViewActivity.start(this, provider.officialUrl)
            R.id.action_like -> WebViewActivity.start(this, provider.facebookUrl)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Provider and category may be null and are put into the extras unchanged.
         */
        fun start(context: Context, provider: Provider?, category: Category?) {
            Intent(context, CPNewsListActivity::class.java).apply {
                putExtra("com.obmemex.ralvevik.CONTENT_PROVIDER", provider)
                putExtra("com.obmemex.ralvevik.CATEGORY", category)
                // Activities above an existing instance of this screen in the task are finished
                // rather than stacked again.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also { intent -> context.startActivity(intent) }
        }
    }

    private suspend fun loadData() {
        val n = 123
        Timber.d("-76, loadData: %s", n)
        // collectLatest cancels a pending submitData when newer data arrives, and this call
        // suspends for as long as the flow stays active.
        viewModel.liveData.collectLatest { data ->
            newsAdapter.submitData(data)
        }
    }

}
