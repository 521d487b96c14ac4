/*
 * Lays out up to five news photos as a two-row grid. init builds a six-span grid once. bindData
 * passes the first five photos of a NewsContent, plus the news, to the inner adapter. MyDecoration
 * spaces cells by position to match this layout, and tapping a photo opens the gallery.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.databinding.AdapterImageViewBinding
import com.ralvolin.newsapp.databinding.NewsContentFancyboxBinding
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.ScreenHelper
import com.obmemex.ralvevik.model.core.News
import com.obmemex.ralvevik.model.core.NewsContent
import com.obmemex.ralvevik.model.core.NewsPhoto
import com.obmemex.ralvevik.view.activities.GalleryActivity

class NCFancyBoxViewHolder(val binding: NewsContentFancyboxBinding) : NewsViewHolder(binding) {

    private val adapter: MyAdapter by lazy { MyAdapter(context) }

    init {
        // Six spans divide evenly into both two columns of span 3 and three columns of span 2.
        val layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
        // First two photos take half a row each, the rest a third
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With five items, 3+3 fills the first row and 2+2+2 fills the second.
            override fun getSpanSize(position: Int): Int { return if(position < 2) 3 else 2 }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(MyDecoration())
    }

    override fun bindData(item: Any?) {
        val fancyBox = item as? NewsContent
        if(fancyBox != null) {
            // take(5) matches the five slots the decoration handles. A shorter list leaves
            // trailing slots empty.
            adapter.setList(fancyBox.list.take(5))
            // news is read only when a photo is tapped, so setting it after the list still reaches
            // the click handlers.
            adapter.news = news
        }
    }



    private class MyViewHolder(val binding: AdapterImageViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class MyDecoration : RecyclerView.ItemDecoration() {
        /**
         * Each inner gap gets this spacing from both neighbours, so the visible gap is twice this
         * value.
         */
        val spacing = ScreenHelper.getPX(2)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)

            // First-row items pad below and second-row items pad above, so space appears only
            // between the rows and not at the outer edges.
            if(position > 1){
                outRect.bottom = 0
                outRect.top = spacing
            }else{
                outRect.bottom = spacing
                outRect.top = 0
            }

            // Left-edge items (0, 2) pad right and right-edge items (1, 4) pad left. Position 3,
            // in the middle of the second row, pads both sides.
            if(position == 0 || position == 2) {
                outRect.left = 0
                outRect.right = spacing
            }else if(position == 1 || position == 4){
                outRect.left = spacing
                outRect.right = 0
            }else {
                outRect.right = spacing
                outRect.left = spacing
            }
        }
    }

    private class MyAdapter(val context: Context) : SimpleAdapter<NewsPhoto, MyViewHolder>() {

        var news: News? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(AdapterImageViewBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            val item = getItem(position)
            holder.itemView.let {
                ImageLoader.with(it.context)
                        .load(item?.thumb)
                        .setSize(200, 200)
                        .setFocusPoint(0f, 0f)
                        .setAspectRatio(1f)
                        .into(holder.binding.draweeView)
            }

            holder.binding.draweeView.setOnClickListener { view ->
                news?.let {
                    // Passes the tapped view and its thumb along with the news and its photo list.
                    // Nothing happens when news is unset.
                    GalleryActivity.start(context, view, it, item?.thumb, it.newsPhoto)
                }

            }
        }

    }



}
