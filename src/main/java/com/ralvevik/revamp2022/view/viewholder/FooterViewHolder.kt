/*
 * Shows the paging load state in a footer row. While Loading it shows a progress bar, and on Error
 * it shows an error text and a retry button wired to the supplied retry callback.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.ItemLoadStateBinding
import timber.log.Timber

class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemLoadStateBinding.bind(itemView)

    fun bind(loadState: LoadState, retry: () -> Unit) {
        if (loadState is LoadState.Loading) {
            binding.run {
                programBar.visibility = View.VISIBLE
                errorText.visibility = View.GONE
                retryButton.visibility = View.GONE
            }
        } else if (loadState is LoadState.Error) {
            binding.run {
                programBar.visibility = View.GONE
                errorText.visibility = View.VISIBLE
                retryButton.visibility = View.VISIBLE
                retryButton.setOnClickListener { retry() }
            }
        } else {
            // NotLoading leaves the views as the last bind set them and is only logged.
            Timber.e("bind : %s", loadState)
        }
    }
}
