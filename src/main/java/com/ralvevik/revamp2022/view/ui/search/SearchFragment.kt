/*
 * Shows the stored search history as tappable chips in a flexbox, or an empty view when there is
 * none. Tapping a chip puts its text into the activity's SearchView and submits it, which takes
 * the user to the activity's results navigation. The clear button empties SearchRecords and
 * rebuilds the view.
 */
package com.ralvevik.revamp2022.view.ui.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.google.android.flexbox.FlexboxLayout
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SearchFragmentBinding
import com.ralvevik.revamp2022.model.localdata.SearchRecords
import com.obmemex.ralvevik.getDp

import timber.log.Timber

class SearchFragment : Fragment(R.layout.search_fragment) {

    private lateinit var binding: SearchFragmentBinding
    /**
     * Computed on each read from SearchRecords.list, so setupView after a clear sees the current
     * records.
     */
    private val historyItems: List<String>
        get() = SearchRecords.list
    /**
     * Null when the host is not a SearchActivity, and then chip taps do nothing.
     */
    private val getSearchView: SearchView? get() = (activity as? SearchActivity)?.searchView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SearchFragmentBinding.bind(view)
        binding.clearView.setOnClickListener {
            Timber.d("-36 , onViewCreated : %s", 1)
            SearchRecords.clear()
            setupView()
        }

        setupView()
    }

    private fun setupView() {
        binding.searchWrap.visibility = if (historyItems.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyView.visibility = if (historyItems.isEmpty()) View.VISIBLE else View.GONE
        // Existing chips are removed first, so that rebuilding after a clear does not duplicate
        // them.
        binding.searchWrap.removeAllViews()
        historyItems.forEach { addText(binding.searchWrap, it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("-48 , onDestroyView : %s", 1)
    }

    private fun addText(searchWrap: FlexboxLayout, query: String) {
        // Spacing unit from getDp(5). If it gives 10, each chip gets 30 horizontal and 10 vertical
        // padding, plus margins of 50 on the right and 30 at the bottom.
        val dp = getDp(5)
        val textView = TextView(requireContext()).apply {
            text = query
            textSize = 18f
            setPadding(dp * 3, dp, dp * 3, dp)
            setTextColor(ResourcesCompat.getColor(resources, R.color.textPrimary, null))
            background = ResourcesCompat.getDrawable(resources, R.drawable.border_search_text, null)
            setOnClickListener  { getSearchView?.setQuery(query, true) }
        }
        searchWrap.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The cast relies on addView having given the child FlexboxLayout's own params. Assigning
        // them back applies the new margins.
        val params = textView.layoutParams as FlexboxLayout.LayoutParams
        params.setMargins(0, 0, dp * 5, dp * 3)
        textView.layoutParams = params
    }

}
