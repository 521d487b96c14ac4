/*
 * Shows a category's promo news as a horizontal strip inside one row of an outer list. bindView
 * fetches the slots on the IO dispatcher from a coroutine started on Main and then gives them to
 * MyAdapter, which renders at most five cards. A null result yields an empty strip. Clicking a
 * card sends a tracking event with its 1-based slot label and then opens the article.
 */
package com.ralvevik.revamp2022.view.ui.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterPromolistNewsBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.utils.ActivityHelper
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PromoSlotViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

    fun bindView(category: Category) {
        // The layout manager is set again on every bind, including when this row is recycled for
        // another category.
        recyclerView.layoutManager = LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)

        Timber.d("-22, bindView: %s", category)

        // The adapter is assigned only after the fetch resumes on Main, so a recycled row keeps
        // its previous adapter until then.
        CoroutineScope(Dispatchers.Main).launch {
            // Mapping null to an empty list lets the adapter report zero items.
            val list = getPromoSlots(category.id) ?: listOf()
            Timber.d("-25, bindView: %s", list)

            recyclerView.adapter = MyAdapter(list, category)
        }
    }

    /**
     * Moves the network call off the main thread and returns its result unchanged, null included.
     */
    private suspend fun getPromoSlots(catId: String): List<KNews>? = withContext(Dispatchers.IO) {
        if (catId == "501,502") {
            // The combined 501,502 category requests the slots of 501 only
            apiClient.getPromoSlots("501")
        } else {
            apiClient.getPromoSlots(catId)
        }
    }

    inner class MyAdapter(val items: List<KNews>, val category: Category) : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterPromolistNewsBinding.inflate(parent.layoutInflater, parent, false)

            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val news = items[position]

            // Slot labels are 1-based: position 0 gives Slot1 and position 4 gives Slot5.
            val slotNumber = position + 1
            val slot = "Slot${slotNumber}"

            // Only the first card shows the banner, and isGone hides it on every other card.
            val displayHeader = position == 0
            holder.binding.banner.isGone = !displayHeader

            holder.binding.appName.text = news.dateDiffString
            holder.binding.title.text = news.title
            // The handler captures this card's slot and news, and sends the tracking event before
            // starting the news screen with the PROMO reference.
            holder.itemView.setOnClickListener {
                Timber.d("-56, onBindViewHolder: %s", news.newsId)
                val newsId = news.newsId

                // Send tracking event
                TrackerHelper.sendEvent("PromoWidget", slot, category.title)
                ActivityHelper.start(holder.itemView.context, newsId, Reference.PROMO)
            }

            ImageLoader.with(holder.viewContext)
                .load(news.posterUrl)
                .into(holder.binding.draweeView)
        }

        override fun getItemCount(): Int {
            // This caps the strip at five cards, so eight items show five and three show three.
            return items.size.coerceAtMost(5)
        }
    }

    inner class ViewHolder(val binding: AdapterPromolistNewsBinding) : RecyclerView.ViewHolder(binding.root)
}
