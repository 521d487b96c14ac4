/*
 * Shows a horizontal strip of up to five topic cards inside one row of an outer list. bindView
 * fetches topics on the IO dispatcher from a coroutine started on Main, always with the fixed
 * search value "123". The bound category only supplies the title sent with tracking events. Any
 * exception from the fetch is logged and becomes an empty strip. Clicking a card sends a tracking
 * event with its 1-based slot and then opens the single-topic screen.
 */
package com.ralvevik.revamp2022.view.ui.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterWidgetTopicBinding
import com.ralvevik.revamp2022.model.KTopicNews
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.load
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class TopicSlotViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

    fun bindView(category: Category) {
        recyclerView.layoutManager = LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)

        Timber.d("-22, bindView: %s", 1234)

        // The adapter is swapped in only after the fetch resumes on Main, so a recycled row shows
        // its old adapter until then.
        CoroutineScope(Dispatchers.Main).launch {
            val list = getTopicsBySearchTopic() ?: listOf()
            recyclerView.adapter = MyAdapter(list, category)

            Timber.d("-25, bindView: %s", list)
        }
    }

    private suspend fun getTopicsBySearchTopic(): List<KTopicNews>? = withContext(Dispatchers.IO) {
        // Catching Throwable turns any failure in the call into null, which bindView maps to an
        // empty list.
        try {
            apiClient.getTopicsBySearchTopic("123")
        } catch (e: Throwable) {
            Timber.e(e,"-53, getPromoSlots: %s", e.message)
            null
        }
    }

    inner class MyAdapter(val items: List<KTopicNews>, val category: Category) : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterWidgetTopicBinding.inflate(parent.layoutInflater, parent, false)

            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val news = items[position]

            Timber.d("-61, onBindViewHolder: %s", news)

            // Position 0 is labelled Slot1 and position 4 is labelled Slot5.
            val slotNumber = position + 1
            val slot = "Slot${slotNumber}"

            val displayHeader = position == 0
            holder.binding.banner.isGone = !displayHeader

            holder.binding.title.text = news.title
            holder.itemView.setOnClickListener {
                // Send tracking event
                TrackerHelper.sendEvent("TrackerWidget", slot, category.title)

                // This uses the outer row's context, reached through the inner class, together
                // with the card's topicId and the TOPIC_TRACKER category.
                SingleTopicFragment.start(this@TopicSlotViewHolder.viewContext, news.topicId, Category.TOPIC_TRACKER, Reference.PROMO)
            }

            holder.binding.draweeView.load(news.posterUrl)
        }

        override fun getItemCount(): Int {
            // At most five cards are shown, so a list of seven shows only the first five.
            return items.size.coerceAtMost(5)
        }
    }

    inner class ViewHolder(val binding: AdapterWidgetTopicBinding) : RecyclerView.ViewHolder(binding.root)
}
