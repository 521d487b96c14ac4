/*
 * Shows a paged news list for one custom tag inside a swipe-to-refresh layout. newInstance puts a
 * category (with its pageId set to the tag), a title and the tag into the fragment arguments. The
 * view model is built from those arguments, and the adapter is built from the view model's
 * category. onViewCreated wires pull-to-refresh to refresh the adapter, the error button to retry
 * it, and a load-state listener that switches the progress bar, error button and refresh spinner.
 * onResume reports a screen view using the title and tag.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SwipeRefreshLayoutBinding
import com.ralvevik.revamp2022.viewmodel.CustomNewsViewModel
import com.obmemex.ralvevik.ViewModelFactory
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import timber.log.Timber

class CustomNewsListFragment : Fragment(R.layout.swipe_refresh_layout) {

    /**
     * Lazy, so the view model is created on first use, after the arguments are attached. An empty
     * bundle stands in when there are no arguments.
     */
    private val viewModel by lazy {
        val factory = ViewModelFactory(arguments ?: bundleOf())
        ViewModelProvider(this, factory).get(CustomNewsViewModel::class.java)
    }
    /**
     * Reading viewModel.category here means the first use of the adapter also creates the view
     * model.
     */
    private val searchAdapter by lazy { UiModelAdapter(this@CustomNewsListFragment,  viewModel.category) }
    private lateinit var binding: SwipeRefreshLayoutBinding

    companion object {
        @JvmStatic
        fun newInstance(tagId: String, title: String): CustomNewsListFragment {
            val bundle = Bundle()
            val category = Category.TAB_CUSTOMNEWS
            // pageId is assigned on the Category object before it is serialized, so the stored
            // category carries the tag id.
            category.pageId = tagId
            bundle.putSerializable("com.obmemex.ralvevik.CATEGORY", category)
            // These keys must match the ones read back in onResume.
            bundle.putString("com.obmemex.ralvevik.TITLE", title)
            bundle.putString("com.obmemex.ralvevik.TAG", tagId)
            val fragment = CustomNewsListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is lateinit and is assigned before any listener below can run and read it.
        binding = SwipeRefreshLayoutBinding.bind(view)

        // The spinner started by the swipe is cleared only by the load-state listener, on
        // NotLoading or Error.
        binding.swipeRefreshLayout.setOnRefreshListener {
            searchAdapter.refresh()
        }

        binding.recyclerView.adapter = searchAdapter
        // This handler hides the error button before retrying.
        binding.errorButton.setOnClickListener {
            // The progress bar is shown at once, rather than waiting for the adapter to report
            // Loading.
            binding.progressBar.visibility = View.VISIBLE
            binding.errorButton.visibility = View.GONE
            searchAdapter.retry()
        }

        // Only the refresh state is checked, so append or prepend failures never show the error
        // button.
        searchAdapter.addLoadStateListener { loadState ->
            when (val state = loadState.refresh) {
                is LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is LoadState.NotLoading -> {
                    binding.progressBar.visibility = View.GONE
                    binding.errorButton.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                is LoadState.Error -> {
                    Timber.e(state.error, "-56, onViewCreated: %s", 1)
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.errorButton.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val title = arguments?.getString("com.obmemex.ralvevik.TITLE") ?: "-"
        // Defaults of "-" and "0" are sent when no arguments are present.
        val tagId = arguments?.getString("com.obmemex.ralvevik.TAG") ?: "0"
        TrackerHelper.sendView("CustomNewsListing", title, tagId)

        Timber.d("-87, onResume: %s == %s == %s", viewModel.category, title, tagId)
    }
}
