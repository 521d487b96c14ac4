/*
 * Shows a bottom sheet that lists string options in a RecyclerView and marks each one equal to
 * current with a visible image. The init block builds the list and expands the sheet, but nothing
 * appears until show is called. A row tap goes from OptionsAdapter to the block set up in init,
 * which closes the dialog before it hands the item to callback.
 */
package com.ralvevik.revamp2022.view.ui.watch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvolin.newsapp.R

class BottomOptionsDialog(context: Context, items: List<String>, current: String, callback: (String) -> Unit) {
    private val dialog = BottomSheetDialog(context)
    private val recyclerView = RecyclerView(context)

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter =
            OptionsAdapter(items, current) { item, position ->
                dialog.dismiss()
                // Every tap dismisses the sheet and passes the chosen item to
                // callback.
                if (position >= 0) {
                    callback(item)
                }
            }
        dialog.setContentView(recyclerView)

        // The sheet container exists as the RecyclerView's parent only after setContentView, so
        // this lookup must follow it. If the parent is not a View, the sheet keeps its default
        // state.
        val bottomSheet : View? = recyclerView.parent as? View
        bottomSheet?.let {
            val behavior : BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun show() {
        dialog.show()
    }

    inner class OptionsAdapter(val items: List<String>, val current: String, val block: (String, Int) -> Unit): RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_watch_speed, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.textView.text = items[position]
            // INVISIBLE rather than GONE keeps the image's space, so text stays aligned across
            // rows. Duplicate entries equal to current are all marked.
            holder.imageView.visibility = if (item == current) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                block(item, position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val textView: TextView = itemView.findViewById(R.id.textView)
    }
}
