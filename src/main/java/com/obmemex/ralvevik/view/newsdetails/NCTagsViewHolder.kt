/*
 * Renders a News's tags as clickable chips in a flexbox. Each tap opens a tag news list screen
 * through FactoryActivity, passing the raw tag name and the news category in a Bundle.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.os.Bundle
import android.view.LayoutInflater
import com.ralvolin.newsapp.databinding.ItemTagviewBinding
import com.ralvolin.newsapp.databinding.NewsContentTagsBinding
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.core.News
import com.obmemex.ralvevik.view.activities.FactoryActivity
import com.obmemex.ralvevik.view.fragment.TagNewsListFragment
import timber.log.Timber

class NCTagsViewHolder(val binding: NewsContentTagsBinding) : NewsViewHolder(
    binding
) {

    override fun bindData(item: Any?) {
        if (item is News) {
            // The chips are cleared first so a recycled holder does not add tags on top of the
            // previous news's tags.
            binding.flexboxLayout.removeAllViews()
            Timber.d("-24, bindData:%s", item.tags)
            item.tags.run {
                forEach {
                    // One fixed tag name is never shown as a chip.
                    if ("贊助內容" != it.tagName) {
                        addView(it.tagName, item.category)
                    }
                }
            }
        }
    }

    private fun addView(tagName: String, category: Category) {
        // Inflated with no parent, so the chip's root layout params from XML are not applied
        // before addView.
        val itemBinding = ItemTagviewBinding.inflate(LayoutInflater.from(context))
        itemBinding.textView.apply {
            // Only the display text goes through Tools.getTagName. The click passes the unchanged
            // tagName.
            text = Tools.getTagName(tagName)
            setOnClickListener {
                val arguments = Bundle()
                arguments.putString("com.obmemex.ralvevik.TAG", tagName)
                arguments.putSerializable("com.obmemex.ralvevik.CATEGORY", category)
                FactoryActivity.start(
                    context,
                    TagNewsListFragment::class.java, arguments, "返回"
                )
                Timber.d("-57, addView:%s==%s", category, tagName)
            }
        }
        binding.flexboxLayout.addView(itemBinding.root)
    }
}
