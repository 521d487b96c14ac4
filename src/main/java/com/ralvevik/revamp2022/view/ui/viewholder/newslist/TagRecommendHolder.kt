/*
 * Fetches recommended news tags off the main thread and shows them as a horizontal list inside one
 * recycler row, letting the user preview a tag or add it to their saved tags. bindView starts a
 * main-thread coroutine that suspends on loadData, then installs the layout manager and adapter
 * and hides the progress bar. Each row reads and writes the tag list held by Settings and
 * broadcasts additions so other components can react.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newslist

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AwNewstagsRecommendBinding
import com.ralvolin.newsapp.databinding.ViewholderWidgetNewstagBinding
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.NewsTags
import com.obmemex.ralvevik.view.activities.NewsPreviewActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class TagRecommendHolder(val binding: ViewholderWidgetNewstagBinding) : RecyclerView.ViewHolder(binding.root), BindCategory {

    override fun bindView(category: Category) {
        // Each call builds a new scope and starts a fresh fetch; the view updates below run on the
        // main thread once loadData resumes.
        CoroutineScope(Dispatchers.Main).launch {
            val result = loadData()
            Timber.d("-13, bindView: %s", result)
            binding.recyclerView.layoutManager = LinearLayoutManager(viewContext, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = MyAdapter(result)
            binding.more.setOnClickListener {
                // The "more" button sends a broadcast with this action string rather than starting
                // a screen directly, so a registered receiver decides what happens.
                viewContext.sendBroadcast(Intent("NewsTagsActivity"))
                TrackerHelper.sendEvent("ui_action", "click", "加入更多自訂新聞Widget")
                Timber.d("-36, bindView: %s", 1)
            }
            // The spinner is hidden even when the fetch failed, because loadData then returns an
            // empty list instead of throwing.
            binding.progressBar.visibility = View.GONE
        }
    }

    inner class MyViewHolder(val binding: AwNewstagsRecommendBinding) : RecyclerView.ViewHolder(binding.root)

    inner class MyAdapter(val items: List<NewsTags>) : RecyclerView.Adapter<MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
            MyViewHolder(AwNewstagsRecommendBinding.inflate(parent.layoutInflater, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.apply {
                val item = items[position]
                // Slot labels are 1-based: position 0 gives "Slot1", used as the tracking label
                // for both click events.
                val slot = String.format("Slot%s", (position + 1))
                binding.apply {
                    textView.text = item.tagName
                    ImageLoader.with(this@TagRecommendHolder.viewContext)
                        .load(item.imageUrl)
                        .into(draweeView)
                    // Cleared first because row views are recycled; the saved-tag check below sets
                    // it again when needed.
                    newsTagsImageForeground.isSelected = false

                    root.setOnClickListener {
                        TrackerHelper.sendEvent("CustomTopicWidget", slot, item.tagName)
                        NewsPreviewActivity.start(this@TagRecommendHolder.viewContext, item)
                    }
                    // Adding marks the row as selected, stores the tag, and broadcasts it as an
                    // extra under the ACTION_NEWS_TAGS action.
                    icon.setOnClickListener {
                        Timber.d("-58, onBindViewHolder: %s", 1)
                        newsTagsImageForeground.isSelected = true
                        icon.setImageResource(R.drawable.custom_news_check)
                        Settings.getInstance().setUserTags(item)
                        val intent = Intent("com.obmemex.ralvevik.action.ACTION_NEWS_TAGS")
                        // The cast needs NewsTags to implement Parcelable, or it throws at click
                        // time.
                        intent.putExtra("com.obmemex.ralvevik.TAG", item as Parcelable)
                        this@TagRecommendHolder.viewContext.sendBroadcast(intent)
                        TrackerHelper.sendEvent("CustomWidgetPlus", slot, item.tagName)
                    }
                    // Runs after the listeners are set, so for a tag already saved (matched by
                    // equals) the add listener is removed and it cannot be added twice.
                    if (Settings.getInstance().userTags.contains(item)) {
                        newsTagsImageForeground.isSelected = true
                        icon.setImageResource(R.drawable.custom_news_check)
                        icon.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher; any exception from the API call is logged and becomes an empty
     * list, so callers always receive a list.
     */
    suspend fun loadData(): List<NewsTags> {
        return withContext(Dispatchers.IO) {
            runCatching {
                apiClient.getCustomNewsTags()
            }.getOrElse {
                Timber.e(it, "-85, loadData: %s", it.message)
                listOf()
            }
        }
    }

}
