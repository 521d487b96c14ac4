/*
 * Shows a horizontal strip of news matching the user's saved tags. Binding launches a main-thread
 * coroutine that fetches the news on the IO dispatcher. It then installs a layout manager and
 * inner adapter, wires the "more" button to a broadcast, and hides the progress bar. Each inner
 * row shows one item with its read state. Tapping a row marks it read in the view, logs an event
 * named by its slot, and opens the detail page.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newslist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.AwNewstagsFromuserBinding
import com.ralvolin.newsapp.databinding.ViewholderWidgetUsertagsBinding
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.model.core.CustomNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TagFromUserHolder(val binding: ViewholderWidgetUsertagsBinding) : RecyclerView.ViewHolder(binding.root), BindCategory {
    override fun bindView(category: Category) {
        // The category argument is not used. Each bind starts a fresh fetch in a new scope, and
        // the views are filled only after that fetch returns.
        CoroutineScope(Dispatchers.Main).launch {
            val newsData = getCustomNewsByTagIds()
            binding.run {
                recyclerView.layoutManager = LinearLayoutManager(viewContext, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = MyAdapter(newsData)
                more.setOnClickListener {
                    viewContext.sendBroadcast(Intent("NewsTagsActivity"))
                    TrackerHelper.sendEvent("ui_action", "click", "加入更多自訂新聞Widget")
                    Timber.d("-36, bindView: %s", 1)
                }
                progressBar.visibility = View.GONE
                Timber.d("-12, bindView: %s", newsData)
            }
        }
    }

    private suspend fun getCustomNewsByTagIds(): List<CustomNews> = withContext(Dispatchers.IO) {
        // Tag ids are joined with commas, so tags with tabId "3" and "7" give "3,7".
        val tagIds = Settings.getInstance().userTags.joinToString(separator = ",") { it.tabId }
        try {
            apiClient.getCustomNewsByTagIds(tagIds)
        } catch (e: Throwable) {
            Timber.e(e, "-32, getCustomNewsByTagIds: %s", e.message)
            emptyList()
        }
    }

    inner class MyAdapter(val items: List<CustomNews>) : RecyclerView.Adapter<MyViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = AwNewstagsFromuserBinding.inflate(parent.layoutInflater, parent, false)
            return MyViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = items[position]
            // Slot numbers are one-based: position 0 gives "Slot1".
            val slotName = String.format("Slot%s", position + 1)
            holder.binding.run {
                ImageLoader.with(viewContext).load(item.poster).into(draweeView)
                name.text = item.tagsName
                title.text = item.title
                date.text = item.diffString
                // The title's checked state shows whether Settings records this news id as already
                // read.
                title.isChecked = Settings.getInstance().isNewsRead(item.newsId)
                root.setOnClickListener {
                    // Checks the title at once so the row looks read without waiting for a rebind.
                    title.isChecked = true
                    TrackerHelper.sendEvent("CustomContentWidget", slotName, item.title)
                    NewsDetailsActivity.start(viewContext, item.newsId, "119", Reference.PROMO)
                }
            }
        }
    }

    inner class MyViewHolder(val binding: AwNewstagsFromuserBinding) : RecyclerView.ViewHolder(binding.root)
}
