/*
 * Shows a string in the item text view. The view is hidden when the item is empty or not a string.
 */
package com.ralvevik.revamp2025.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.NarwhalViewHolder

class TextViewHolder(parent: ViewGroup, val viewType: ViewType) :
    NarwhalViewHolder(viewType.getView(parent)) {

    private val itemText = itemView.findViewById<TextView>(R.id.item_text)

    override fun bind(item: Any?) {
        item.let {
            if (it is String) {
                itemText?.text = it as String
                // An empty string such as "" hides the view, and any non-empty string shows it.
                itemText?.visibility = if (it.length > 0) View.VISIBLE else View.GONE
            } else {
                // Null or non-string items hide the view and leave its old text in place.
                itemText?.visibility = View.GONE
            }
        }
    }
}
