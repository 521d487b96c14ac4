/*
 * Shows the paging load state as an extra header or footer row. The row's text is the LoadState's
 * toString(), inflated from the sponsor view layout.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvevik.utils.inflate
import timber.log.Timber

class NewsLoadStateAdapter() : LoadStateAdapter<NewsLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        Timber.d("-15, onBindViewHolder: %s", loadState)
        holder.textView.text = loadState.toString()

    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(parent.inflate(R.layout.adapter_sponsor_view, parent))
    }

    /**
     * Looks up the text view once when the holder is created, so each bind only sets its text.
     */
    class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textView)
    }

}
