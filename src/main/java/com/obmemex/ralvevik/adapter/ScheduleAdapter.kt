/*
 * Binds one row per program in a channel schedule, showing its formatted time and Chinese title
 * and marking the program that is now playing.
 */
package com.obmemex.ralvevik.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ralvolin.newsapp.databinding.RowChannelEpgBinding
import com.obmemex.ralvevik.RViewAdapter
import com.obmemex.ralvevik.RViewHolder
import com.obmemex.ralvevik.model.data.KChannelPrograms
import com.obmemex.ralvevik.show

class ScheduleAdapter :
    RViewAdapter<KChannelPrograms, ScheduleAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowChannelEpgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RowChannelEpgBinding) : RViewHolder<KChannelPrograms>(binding) {
        override fun bindData(item: KChannelPrograms) {
            binding.time.text = item.getTimeFormat()
            binding.title.text = item.chineseTitle
            binding.currentPoint.show(item.nowPlaying)

            // Both branches set the colors because rows are recycled, so a row that last showed
            // the playing program must be turned back to gray.
            if (item.nowPlaying) {
                binding.time.setTextColor(Color.WHITE)
                binding.title.setTextColor(Color.WHITE)
            } else {
                binding.time.setTextColor(Color.GRAY)
                binding.title.setTextColor(Color.GRAY)
            }
        }
    }
}
