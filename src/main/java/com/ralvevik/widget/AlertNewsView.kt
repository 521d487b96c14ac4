/*
 * Shows alert news items in a paged banner with tab dots, advances through them on its own, and
 * remembers dismissals. setItems keeps only items whose alertId is above the id stored under
 * last_alert_id and hides the view when none remain. Otherwise it builds the adapter and tabs, and
 * with two or more items it starts a coroutine that ticks every 3 seconds, counting delayCount
 * down before each advance. Touches reset that countdown, tapping a page moves to the next one,
 * and the close button stores the highest alertId and hides the view. Only release stops the
 * coroutine.
 */
package com.ralvevik.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.KAlertNews
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.setValue
import com.ralvevik.utils.sharePref
import com.ralvevik.utils.viewContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class AlertNewsView : FrameLayout {

    private val viewPager2: ViewPager2
    private val tabLayout:TabLayout
    private val closeView:ImageView
    private var job: Job?=null
    /**
     * Counts ticks to wait before advancing. Starting at 5, it is decremented at 0, 3, 6, 9 and 12
     * s, and the page advances at 15 s. next() does not reset it, so later advances come every 3 s
     * until a touch sets it back to 5.
     */
    private var delayCount = 5;

    private val items = mutableListOf<KAlertNews>()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.widget_alert_news, this)
        viewPager2 = findViewById(R.id.alertNewsPager2)
        tabLayout = findViewById(R.id.alertNewsTab)
        closeView = findViewById(R.id.alertNewsClose)

        closeView.setOnClickListener {

            // Stores the largest alertId among the filtered items, so calling setItems again with
            // the same list filters everything out. With no items it stores 0.
            val max = items.maxOfOrNull { it.alertId } ?: 0
            Timber.d(" : %s",max)
            sharePref.setValue("last_alert_id", max)
            visibility = GONE
        };
    }

    fun setItems(list: List<KAlertNews>) {

        val last_alert = sharePref.getInt("last_alert_id", 0)
        items.clear()
        // Only ids strictly greater than the stored one pass: with 7 stored, alertIds 8 and 9 stay
        // and 7 is dropped.
        items.addAll(list.filter { it.alertId > last_alert })
        if (items.isEmpty()) {
            visibility = GONE
            return
        }else{
            visibility = VISIBLE
        }
        setupView()
    }

    private fun setupView() {
        viewPager2.adapter = AlertNewsAdapter(items) {
            // A tap advances at once, then the next three ticks only count down before
            // auto-advance resumes.
            delayCount = 3;
            next()
        };
        TabLayoutMediator(
                tabLayout,
                viewPager2
        ) { tab, _ ->
            tab.setCustomView(R.layout.tabicon)
            tab.setIcon(R.drawable.tab_icon_selector)
        }.attach()
        // A single item gets no tabs and no auto-advance loop.
        if (items.size > 1) {
            tabLayout.isVisible = true
            tasks()
        }else{
            tabLayout.isVisible = false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch passing through this view, including swipes on the pager, restarts the
        // 5-tick countdown.
        delayCount = 5;
        return super.onInterceptTouchEvent(ev)
    }

    private fun tasks() {
        // Cancels any earlier loop, so repeated setItems calls do not run two timers at once.
        job?.cancel()
        // Runs on Main because the loop changes viewPager2.currentItem.
        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                if (delayCount > 0){
                    delayCount--;
                }else {
                    next()
                }
                delay(3000)
            }
        }
    }

    private fun next() {
        val itemCount = viewPager2.adapter?.itemCount ?: 0
        val nextItem = viewPager2.currentItem + 1;
        if (itemCount > 0) {
            // Wraps to the first page after the last one: with 3 items, page 2 goes to 0.
            viewPager2.currentItem = if (nextItem < itemCount) nextItem else 0
        }
    }

    fun release() {
        viewPager2.adapter = null
        job?.cancel()
        removeAllViews()
    }

    inner class AlertNewsAdapter(val items: List<KAlertNews>,val callback:()->Unit) :
            RecyclerView.Adapter<AlertNewsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertNewsViewHolder {
            val view = parent.layoutInflater.inflate(R.layout.item_alert_news, parent, false)
            return AlertNewsViewHolder(view)
        }

        override fun onBindViewHolder(holder: AlertNewsViewHolder, position: Int) {

            val item = items[position]
            // The span is set before the item text is appended, so only the prefix is coloured
            // with colorAccent.
            val builder = SpannableStringBuilder("最新：")
            val colorAccent = ContextCompat.getColor(holder.viewContext, R.color.colorAccent)
            builder.setSpan(ForegroundColorSpan(colorAccent),0,builder.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(item.text)
            holder.textView.text = builder

            // Every page gets the text of the longest item in longText, whatever its position.
            items.maxByOrNull { it.text.length }?.let {
                holder.longText.text = it.text
            }
            holder.itemView.setOnClickListener{
                callback()
            }

        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class AlertNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.textView)
        val longText: TextView = itemView.findViewById(R.id.longText)
    }
}
