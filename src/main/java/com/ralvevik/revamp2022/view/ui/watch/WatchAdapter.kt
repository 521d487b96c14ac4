/*
 * Lists KRalveVik items as poster-and-title rows, drawing the row at currentPosition in orange and
 * the rest in dark gray. Callers set items and itemOnClick directly. They move the highlight with
 * notifyPositionChanged or notifyItemChanged, and each of these rebinds every row so both the old
 * and new highlight repaint.
 */
package com.ralvevik.revamp2022.view.ui.watch

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterWatchNewsBinding
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.utils.layoutInflater
import com.obmemex.ralvevik.helpers.ImageLoader
import timber.log.Timber

class WatchAdapter(val context: Context): RecyclerView.Adapter<WatchAdapter.MyViewHolder>() {
    var items = listOf<KRalveVik>()
    var itemOnClick: ((position: Int) -> Unit)? = null

    var currentPosition: Int = 0

    fun notifyPositionChanged(position: Int) {
        currentPosition = position
        notifyItemRangeChanged(0, itemCount)
    }

    fun notifyItemChanged(news: KRalveVik) {
        // indexOf compares with equals. An item that is not in the list gives -1, so no row is
        // highlighted.
        currentPosition = items.indexOf(news)
        notifyItemRangeChanged(0, itemCount)
    }

    inner class MyViewHolder(val binding: AdapterWatchNewsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AdapterWatchNewsBinding.inflate(parent.layoutInflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]
        ImageLoader.with(context)
            .load(item.posterUrl)
            .setFailureImage(R.drawable.news_default)
            .into(holder.binding.newsPoster)
        holder.binding.newsTitle.text = item.title.toString()
        // The click reports the position captured at bind time.
        holder.itemView.setOnClickListener {itemOnClick?.invoke(position) }

        val bgColor = if (currentPosition == position) Color.parseColor("#FF8500")
        else Color.parseColor("#2A2A2A")
        holder.binding.linearLayout.setBackgroundColor(bgColor)

        Timber.d("onBindViewHolder : %s", position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
