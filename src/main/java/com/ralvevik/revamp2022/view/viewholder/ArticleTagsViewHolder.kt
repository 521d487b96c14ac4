/*
 * Turns a news item's tags into one inflated tag view per KNewsTag and adds each to a flexbox
 * layout. Tapping a tag opens NewsTagListFragment inside FragmentContainerActivity, with the tag
 * name passed as the query. The firstTime flag makes bind add the tags only once per holder.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralvolin.newsapp.databinding.ItemTagviewBinding
import com.ralvolin.newsapp.databinding.NewsContentTagsBinding
import com.ralvevik.revamp2022.model.KNewsTag
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.fragment.NewsTagListFragment
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.utils.viewContext

class ArticleTagsViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = NewsContentTagsBinding.bind(itemView)

    override fun bind(item: ListItem) {
        if (firstTime && item is ListItem.News) {
            val data = item.data
            val tagList = if (data is List<*>) {
                data.filterIsInstance<KNewsTag>()
            } else {
                listOf()
            }
            for (tag in tagList) {
                bindData(tag)
            }
           // Cleared only after a ListItem.News is handled; later binds add nothing, so the tag
           // views are never added twice.
           firstTime = false
        }
    }

    fun bindData(data: KNewsTag) {
        // Inflated without a parent and added at the end of the method. This local binding hides
        // the field, so the flexbox is reached through this.binding.
        val binding = ItemTagviewBinding.inflate(LayoutInflater.from(viewContext))
        binding.textView.text = data.tagName
        binding.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("com.obmemex.ralvevik.CATEGORY", "TAB_NEWSTAG")
            bundle.putString("com.obmemex.ralvevik.TITLE", "\u8fd4\u56de1")
            bundle.putString("com.obmemex.ralvevik.QUERY", data.tagName)
            FragmentContainerActivity.start(
                viewContext,
                NewsTagListFragment::class.java,
                bundle
            )
        }
        this.binding.flexboxLayout.addView(binding.root)
    }
}
