/*
 * Renders a notification list that mixes NotifyItem entries with Int markers. getItemViewType
 * turns each entry into a view type, and onCreateViewHolder builds the matching holder for that
 * type. onBindViewHolder gives the two header holders fixed text. It loads a banner ad at most
 * once per banner holder, tracked in adHolder until clearItem runs. Both NotifyItem layouts go
 * through MyInterface, so one bindData fills either layout and wires a click that opens the item's
 * scheme and dims the row.
 */
package com.obmemex.ralvevik.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterNotifyCardBinding
import com.ralvolin.newsapp.databinding.AdapterNotifyItemBinding
import com.ralvolin.newsapp.databinding.AdapterNotifyTextBinding
import com.obmemex.ralvevik.banner.AdControlView
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.helpers.ActivityHelper
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.model.data.NotifyItem
import com.obmemex.ralvevik.view.newsdetails.SimpleAdapter

import timber.log.Timber

class NotifyCentreAdapter(private val context: Context) : SimpleAdapter<Any, RecyclerView.ViewHolder>() {

    companion object {

        /**
         * Any entry that is neither a NotifyItem nor an Int gets this type, which shows an empty
         * TextView.
         */
        const val VIEW_TYPE_NONE = 0

        /**
         * getItemViewType passes Int entries through unchanged. Putting 1, 2 or 5 into the list
         * therefore places the latest header, the earlier header or a banner row.
         */
        const val VIEW_TYPE_LATEST = 1
        const val VIEW_TYPE_EARLIEST = 2
        const val VIEW_TYPE_CARD = 3
        const val VIEW_TYPE_ITEM = 4
        const val VIEW_TYPE_BANNER = 5
    }

    // Banner holders that have already loaded their ad
    private val adHolder = mutableListOf<RecyclerView.ViewHolder>()

    fun getContext(): Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            VIEW_TYPE_LATEST -> {
                val binding = AdapterNotifyTextBinding.inflate(inflater, parent, false)
                LatestVH(binding)
            }
            VIEW_TYPE_EARLIEST -> {
                val binding = AdapterNotifyTextBinding.inflate(inflater, parent, false)
                EarliestVH(binding)
            }
            VIEW_TYPE_CARD -> {
                val binding = AdapterNotifyCardBinding.inflate(inflater, parent, false)
                MyViewHolder2(binding)
            }
            VIEW_TYPE_ITEM -> {
                val binding = AdapterNotifyItemBinding.inflate(inflater, parent, false)
                MyViewHolder3(binding)
            }
            VIEW_TYPE_BANNER -> {
                BannerVH(R.layout.list_item_adcontrol, parent)
            }
            else -> {
                object : RecyclerView.ViewHolder(TextView(context).apply { text = "" }) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LatestVH) {
            holder.binding.title.text = "新通知"
            return
        }

        if (holder is EarliestVH) {
            holder.binding.title.text = "先前的通知"
            return
        }

        if (holder is BannerVH) {
            // A holder that is already listed keeps its first ad and background, even when it is
            // recycled and bound again at another position.
            if (!adHolder.contains(holder)) {
                // The banner's background comes from the entry just above it. A banner at position
                // 4 checks position 3, and a latest NotifyItem there gives it the grey background.
                val item = getItem(position - 1)
                val isLatest = (item is NotifyItem && item.isLatest)
                Timber.d("-54 , onBindViewHolder : %s == %s", item, isLatest)
                holder.bindData(isLatest)
                adHolder.add(holder)
            }
            return
        }

