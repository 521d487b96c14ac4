/*
 * ViewHolderFactory that builds each holder by calling the supplied `creator` with the view,
 * ignoring the `viewModel` argument.
 */
package com.ralvevik.revamp2022.view.adapter

import android.view.View

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

class HolderFactory(val creator: (View) -> RecyclerView.ViewHolder) : ViewHolderFactory {

    override fun create(view: View, viewModel: ViewModel?): RecyclerView.ViewHolder {
        return creator.invoke(view)
    }
}
