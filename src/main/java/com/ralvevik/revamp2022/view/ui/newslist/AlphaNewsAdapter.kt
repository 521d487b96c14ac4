/*
 * Shows a paged list of strings, one text row per item, using the caption item layout.
 * PagingDataAdapter supplies items by position, and the diff callback decides which rows change
 * when new paged data arrives.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.AdapterCaptionItemBinding
import com.ralvevik.utils.layoutInflater

class AlphaNewsAdapter : PagingDataAdapter<String, RecyclerView.ViewHolder>(diffUtil) {

  class ViewHolder(binding: AdapterCaptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val textView: TextView = binding.itemText
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val binding = AdapterCaptionItemBinding.inflate(parent.layoutInflater, parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is ViewHolder) {
      // getItem returns null for a placeholder that is not loaded yet, which leaves the row blank.
      holder.textView.text = getItem(position)
    }
  }

  companion object {

    /**
     * Both checks compare by value, so a string is both its identity and its content, and two
     * equal strings count as the same item.
     */
    val diffUtil: DiffUtil.ItemCallback<String> = object: DiffUtil.ItemCallback<String>() {
      override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
      }

      override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
      }
    }
  }
}