        if (holder is MyInterface) {
            bindData(holder, position)
        }

    }

    /**
     * Forgets the tracked banner holders together with the data, so banners load ads again after
     * the list is refilled.
     */
    override fun clearItem() {
        adHolder.clear()
        super.clearItem()
    }

    private fun bindData(holder: MyInterface, position: Int) {
        val item = getItem(position)
        if (item is NotifyItem) {
            // For example, dateDiffString "2h" with caption "Sale" gives "2h | Sale". A null or
            // empty caption gives just "2h".
            holder.getTitle().text = if (item.caption.isNullOrEmpty()) item.dateDiffString else item.dateDiffString + " | " + item.caption
            holder.getDescription().text = item.message

            // A null url skips loading. An empty url is hidden by the visibility line below.
            item.image_url?.let { url ->
                ImageLoader.with(context).load(url).into(holder.getDraweeView())
            }

            // Read items are drawn at 0.5 alpha, and latest cards also fade their root to 0.6. The
            // unread branch resets every view to 1.0, because recycled holders keep the alpha from
            // their last binding.
            if (item.hasRead) {
                holder.getTitle().alpha = 0.5f
                holder.getDescription().alpha = 0.5f
                holder.getDraweeView().alpha = 0.5f
                if (item.isLatest) {
                    holder.getRootView().alpha = 0.6f
                }
            } else {
                holder.getTitle().alpha = 1.0f
                holder.getDescription().alpha = 1.0f
                holder.getDraweeView().alpha = 1.0f
                holder.getRootView().alpha = 1.0f
            }

            holder.getDraweeView().visibility = if (item.image_url.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Clicking dims the row to the read look at once but does not change item.hasRead.
            holder.getRootView().setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ActivityHelper.start(getContext(), item.schemeFromUri, Reference.DEFAULT)
                    holder.getTitle().alpha = 0.5f
                    holder.getDescription().alpha = 0.5f
                    holder.getDraweeView().alpha = 0.5f
                    if (item.isLatest) {
                        holder.getRootView().alpha = 0.6f
                    }
                }

            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is NotifyItem) {
            // Latest notifications use the card layout, and all others use the compact item
            // layout.
            if (item.isLatest) VIEW_TYPE_CARD else VIEW_TYPE_ITEM
        } else if (item is Int) {
            item
        } else {
            VIEW_TYPE_NONE
        }
    }

    inner class LatestVH(val binding: AdapterNotifyTextBinding) : RecyclerView.ViewHolder(binding.root)

    inner class EarliestVH(val binding: AdapterNotifyTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The inflated layout must contain a view with id adControl, which init looks up.
     */
    inner class BannerVH(resId: Int, parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(resId, parent, false)) {

        private val adControl: AdControlView

        init {
            adControl = itemView.findViewById(R.id.adControl)
        }

        private var first = true

        /**
         * Loads a new ad on every call; only the adHolder check in onBindViewHolder limits this to
         * once per holder. The 20 px bottom padding is applied for both background colours.
         */
        fun bindData(isLatest: Boolean) {
            adControl.loadAd(AdItem.PUSH_CENTRE_CELL)
            Timber.d("-143 , bindData : %s", isLatest)
            if (isLatest) {
                adControl.setBackgroundColor(Color.parseColor("#E6E6E6"))
            } else {
                adControl.setBackgroundColor(Color.WHITE)
            }
            adControl.setPadding(0, 0, 0, 20)

        }


    }

    inner class MyViewHolder2(val binding: AdapterNotifyCardBinding) : RecyclerView.ViewHolder(binding.root), MyInterface {

        override fun getRootView(): View = binding.root

        override fun getTitle(): TextView = binding.title

        override fun getDescription(): TextView = binding.description

        override fun getDraweeView(): SimpleDraweeView = binding.draweeView
    }

    inner class MyViewHolder3(val binding: AdapterNotifyItemBinding) : RecyclerView.ViewHolder(binding.root), MyInterface {

        override fun getRootView(): View = binding.root

        override fun getTitle(): TextView = binding.title

        override fun getDescription(): TextView = binding.description

        override fun getDraweeView(): SimpleDraweeView = binding.draweeView
    }

    /**
     * Lets bindData fill MyViewHolder2 and MyViewHolder3 alike, even though each holds a different
     * binding class.
     */
    interface MyInterface {
        fun getRootView(): View

        fun getTitle(): TextView

        fun getDescription(): TextView

        fun getDraweeView(): SimpleDraweeView
    }
}
