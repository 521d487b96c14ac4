/*
 * Shows a list of news tags in a recycler view and lets the user switch into an edit mode; saving
 * hands the adapter's current list back to the view model. onViewCreated binds the view, sets up
 * the host toolbar and registers a menu provider, then observes the view model's tags to fill the
 * adapter and hide the progress bar. The isEditMode flag is shared by the menu provider and
 * toggleEditMode. The menu shows the save item while editing and the edit item otherwise, and each
 * toggle invalidates the menu so it is rebuilt. The binding is usable only between onViewCreated
 * and onDestroyView.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SimpleRecyclerViewBinding
import com.ralvevik.revamp2022.view.adapter.CustomizeNewsAdapter
import com.ralvevik.revamp2022.view.ui.ExitConfirmable
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.revamp2022.viewmodel.CustomizeNewsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomizeNewsFragment : Hilt_CustomizeNewsFragment(R.layout.simple_recycler_view), ExitConfirmable {

    companion object {
        /**
         * Hosts this fragment inside FragmentContainerActivity by passing it the fragment class.
         */
        fun start(context: Context) {
            FragmentContainerActivity.start(context, CustomizeNewsFragment::class.java)
        }
    }

    private val viewModel: CustomizeNewsViewModel by viewModels()
    private var _binding: SimpleRecyclerViewBinding? = null
    /**
     * Throws if read before onViewCreated sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private lateinit var newsAdapter: CustomizeNewsAdapter
    /**
     * Starts false, so the first menu offers the edit action.
     */
    private var isEditMode = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = SimpleRecyclerViewBinding.bind(view)

        setupToolbar()

        setupWebView()

        newsAdapter = CustomizeNewsAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = newsAdapter
            newsAdapter.attachToRecyclerView(this)
        }


        // Each emitted list replaces the adapter's contents, and the progress bar stays visible
        // until the first emission.
        viewModel.newsTags.observe(viewLifecycleOwner) {
            newsAdapter.submitList(it)
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun canBack(): Boolean {
        return true
    }

    private fun setupToolbar() {
        requireActivity().also {
            // The toolbar is configured only when the host is a FragmentContainerActivity, and any
            // other host is left untouched.
            if (it is FragmentContainerActivity) {
                it.configureToolbar { toolbar, actionBar ->
                    actionBar?.run {
                        title = "自訂新聞設定"
                    }

                    toolbar.visibility = View.VISIBLE
                    toolbar.setNavigationIcon(R.drawable.baseline_close_white_24)
                    // The close icon finishes the whole activity rather than popping this
                    // fragment.
                    toolbar.setNavigationOnClickListener {
                        requireActivity().finish()
                    }

                }
            }
        }
    }

    private fun setupWebView() {
        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add a second copy.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                if (isEditMode) {
                    menuInflater.inflate(R.menu.save, menu)
                } else {
                    menuInflater.inflate(R.menu.edit, menu)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_edit -> {
                        toggleEditMode()
                        return true
                    }
                    R.id.action_save -> {
                        toggleEditMode()
                        // Save first leaves edit mode, then passes the adapter's current list to
                        // the view model.
                        viewModel.update(newsAdapter.getList())
                        return true
                    }
                }
                // Items not handled here return false so other menu handlers can process them.
                return false
            }
        }, viewLifecycleOwner)
    }

    private fun toggleEditMode() {
        isEditMode = !isEditMode
        newsAdapter.setEditMode(isEditMode)
        // Makes onCreateMenu run again so the edit or save item matches the new flag.
        requireActivity().invalidateMenu()
    }
}
