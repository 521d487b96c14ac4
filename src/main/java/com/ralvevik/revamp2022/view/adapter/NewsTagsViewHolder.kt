/*
 * Holds a tag row's views, any of which may be absent from the inflated layout, and keeps a
 * checked flag in step with them. setChecked shows the icon, selects the foreground and sets the
 * switch together.
 */
package com.ralvevik.revamp2022.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.ralvolin.newsapp.R

class NewsTagsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup gives null when the layout lacks that id, which is why every use below goes
     * through a null-safe call.
     */
    val foreground: ViewGroup? = itemView.findViewById(R.id.news_tags_image_foreground)
    val textView: TextView? = itemView.findViewById(R.id.textView)
    val draweeView: SimpleDraweeView? = itemView.findViewById(R.id.draweeView)
    val iconView: ImageView? = itemView.findViewById(R.id.icon)
    val switchCompat: SwitchCompat? = itemView.findViewById(R.id.switchCompat)

    /**
     * Mirrors the last value passed to setChecked, not the switch's own state.
     */
    private var checked = false

    fun isChecked(): Boolean = checked


    fun bindView(text: String) {
        textView?.run {
            this.text = text
        }
    }

    fun setChecked(value: Boolean) {
        this.iconView?.run {
            this.isVisible = value
        }
        this.foreground?.run {
            this.isSelected = value
        }
        this.switchCompat?.run {
            this.isChecked = value
        }
        this.checked = value
    }
}
