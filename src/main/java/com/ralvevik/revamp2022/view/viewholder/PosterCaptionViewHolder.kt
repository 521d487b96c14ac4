/*
 * Shows a single caption text in a list row. It can be filled at construction time from a String,
 * or later through bind. bindData hides the text view when the caption is empty.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.adapter.ListItem

class PosterCaptionViewHolder : ArticleViewHolder{

    /**
     * The view is nullable, so layouts without item_text leave every update here without effect.
     */
    private val itemText: TextView? = itemView.findViewById(R.id.item_text)

    constructor(view: View) : super(view)

    constructor(view: View, item: Any) : this(view) {
        if (item is String) {
            bindData(item)
        }
    }

    override fun bind(item: ListItem) {
        // Only the first bind of a Text item uses its text; any other case shows the item's
        // toString and forces the view visible.
        if (firstTime && item is ListItem.Text) {
            bindData(item.text)
        } else {
            itemText?.text = item.toString()
            itemText?.isVisible = true
        }
    }

    fun bindData(title: String) {
        itemText?.text = title
        itemText?.isVisible = title.isNotEmpty()
    }
}
