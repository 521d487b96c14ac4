/*
 * Displays a list of weather warnings under a toolbar with an up button. start packs the warnings
 * into a bundle under a fixed key and asks FactoryActivity to show this fragment with it.
 * onViewCreated reads that array back, keeps only the KWarnings entries and hands them to
 * MyAdapter, which binds one warning per row through the item layout's data binding. Each resume
 * also sends a tracking event.
 */
package com.ralvevik.revamp2022.view.ui.other

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentWeatherExplainBinding
import com.ralvolin.newsapp.databinding.ItemWeatherExplainBinding
import com.ralvevik.revamp2022.model.KWarnings
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.setSupportActionBar
import com.ralvevik.utils.yyyyMMdd
import com.ralvevik.utils.viewLifecycle
import com.obmemex.ralvevik.view.activities.FactoryActivity

import timber.log.Timber

class WeatherExplainFragment : Fragment(R.layout.fragment_weather_explain) {

    /**
     * Set at the start of onViewCreated; everything else that touches the views runs after that
     * assignment.
     */
    private var binding: FragmentWeatherExplainBinding by viewLifecycle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWeatherExplainBinding.bind(view)

        setSupportActionBar(binding.toolbar){
            it?.title = "天氣提示"
            it?.setDisplayHomeAsUpEnabled(true)
        }

        // The key must match the one used in start; when it is missing, the recycler view gets no
        // adapter or layout manager and shows nothing.
        val array = arguments?.getParcelableArray("com.obmemex.ralvevik.WEATHER")
        if (array != null){
            val w = arrayListOf<KWarnings>()
            // Entries that are not KWarnings are skipped, so an array of three with one foreign
            // object gives two rows.
            for (i in array){
                if (i is KWarnings) {
                    w.add(i)
                }
            }
            this.binding.recyclerView.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            this.binding.recyclerView.adapter = MyAdapter(w)
            Timber.d("-56, onViewCreated: %s", w)
        }

    }

    override fun onResume() {
        super.onResume()
        // The tracking label carries the yyyyMMdd value as a suffix, and the district comes from
        // TrafficNewsViewModel's shared currentDistrict.
        GoogleTracker.send("weather_traffic", TrafficNewsViewModel.currentDistrict.locality ,"weather_alert_${yyyyMMdd}")
    }

    override fun onDestroyView() {
        Timber.d("-63, onDestroyView: %s", 1)
        super.onDestroyView()
    }

    inner class MyAdapter(private val items: List<KWarnings>): RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemWeatherExplainBinding.inflate(parent.layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            Timber.d("-54, onBindViewHolder: %s", position)
            // Assigning the whole warning to the layout's item variable lets the item layout's
            // data binding fill the row.
            holder.binding.item = items[position]
        }

        override fun getItemCount(): Int = items.size

    }

    inner class ViewHolder(val binding: ItemWeatherExplainBinding):RecyclerView.ViewHolder(binding.root)

    companion object {

        fun start(context: Context?, list: List<KWarnings>) {
            val bundle = bundleOf(
                "com.obmemex.ralvevik.WEATHER" to list.toTypedArray(),
            )
            FactoryActivity.start(context, WeatherExplainFragment::class.java, bundle)
        }

    }
}
