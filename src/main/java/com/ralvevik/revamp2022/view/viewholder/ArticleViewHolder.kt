/*
 * Base for article list rows: each subclass must bind a ListItem and may override the empty
 * lifecycle hooks; firstTime starts true for subclasses to track their first bind.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvevik.revamp2022.view.adapter.ListItem

abstract class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var firstTime=true

    open fun unBind(){}
    open fun onPause() {
    }
    open fun onCleared() {
    }

    abstract fun bind(item: ListItem)
}
