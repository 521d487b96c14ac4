/*
 * Builds a RecyclerView view holder for an inflated view, optionally passing a view model that may
 * be null.
 */
package com.ralvevik.revamp2022.view.adapter

import android.view.View

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

interface ViewHolderFactory {
    fun create(view: View, viewModel: ViewModel?): RecyclerView.ViewHolder
}
