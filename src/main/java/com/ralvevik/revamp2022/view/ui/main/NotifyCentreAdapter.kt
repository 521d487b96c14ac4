/*
 * Shows a paged list of notifications, separator headers and ad cells in a RecyclerView.
 * getItemViewType returns a layout resource id for each model type, and onCreateViewHolder uses
 * that id as the view type to pick a holder. onBindViewHolder fills a row only when both the
 * holder type and the model type match. Ad rows are bound once per model object, guarded by its
 * fistTime flag. The companion DiffUtil callback matches rows by id or description, and compares
 * their contents with equals.
 */
package com.ralvevik.revamp2022.view.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.model.UiModel.AdModel
import com.ralvevik.revamp2022.model.UiModel.NotifyCardModel
import com.ralvevik.revamp2022.model.UiModel.NotifyItemModel
import com.ralvevik.revamp2022.model.UiModel.NotifyModel
import com.ralvevik.revamp2022.model.UiModel.SecondAdModel
import com.ralvevik.revamp2022.model.UiModel.SeparatorModel
import com.ralvevik.revamp2022.model.UiModel.ThirdAdModel
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.CellAdHolder
import com.ralvevik.utils.ActivityHelper
import com.ralvevik.utils.inflate
import com.ralvevik.utils.loadOrGone
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.model.data.NotifyItem
import timber.log.Timber

class NotifyCentreAdapter(val fragment: Fragment) :
    PagingDataAdapter<UiModel, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * requireContext throws unless the fragment is attached, so the adapter has to be built while
     * the fragment has a context.
     */
    private val context = fragment.requireContext()
    /**
     * findNavController throws unless the fragment sits in a navigation host, so construction
     * fails outside one.
     */
    private val navController = fragment.findNavController()

    init {
        Timber.d("-32 , NotifyCentreAdapter == %s", navController)
    }

    /**
     * A null item, such as a placeholder, falls to the else branch. So does an AdModel that is
     * neither SecondAdModel nor ThirdAdModel. Both get the text layout and a HeaderHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val nm = getItem(position)
        return when {
            nm is NotifyCardModel -> R.layout.adapter_notify_card
            nm is NotifyItemModel -> R.layout.adapter_notify_item
            nm is SecondAdModel -> R.layout.adapter_second_adview
            nm is ThirdAdModel -> R.layout.adapter_third_adview
            else -> R.layout.adapter_notify_text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflateM: View = parent.inflate(viewType, parent)
        return when (viewType) {
            R.layout.adapter_notify_card -> ItemHolder(parent.inflate(viewType, parent))
            R.layout.adapter_notify_item -> ItemHolder(parent.inflate(viewType, parent))
            // Both ad layouts share CellAdHolder, which receives the fragment lifecycle.
            R.layout.adapter_second_adview, R.layout.adapter_third_adview -> {
                CellAdHolder(inflateM, fragment.lifecycle)
            }
            else -> HeaderHolder(parent.inflate(viewType, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder type comes from the layout, and the model type is checked again here. A
        // mismatch, such as a HeaderHolder with a non-separator item, leaves the recycled view's
        // old content in place.
        when {
            holder is ItemHolder -> {
                if (item is NotifyModel) {
                    holder.bindView(item.data, item.position)
                    holder.itemView.setOnClickListener {
                        // Asks the RecyclerView to rebind this row before the activity opens. On
                        // the rebind, the title's checked state is read again from hasRead.
                        notifyItemChanged(position)
                        ActivityHelper.start(
                            holder.viewContext, item.data.bundle, Reference.DEFAULT
                        )
                    }
                }
            }
            holder is HeaderHolder -> {
                if (item is SeparatorModel) {
                    holder.textView.text = item.description
                }
            }
            holder is CellAdHolder -> {
                Timber.d("-66, onBindViewHolder: %s", item)
                if (item is AdModel) {
                    // fistTime keeps a recycled ad cell from being bound again for the same model
                    // object. A later bind of that object sets nothing.
                    if (item.fistTime) {
                        if (item is ThirdAdModel) {
                            holder.itemView.setBackgroundColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.colorForeground,
                                    null
                                )
                            )
                        }
                        holder.bindView(item)
                        // The flag is cleared only after a bind, so a model that was never shown
                        // still gets bound on its first appearance.
                        item.fistTime = false
                    }
                }
            }
        }
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: CheckedTextView = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.description)
        val draweeView: SimpleDraweeView = itemView.findViewById(R.id.drawee_view)

        fun bindView(item: NotifyItem, position: Int) {
            // With dateDiffString "2h" and caption "Sports" the title reads "2h | Sports". With a
            // null or empty caption it reads just "2h".
            title.text = if (item.caption.isNullOrEmpty()) {
                item.dateDiffString
            } else {
                "${item.dateDiffString} | ${item.caption}"
            }
            // The CheckedTextView's checked state mirrors whether the notification has been read.
            title.isChecked = item.hasRead
            description.text = item.message
            draweeView.loadOrGone(item.image_url)
        }
    }

    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.title)
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<UiModel>() {
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                // NotifyModel rows match on uniqueId, while ad and separator rows match on
                // description. Rows of different kinds never match, so a change of kind at a
                // position counts as a remove plus an insert.
                return (oldItem is NotifyModel && newItem is NotifyModel && oldItem.uniqueId == newItem.uniqueId)
                        || (oldItem is AdModel && newItem is AdModel && oldItem.description == newItem.description)
                        || (oldItem is SeparatorModel && newItem is SeparatorModel && oldItem.description == newItem.description)
            }

            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                // Runs only for pairs that areItemsTheSame matched. A false result rebinds the row
                // in place instead of moving it.
                return oldItem == newItem
            }
        }
    }
}
