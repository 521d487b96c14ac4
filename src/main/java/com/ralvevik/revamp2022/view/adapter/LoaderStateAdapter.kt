package com.ralvevik.revamp2022.view.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.viewholder.FooterViewHolder
import com.ralvevik.utils.inflate

/**
 * The paging footer: one FooterViewHolder row while an append loads or fails; its retry button
 * calls [retry].
 */
class LoaderStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<FooterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder =
        FooterViewHolder(parent.inflate(R.layout.item_load_state))

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        holder.bind(loadState, retry)
    }
}
