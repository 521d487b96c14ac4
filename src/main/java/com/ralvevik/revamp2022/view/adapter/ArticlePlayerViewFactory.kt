package com.ralvevik.revamp2022.view.adapter

import android.view.View

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.ralvevik.revamp2022.view.viewholder.ArticlePlayerViewHolder

class ArticlePlayerViewFactory : ViewHolderFactory {

    /**
     * viewModel is passed to the holder unchanged; a player row cannot be built without one.
     */
    override fun create(view: View, viewModel: ViewModel?): RecyclerView.ViewHolder {
        return ArticlePlayerViewHolder(view, viewModel!!)
    }
}
