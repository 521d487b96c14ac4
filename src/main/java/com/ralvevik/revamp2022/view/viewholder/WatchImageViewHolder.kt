/*
 * Binds one image entry of the watch list: its title, its poster loaded with a fallback drawable,
 * and a background that marks the selected entry. Tapping the poster tells the WatchViewModel that
 * this position is now current under WatchType.Images.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterWatchNewsBinding
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.WatchAdapter
import com.ralvevik.revamp2022.view.adapter.WatchType
import com.ralvevik.revamp2022.viewmodel.WatchViewModel
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.ImageLoader

class WatchImageViewHolder(itemView: View) : WatchAdapter.ViewHolder(itemView) {

  private val binding = AdapterWatchNewsBinding.bind(itemView)
  /**
   * Both lazies are first evaluated on the first poster tap, when bindingAdapter is already set. A
   * null result would stay cached for the holder's lifetime.
   */
  private val adapter: WatchAdapter? by lazy {
    bindingAdapter as? WatchAdapter
  }
  private val viewModel: WatchViewModel? by lazy {
    adapter?.viewModel
  }

  override fun bind(news: KRalveVik, isSelected: Boolean) {
    // These full-alpha ARGB values are written as Long because they exceed Int.MAX_VALUE. toInt()
    // keeps the low 32 bits, giving the negative Int that setBackgroundColor expects.
    val color = if (isSelected) 0xFFFF8500L else 0xFF2A2A2AL
    binding.run {
      newsTitle.text = news.title
      ImageLoader.with(viewContext)
        .load(news.posterUrl)
        .setFailureImage(R.drawable.news_default)
        .into(newsPoster)
      linearLayout.setBackgroundColor(color.toInt())
      newsPoster.setOnClickListener {
        // The position is read at tap time, not bind time, so it stays correct after items shift.
        viewModel?.setCurrentItem(absoluteAdapterPosition, WatchType.Images)
      }
    }
  }

}
