/*
 * Binds one NewsTags row with a label, a drag handle and a delete button, the last two shown only
 * in edit mode. Delete first asks for confirmation in a dialog. On OK it asks the owning adapter,
 * through DragDropCallback, to remove the row. Pressing the drag handle asks the same adapter to
 * start a drag of this holder.
 */
package com.ralvevik.revamp2022.view.adapter

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SettingItemBinding
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.NewsTags

import timber.log.Timber

class CustomizeNewsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val binding = SettingItemBinding.bind(view)

    fun bindView(item: NewsTags, isEditMode: Boolean) {
        binding.itemText.setText(item.tagName)
        binding.deleteView.setOnClickListener {
            deleteItem { _, _ ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    ((bindingAdapter as? DragDropCallback)?.itemRemoved(position))
                }
            }
        }
        binding.dragView.setVisibility(if (isEditMode == true) View.VISIBLE else View.GONE)
        binding.deleteView.setVisibility(if (isEditMode == true) View.VISIBLE else View.GONE)
        // Re-registered on every bind, replacing the previous touch listener.
        setOnTouchListener()
    }

    fun setOnTouchListener() {
        binding.dragView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                ((bindingAdapter as? DragDropCallback)?.startDrag(this))
            }
            Timber.d("setOnTouchListener, jun03=%s", bindingAdapter)
            // Returning false leaves the touch event unconsumed.
            false
        }
    }

    /**
     * OK runs the given listener, and Cancel only dismisses the dialog.
     */
    private fun deleteItem(listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(viewContext).run {
            setMessage("確定刪除？")
            setPositiveButton(R.string.ok, listener)
            setNegativeButton(R.string.cancel, null)
            show()
        }
    }
}
