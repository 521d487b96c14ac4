/*
 * Shows a paged list of breaking news under a toolbar with a back arrow. The view model supplies a
 * flow of PagingData, which onCreate collects into a NarwhalAdapter for the life of the activity.
 * onResume reports a screen view each time the screen comes back to the foreground, and onDestroy
 * detaches the adapter from the list.
 */
package com.obmemex.ralvevik.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityBreakingNewsBinding
import com.ralvevik.utils.NarwhalAdapter
import com.ralvevik.utils.setupPaging
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.viewmodel.BreakingNewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BreakingNewsActivity : Hilt_BreakingNewsActivity() {

    /**
     * Lazy, so inflation waits for the first access in onCreate, when layoutInflater is usable.
     */
    private val binding : ActivityBreakingNewsBinding by lazy {
        ActivityBreakingNewsBinding.inflate(layoutInflater)
    }

    private val viewModel : BreakingNewsViewModel by viewModels()

    lateinit var pagingAdapter: NarwhalAdapter

    companion object {
        fun start(ctx : Context) =
            ctx.startActivity(Intent(ctx, BreakingNewsActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A null outline provider stops the app bar from casting its elevation shadow.
        binding.appbarLayout.outlineProvider = null

        supportActionBar?.also { invokeActionBar ->
            invokeActionBar.setDisplayHomeAsUpEnabled(true)
            invokeActionBar.setTitle(R.string.back)
        }

        val pagingAdapter = NarwhalAdapter(viewModel)
        pagingAdapter.setupPaging(this, binding.root)

        lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer PagingData arrives, and
            // lifecycleScope ends the collection when the activity is destroyed.
            viewModel.pagingData.collectLatest { pagingAdapter.submitData(it) }
        }

    }

    override fun onResume() {
        super.onResume()
        TrackerHelper.sendView("TyphoonFull")
    }

    override fun onDestroy() {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = null
        super.onDestroy()
    }
}
