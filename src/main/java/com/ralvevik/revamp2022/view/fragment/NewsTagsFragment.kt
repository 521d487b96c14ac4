/*
 * Shows the news tags in a RecyclerView, lets the user switch between grid and list layout, and
 * returns the checked tags when the user saves. Each load of viewModel.newsTags fills the adapter
 * and records the checked tag names in currentNewsTags as a baseline. The menu observers in
 * handleObserve compare the adapter's changed value with that baseline. From that comparison they
 * set the save item's visibility and the "is_insert" extra on the shared intent, which the save
 * action hands back with RESULT_OK.
 */
package com.ralvevik.revamp2022.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityRecyclerView2Binding
import com.ralvevik.revamp2022.view.adapter.NewsTagsAdapter
import com.ralvevik.revamp2022.view.ui.LoadStateHandler
import com.ralvevik.revamp2022.viewmodel.NewsTagsViewModel
import com.ralvevik.utils.addMenuProvider
import com.ralvevik.utils.getSupportActionBar
import com.ralvevik.utils.setSupportActionBar
import com.obmemex.ralvevik.model.NewsTags
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class NewsTagsFragment : Hilt_NewsTagsFragment<ActivityRecyclerView2Binding>(), LoadStateHandler {

    private val viewModel: NewsTagsViewModel by viewModels()

    @Inject
    lateinit var newsTagsAdapter: NewsTagsAdapter

    /**
     * Shared by the changed observer, which writes the extra, and the save action, which returns
     * it.
     */
    private val intent = Intent()

    private var currentNewsTags: List<String> = emptyList()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityRecyclerView2Binding {
        return ActivityRecyclerView2Binding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starting layout only; the isGridMode observer replaces it.
        binding.recyclerView.layoutManager = viewModel.getGridLayoutManager()
        binding.recyclerView.adapter = newsTagsAdapter

        addMenuProvider(R.menu.custom, ::handleItemClick, ::handleObserve)

        setSupportActionBar(binding.toolbar)

        getSupportActionBar()?.run {
            title = "加入自訂新聞"
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }

        viewModel.newsTags.observe(viewLifecycleOwner) {
            // For example, tags A (checked), B (unchecked) and C (checked) give ["A", "C"].
            currentNewsTags = it.filter { l ->
                l.checked
            }.map { l ->
                l.tagName
            }
            newsTagsAdapter.submitList(it)
        }

        viewModel.loadState.observe(viewLifecycleOwner) {
            Timber.v("onViewCreated : %s", it)
            // The lambda calls toggleMode again.
            handleLoadState(it) {
                viewModel.toggleMode()
            }
        }

        // This is the same call made by the list menu action and by the load-state lambda.
        viewModel.toggleMode()

    }

    override fun onResume() {
        super.onResume()
        viewModel.googleAnalytics()
    }

    private fun handleItemClick(itemId: Int): Boolean {
        when (itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
            }
            R.id.action_list -> {
                viewModel.toggleMode()
            }
            R.id.action_save -> {
                // Reads the checked state from the adapter's current list, not from
                // currentNewsTags.
                newsTagsAdapter.currentList.filter { l ->
                    l.checked
                }.let { l ->
                    Timber.d("apple, handleItemClick, %s", l)
                    viewModel.setTaggingNews(l)
                }
                // If changed never emitted, the intent carries no "is_insert" extra.
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
        // Returns true for every item id, including ids it does not handle.
        return true
    }

    private fun handleObserve(menu: Menu) {

        viewModel.isGridMode.observe(this) {
            Timber.d("onViewCreated: %s", 2222)
            // When isGridMode is true, the list icon is paired with the grid layout manager.
            val (icon, layoutManager) = if (it)
                Pair(
                    R.drawable.ic_view_list_white_24dp,
                    viewModel.getGridLayoutManager()
                )
            else
                Pair(
                    R.drawable.ic_view_module_white_24dp,
                    viewModel.getLinearLayoutManager()
                )

            menu.findItem(R.id.action_list)?.setIcon(icon)
            binding.recyclerView.layoutManager = layoutManager
        }

        viewModel.isEditMode.observe(this) {
            menu.findItem(R.id.action_save)?.isVisible = it
        }

        newsTagsAdapter.changed.observe(this) {

            // For example, with 3 loaded tags and a changed value of size 2, "is_insert" becomes
            // false. A null value counts as size 0.
            menu.findItem(R.id.action_save)?.isVisible = currentNewsTags != it

            // Insert unless the selection shrank compared to the loaded tags
            intent.putExtra("is_insert", (it?.size ?: 0) >= currentNewsTags.size)
        }
    }
}
