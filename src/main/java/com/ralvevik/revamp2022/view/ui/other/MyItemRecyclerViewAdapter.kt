/*
 * Supplies a RecyclerView with a fixed 1000 rows of two kinds: most rows show a line of text built
 * from the title and the row position, and every fifth row hosts a pager. getItemViewType picks
 * the kind from the position, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills whichever holder type it receives.
 */
package com.ralvevik.revamp2022.view.ui.other

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.databinding.AdapterViewpager2Binding
import com.ralvolin.newsapp.databinding.FragmentSimpleItemBinding
import com.ralvevik.revamp2022.view.placeholder.PlaceholderContent

/**
 * [RecyclerView.Adapter] that shows "title - position" rows, with a [ViewHolder2] pager on every fifth row.
 */
class MyItemRecyclerViewAdapter(
    private val values: List<PlaceholderContent.PlaceholderItem>,
    val title: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 gets the plain text row; any other value, in practice 1 from
        // getItemViewType, gets the pager row.
        if (viewType == 0) {
            val binding = FragmentSimpleItemBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        } else {
            val binding = AdapterViewpager2Binding.inflate(inflater, parent, false)
            return ViewHolder2(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // With title "News" and position 3 the row reads "News - 3".
            holder.contentView.text = title + " - " + position
        } else if (holder is ViewHolder2) {
            // A fresh SimpleViewPager2Adapter is set on each bind, so a recycled pager row never
            // keeps the adapter of the row it showed before.
            holder.viewPager2.adapter = SimpleViewPager2Adapter()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 4, 9, 14 and so on leave remainder 4 when divided by 5, so 200 of the 1000
        // rows use type 1.
        return if (position % 5 == 4) 1 else 0
    }

    override fun getItemCount(): Int = 1000

    inner class ViewHolder(binding: com.ralvolin.newsapp.databinding.FragmentSimpleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val idView: TextView = binding.itemNumber
        val contentView: TextView = binding.content

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

    inner class ViewHolder2(binding: com.ralvolin.newsapp.databinding.AdapterViewpager2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewPager2: androidx.viewpager2.widget.ViewPager2 = binding.viewPager2
    }

}
