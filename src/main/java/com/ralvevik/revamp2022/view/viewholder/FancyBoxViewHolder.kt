/*
 * Builds a nested image grid for a KRalveVik article. Up to five KImage entries from the item data
 * become FancyImage list items in a NewsListAdapter. They are laid out on a six-span
 * GridLayoutManager, with MyDecoration adding the gaps. firstTime is cleared after setup, so later
 * binds of the same holder keep the first grid.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.NewsContentFancyboxBinding
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsListAdapter
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.getDp

class FancyBoxViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = NewsContentFancyboxBinding.bind(itemView)
    override fun bind(item: ListItem) {
        // If the item is not News or not a KRalveVik, nothing is built and firstTime stays true.
        if (firstTime && item is ListItem.News) {
            val news = item
            if (news.news is KRalveVik) {
                val images =
                    ((news.data as? List<*>)?.filterIsInstance<KImage>() ?: emptyList()).take(5).map {
                        ListItem.News(ViewType.FancyImage, news.news, it)
                    }
                val adapter = NewsListAdapter()
                adapter.submitList(images)
                binding.run {
                    recyclerView.run {
                        layoutManager = GridLayoutManager(viewContext, 6, RecyclerView.VERTICAL, false).apply {
                            // First two images take half a row each, the rest a third each
                            spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    // Out of six spans, positions 0 and 1 take 3 each and fill row
                                    // one, and positions 2 to 4 take 2 each and fill row two.
                                    return if (position < 2) {
                                        3
                                    } else {
                                        2
                                    }
                                }

                            }
                        }
                        addItemDecoration(MyDecoration())
                        this.adapter = adapter
                    }
                }

                firstTime = false
            }
        }
    }
    private class MyDecoration : RecyclerView.ItemDecoration() {
        private val spacing = getDp(2)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            // Positions 0 and 1 make up the first row and get no top gap; every later cell gets
            // spacing above it.
            outRect.top = if (position > 1) spacing else 0
            // The left gap goes only to cells that do not start a row: position 1 in row one, and
            // 3 and 4 in row two. Positions 0 and 2 stay flush.
            outRect.left = if (position == 1 || position > 2) spacing else 0
        }
    }
}
