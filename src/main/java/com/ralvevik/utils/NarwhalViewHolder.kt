/*
 * Base holder for narwhal rows plus a factory that builds one from a ViewType's view and a binding
 * lambda; it also remembers the last bound item so callers can skip repeat binds.
 */
package com.ralvevik.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvevik.revamp2022.view.adapter.ViewType

abstract class NarwhalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: Any?)

    companion object {
        fun create(
            parent: ViewGroup,
            viewType: ViewType,
            binder: (View, Any?) -> Unit = { _, _ -> }
        ): NarwhalViewHolder {
            // bind passes the holder's own itemView to the lambda; the default lambda does
            // nothing.
            return object: NarwhalViewHolder(viewType.getView(parent)) {
                override fun bind(item: Any?) {
                    binder(itemView, item)
                }
            }
        }
    }

    /**
     * Starts null, so the first containsItem call always returns false.
     */
    var narwhalItem: NarwhalItem? = null

    // Remembers the item and reports whether it was already bound
    fun containsItem(item: NarwhalItem): Boolean {
        // Uses data-class equality, so an equal but distinct item instance still counts as already
        // bound.
        if (narwhalItem == item) return true
        narwhalItem = item
        return false
    }
}
