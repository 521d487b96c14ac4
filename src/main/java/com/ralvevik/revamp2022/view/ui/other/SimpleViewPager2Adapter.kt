/*
 * Backs the pager in MyItemRecyclerViewAdapter's pager rows with ten fixed pages. Each holder
 * looks up its TextView once when created, and each bind only sets that view to "item-" plus the
 * position, from "item-0" to "item-9".
 */
package com.ralvevik.revamp2022.view.ui.other

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R

class SimpleViewPager2Adapter : RecyclerView.Adapter<SimpleViewPager2Adapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.textView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_test_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = "item-$position"
    }

    override fun getItemCount(): Int = 10
}
