/*
 * Hosts the search screen, where a SearchView in the toolbar switches between a history
 * destination (search_main) and a results destination (search_list). A fresh start, empty text or
 * a refocused query box leads to history. A submitted query is recorded in SearchRecords and opens
 * the results destination with the query and the search category as arguments. The history
 * fragment reads the searchView field, so setupActionBar must run in onCreate before any
 * destination is shown.
 */
package com.ralvevik.revamp2022.view.ui.search

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SearchActivityBinding
import com.ralvevik.revamp2022.model.localdata.SearchRecords
import com.ralvevik.utils.getNavController
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category

import timber.log.Timber

class SearchActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    lateinit var binding: SearchActivityBinding
    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        // Only on a first start: after recreation the navigation state is restored, and navigating
        // again would push a second history destination.
        if (savedInstanceState == null) navigateHistory()
    }

    private fun setupActionBar() {
        searchView = SearchView(this).apply {
            queryHint = getString(R.string.search_hint)
            setIconifiedByDefault(false)
            onActionViewExpanded()
            setOnQueryTextListener(this@SearchActivity)
            // Focusing the query box again, for example while results are shown, returns to the
            // history list.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                Timber.d("-43 , setupActionBar : %s", hasFocus)
                if (hasFocus) navigateHistory()
            }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
            customView = searchView
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun navigateHistory() {
        val navController = getNavController()
        navController.navigate(R.id.search_main)
    }

    private fun navigateNews(keyword: String) {
        SearchRecords.add(keyword)
        // Clearing focus takes the cursor out of the box. The focus listener acts only when focus
        // is gained, so this does not send the user back to history.
        searchView.clearFocus()
        val navController = getNavController()
        val bundle = Bundle()
        bundle.putSerializable("com.obmemex.ralvevik.CATEGORY", Category.TAB_SEARCH)
        bundle.putString("com.obmemex.ralvevik.QUERY", keyword)
        navController.navigate(R.id.search_list, bundle)
        TrackerHelper.sendView("SearchResult")
    }

    override fun onBackPressed() {
        val navController = getNavController()
        val id = navController.currentDestination?.id
        if (id == R.id.search_main)
            finish()
        else
            super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                currentFocus
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null query is submitted as an empty keyword. Returning false lets the SearchView run
        // its default submit handling.
        navigateNews(query ?: "")
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText.isNullOrEmpty()) {
            navigateHistory()
        }
        return false
    }

}
