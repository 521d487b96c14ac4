/*
 * Shows the saved search history as tappable chips, or an empty view when there is none. setupView
 * reads SearchRecords on every run and rebuilds the chip container from scratch. The clear button
 * empties the records and rebuilds the container. Tapping a chip submits its text through the host
 * SearchActivity's SearchView.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.util.TypedValue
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
import com.ralvevik.revamp2022.view.ui.SearchActivity
import com.obmemex.ralvevik.getDp
import timber.log.Timber

class SearchFragment : Fragment(R.layout.search_fragment) {

    private lateinit var binding: SearchFragmentBinding
    /**
     * A getter, so each access reads SearchRecords.list afresh rather than a snapshot.
     */
    private val historyItems: List<String>
        get() = SearchRecords.list

    /**
     * Null under any other host, so chip taps then do nothing.
     */
    private val searchView: SearchView?
        get() = if (activity is SearchActivity) (activity as SearchActivity).searchView else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchFragmentBinding.bind(view)
        binding.clearView.setOnClickListener {
            Timber.d(
                "onViewCreated : %s",
                1
            )
            SearchRecords.clear()
            // Rebuilding after clearing switches the screen to the empty view.
            setupView()
        }
        setupView()
    }

    private fun setupView() {
        val shouldShowEmpty = historyItems.isEmpty()
        binding.searchWrap.visibility = if (shouldShowEmpty) View.GONE else View.VISIBLE
        // Clearing first keeps chips from doubling when setupView runs again after a clear.
        binding.searchWrap.removeAllViews()
        binding.emptyView.visibility = if (shouldShowEmpty) View.VISIBLE else View.GONE
        binding.searchWrap.removeAllViews()
        historyItems.forEach {
            binding.searchWrap.addText(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d(
            "onDestroyView : %s",
            1
        )
    }

    private fun FlexboxLayout.addText(query: String) {
        // One base unit drives all spacing. If getDp(5) gives 10px, the padding is 30px by 10px
        // and the margins are 50px right and 30px bottom.
        val padding = getDp(5)
        val tv = TextView(requireContext())
        tv.text = query
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        tv.setPadding(padding * 3, padding, padding * 3, padding)
        tv.setTextColor(ResourcesCompat.getColor(tv.resources, R.color.textPrimary, null))
        tv.background =
            ResourcesCompat.getDrawable(tv.resources, R.drawable.border_search_text, null)
        tv.setOnClickListener {
            // Passing true submits the query, not just filling the field.
            searchView?.setQuery(query, true)
        }
        addView(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins are set after addView because addView assigns the child its layout params, and
        // the cast expects FlexboxLayout's own params type.
        tv.layoutParams = (tv.layoutParams as FlexboxLayout.LayoutParams).apply {
            setMargins(0, 0, padding * 5, padding * 3)
        }
    }
}
