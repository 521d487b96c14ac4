/*
 * Shows up to five photos of a FancyBox news item in a six-span grid. bindData sets the nested
 * RecyclerView's layout manager, adds the spacing decoration and attaches an adapter. The adapter
 * caps the tiles at five and puts the count of hidden photos on the fifth tile. Tapping any tile
 * opens GalleryActivity with the full photo list, not just the five shown.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newsdetails

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.AdapterImageViewBinding
import com.ralvolin.newsapp.databinding.NewsContentFancyboxBinding
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.view.ui.newsdetails.BindNewsModel
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.dp
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.view.activities.GalleryActivity
import timber.log.Timber

class FancyboxHolder(val binding: NewsContentFancyboxBinding) : RecyclerView.ViewHolder(binding.root), BindNewsModel {
    override fun bindView(item: NewsModel) {
        // Models of any other type are ignored, so the grid keeps whatever it showed before.
        when (item) {
            is NewsModel.FancyBox -> {
                bindData(item.data.photos)
            }
            else -> {
            }
        }
    }

    fun bindData(list: List<KImage>) {
        Timber.e("-120, bindData: %s", list)
        // 创建GridLayoutManager对象，设置每行显示6个item
        val layoutManager = GridLayoutManager(viewContext, 6, GridLayoutManager.VERTICAL, false)

// 设置GridLayoutManager的SpanSizeLookup
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Positions 0 and 1 take 3 of the 6 spans, so two fill the first row; later positions
            // take 2 each, three per row, which gives a 2-then-3 layout for the five tiles.
            override fun getSpanSize(position: Int): Int {
                // 根据列表的索引来设置每个item的占据列数
                return if (position < 2) 3 else 2
            }
        }

// 设置RecyclerView的LayoutManager
        binding.recyclerView.layoutManager = layoutManager
        // Without this check every rebind would add one more decoration and the gaps would grow.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(MyDecoration())
        binding.recyclerView.adapter = FancyBoxAdapter(list)

    }

    inner class FancyBoxViewHolder(val binding: AdapterImageViewBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FancyBoxAdapter(private val items: List<KImage>) : RecyclerView.Adapter<FancyBoxViewHolder>() {
        /**
         * The count is the list size up to a ceiling of five: 3 photos give 3 tiles and 8 photos
         * give 5.
         */
        override fun getItemCount(): Int {
            if (items.size <= 5) {
                return items.size
            }
            return 5
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FancyBoxViewHolder {
            val binding = AdapterImageViewBinding.inflate(parent.layoutInflater, parent, false)
            return FancyBoxViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FancyBoxViewHolder, position: Int) {
            val kImage = items[position]
            Timber.e("-238, onBindViewHolder: %s", kImage)
            ImageLoader.with(holder.viewContext).load(kImage.imageUrl).setSize(200, 200)
                .setFocusPoint(0.0f, 0.0f).into(holder.binding.draweeView)

            holder.binding.draweeView.setOnClickListener {
                GalleryActivity.start(holder.viewContext, kImage.imageUrl, items)
            }

            holder.binding.textView.apply {
                // Only the fifth tile, position 4, shows the overflow label.
                visibility = when (position) {
                    4 -> View.VISIBLE
                    else -> View.GONE
                }
            }
            // The label counts the photos left out; with 8 photos and 5 tiles it reads +3.
            holder.binding.textView.text = "+${items.size - itemCount}"
        }

    }

    private class MyDecoration : RecyclerView.ItemDecoration() {
        val spacing = 2.dp
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Positions above 1 are below the first row and get a top gap. Position 1 and
            // positions 3 and 4 follow a tile in their row and get a left gap. Position 2 starts
            // the second row, so it gets none.
            val position = parent.getChildAdapterPosition(view)
            val top = if (position > 1) spacing else 0
            val left =
                if (position == 1 || position > 2) spacing else 0
            outRect.top = top
            outRect.left = left
        }
    }
}
