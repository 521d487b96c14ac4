/*
 * Holds a row view and looks up its title TextView once, when the holder is built, so callers can
 * set its text later.
 */
package com.ralvevik.revamp2022.view.ui.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vpon.ads.R

class HeaderViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView){
    val textView = itemView.findViewById<TextView>(R.id.title)
}
