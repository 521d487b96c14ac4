/*
 * Hosts a search screen whose SearchView sits as the toolbar's custom view and switches the
 * navigation host between a history destination and a results list. An empty query, or the field
 * regaining focus, shows history. A submit records the keyword, drops focus and opens the list
 * with category and query arguments, then sends a tracking view. History is opened only on first
 * creation, so recreating the activity does not navigate there again.
 */
package com.ralvevik.revamp2022.view.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SearchActivityBinding
import com.ralvevik.revamp2022.model.localdata.SearchRecords
import com.ralvevik.utils.navController
import com.obmemex.ralvevik.helpers.TrackerHelper
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(), SearchView.OnQueryTextListener {

     lateinit var binding: SearchActivityBinding
     lateinit var searchView: SearchView

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          binding = SearchActivityBinding.inflate(layoutInflater)
          setContentView(binding.root)
          setupActionBar()
          if (savedInstanceState == null) navigateHistory()
     }

     private fun setupActionBar() {
          searchView = SearchView(this@SearchActivity)

          searchView.run {
               setQueryHint(getString(R.string.search_hint))
               // Together with onActionViewExpanded below, this keeps the field expanded and
               // editable, not collapsed to an icon.
               setIconifiedByDefault(false)
               onActionViewExpanded()
               setOnQueryTextListener(this@SearchActivity)
               // Only gaining focus matters, so clearFocus in navigateNews does not bounce back to
               // history, but tapping the field after a submit does.
               setOnQueryTextFocusChangeListener { _, hasFocus ->
                    Timber.d("setupActionBar : %s", hasFocus)
                    if (hasFocus) {
                         navigateHistory()
                    }
               }
          }

          setSupportActionBar(binding.toolbar)
          supportActionBar?.run {
               // Assigning the flags replaces all of them, leaving only the custom view, so the
               // title is hidden; home-as-up is turned back on just after.
               displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
               customView = searchView
               setDisplayHomeAsUpEnabled(true)
          }
     }

     private fun navigateHistory() {
          navController.navigate(R.id.search_main)
     }

     private fun navigateNews(keyword: String) {
          SearchRecords.add(keyword)
          // Dropping focus here is what lets a later tap on the field fire the focus listener and
          // return to history.
          searchView.clearFocus()

          val args = bundleOf(
               "com.obmemex.ralvevik.CATEGORY" to "TAB_SEARCH",
               "com.obmemex.ralvevik.QUERY" to keyword
          )

          navController.navigate(R.id.search_list, args)
          TrackerHelper.sendView("SearchResult")
     }

     override fun activityOnBackPressed() {
          finish()
     }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
          if (item.itemId == android.R.id.home) {
               currentFocus
               finish()
          }
          return super.onOptionsItemSelected(item)
     }

     override fun onQueryTextSubmit(query: String?): Boolean {
          navigateNews(query ?: "")
          // Returning false leaves the SearchView's own submit handling in place as well.
          return false
     }

     override fun onQueryTextChange(newText: String?): Boolean {
          // Clearing the field returns to history; any non-empty text changes nothing until it is
          // submitted.
          if(newText == null || newText.isEmpty()) {
               navigateHistory()
          }
          return false
     }
}
