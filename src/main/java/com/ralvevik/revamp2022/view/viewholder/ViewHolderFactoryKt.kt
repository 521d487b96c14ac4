/*
 * Extension helpers that let view holders reach their NewsContentAdapter's view model and current
 * list item. A further helper pushes a map of variables into a data binding.
 */
@file:JvmName("ViewHolderFactoryKt")

package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.view.adapter.ViewType

/**
 * Returns null when the holder is not attached to a NewsContentAdapter.
 */
fun ArticleViewHolder.getBindingViewModel(): ViewModel?
    = (bindingAdapter as? NewsContentAdapter)?.viewModel

fun ArticleViewHolder.getBindingListItem(): ListItem
    = (bindingAdapter as? NewsContentAdapter)?.snapshot()?.items?.run {
      // A position past the end, such as position 3 in a three-item snapshot, or a different
      // adapter type yields Text(ViewType.Text, "default").
      if (absoluteAdapterPosition < size) get(absoluteAdapterPosition) else null
    } ?: ListItem.Text(ViewType.Text, "default")

fun ViewDataBinding.bindVariables(maps: Map<Int, Any?>, afterBind: (() -> Unit)? = null): View =
  root.also {
    if (maps.isNotEmpty()) {
      for ((key, value) in maps) {
        setVariable(key, value)
      }
      // Applies the variables immediately so afterBind sees updated views. With an empty map,
      // neither this nor afterBind runs, but root is still returned.
      executePendingBindings()
      afterBind?.invoke()
    }
  }
