/*
 * Pages through a list of traffic news items in a ViewPager2, opening at the item passed in the
 * arguments. onViewCreated reads that item and the list from parcelable arguments, builds
 * MyAdapter over the list and jumps to the item's index. ViewHolder binds each item and applies
 * font sizes from Settings. pageChangeCallback is registered there and removed in onDestroyView;
 * for each selected page it reloads the bottom banner and sends tracker events. Tapping a page's
 * text changes the font setting and rebinds that page and its neighbours.
 */
package com.obmemex.ralvevik.view.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentTrafficnewsDetailsBinding
import com.ralvolin.newsapp.databinding.PagerTrafficDetailsBinding
import com.ralvevik.revamp2022.model.TrafficNews
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.setSupportActionBar
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import timber.log.Timber

class TrafficNewsFragment : Fragment(R.layout.fragment_trafficnews_details) {

    private lateinit var binding: FragmentTrafficnewsDetailsBinding

    /**
     * The item the screen opens on; its index in trafficList becomes the starting page.
     */
    private var trafficNews: TrafficNews? = null

    private var trafficList: List<TrafficNews> = emptyList()

    // -----------------------------------------------------
    // android
    // -----------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTrafficnewsDetailsBinding.bind(view)

        // init toolbar
        setSupportActionBar(binding.toolbar) {
            it?.setTitle(R.string.back)
            it?.setDisplayHomeAsUpEnabled(true)
        }

        // args
        trafficNews = arguments?.getParcelable("com.obmemex.ralvevik.NEWS")
        arguments?.getParcelableArray("com.obmemex.ralvevik.NEWSLIST")?.let {
            // filterIsInstance drops any array element that is not a TrafficNews; with no array
            // the list stays empty.
            this.trafficList = it.filterIsInstance<TrafficNews>()
        }
        // indexOf relies on TrafficNews equality and returns -1 when the item is null or not in
        // the list.
        val pos = this.trafficList.indexOf(trafficNews)
        Timber.d("-49, onViewCreated: %s = %s", trafficNews, pos)

        // init list
        val adapter = MyAdapter(this.trafficList)
        binding.viewpager2.adapter = adapter
        // Registered before setCurrentItem, so a page change caused by that call reaches
        // pageChangeCallback.
        binding.viewpager2.registerOnPageChangeCallback(pageChangeCallback)
        binding.viewpager2.setCurrentItem(pos, false)   // target pos
    }

    override fun onDestroyView() {
        // Unregistered before the view goes away because the callback uses this fragment's binding
        // and trafficList.
        binding.viewpager2.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    // -----------------------------------------------------
    // viewpager
    // -----------------------------------------------------

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions index trafficList directly; the adapter pages over the same list, so every
            // page position has an entry here.
            val traffic = trafficList[position]
            val city = TrafficNewsViewModel.currentDistrict.locality
            Timber.d("-31, onPageSelected: %s/%s", position, traffic.title)

            // banner
            loadBanner()

            // tracker : app screen hierarchy
            TrackerHelper.sendView("NewsDetails", traffic.title, Category.TAB_TRAFFIC.title, "881903.com")

            // google tracker
            GoogleTracker.send("weather_traffic", city, traffic)
        }
    }

    /**
     * Called on every page selection, so the bottom ad loads again for each page viewed.
     */
    private fun loadBanner() {
        binding.adControl.loadAd(AdItem.TRAFFIC_ART_BOTTOM, lifecycle)
    }

    // -----------------------------------------------------
    // list adapter
    // -----------------------------------------------------

    inner class MyAdapter(private val trafficList: List<TrafficNews>) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = PagerTrafficDetailsBinding.inflate(parent.layoutInflater, parent, false)
            return ViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Binding also reapplies the current font sizes, so rebinding a page is how a font
            // change reaches it.
            holder.bindData(trafficList[position])  // data

            // ui: new font size, refresh the neighbouring pages
            holder.binding.newsText.setOnClickListener {
                Settings.getInstance().setFontSize()

                // The refresh range starts one page before the tapped one. For position 0, pos is
                // 0 and length is 2, so pages 0 and 1 refresh. For position 5 of 10, pos is 4 and
                // length is 3, so pages 4 to 6 refresh: the tapped page and the pages next to it.
                val pos = if (position > 0) {   // prev
                    position - 1
                } else {
                    0
                }
                val total = itemCount
                val length = if ((pos == 0) || (total - pos == 1)) {   // first/last
                    2
                } else {
                    3
                }
                // The call goes through this@MyAdapter because inside the listener a bare call
                // would not clearly name the adapter; the rebind runs bindData with the new sizes.
                this@MyAdapter.notifyItemRangeChanged(pos, length)
                Timber.d("-54, onBindViewHolder: %s/%s=%s", position, pos, length)
            }
        }

        override fun getItemCount(): Int {
            return trafficList.size
        }
    }

    inner class ViewHolder(val binding: PagerTrafficDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Passes the item to the layout's data binding by variable id, then sets the title and
         * content sizes in pixels from Settings.
         */
        fun bindData(item: TrafficNews) {
            binding.setVariable(4, item)
            binding.newsTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Settings.getInstance().getFontSize(R.dimen.news_details_title_size))
            binding.newsContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Settings.getInstance().getFontSize(R.dimen.news_details_content_size))
        }
    }
}
