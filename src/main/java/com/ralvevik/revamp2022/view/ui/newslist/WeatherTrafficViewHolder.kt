/*
 * Binds a list card that shows weather for the user's custom locations, with one tab per location.
 * bindView rebuilds the tabs and starts loadData only when the location count changes. loadData
 * fetches the local and per-district weather on the IO dispatcher, puts both into the binding, and
 * then setupView wires the tab mode and click handlers. Tab selection and the more button send
 * broadcasts rather than changing the card directly. The custom location list from settings and
 * the view model's current district are both shared state, re-read on every access.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterWeatherTrafficBinding
import com.ralvevik.revamp2022.model.DistrictWeather
import com.ralvevik.revamp2022.model.KWeather
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.other.WeatherExplainFragment
import com.ralvevik.revamp2022.view.ui.weather.WeatherDetailsActivity
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.interfaces.OnTabSelectedListener
import com.obmemex.ralvevik.model.traffic.District
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WeatherTrafficViewHolder(val binding: AdapterWeatherTrafficBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Turns a user's tab selection into a district-changed broadcast carrying the tab's District;
     * tabs whose tag is not a District send nothing.
     */
    private val tabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            Timber.d("-61, onTabSelected: %s", tab)
            tab?.tag?.let { tag ->
                if (tag is District) {
                    viewContext.sendBroadcast(
                        Intent("com.obmemex.ralvevik.action.ACTION_DISTRICT_CHANGED").apply {
                            putExtra("com.obmemex.ralvevik.DISTRICT", tag)
                        }
                    )
                }
            }
        }
    }

    /**
     * Read from settings on every access, so each use in bindView or setupTabLayout sees the list
     * as it is at that moment.
     */
    private val customLocation: List<District>
        get() = Settings.getInstance().customLocation

    private val currentDistrict
        get() = TrafficNewsViewModel.currentDistrict

    /**
     * Starts at -1, which no list size can equal, so the first bind of a fresh holder always
     * builds the tabs.
     */
    private var builtSize = -1

    fun bindView(item: UiModel) {
        if (item is UiModel.WeatherModel) {
            // The tabs and data are rebuilt only when the custom location count differs from the
            // count stored on the item or on this holder. A list of the same length keeps the current tabs.
            if (item.size != customLocation.size || builtSize != customLocation.size) {
                setupTabLayout()
                loadData()

                // The count is recorded on the item and on this holder so that later binds of the
                // same item to this holder skip the rebuild.
                item.size = customLocation.size
                builtSize = customLocation.size
            }
        }
    }

    private fun loadData() {
        // A new scope is created on each call and never cancelled; the two fetches run one after
        // the other, and the binding is filled only after bindView has already returned.
        CoroutineScope(Dispatchers.Main).launch {
            val lw = getLocalWeather()
            val lwd = getLocalWeatherByDistrict()

            // Falls back to the general local weather when the current district has no entry
            val kw: KWeather =
                (lwd.firstOrNull { it.districtName == currentDistrict.district } ?: lw)

            binding.localWeather = lw
            binding.districtWeather = kw

            setupView()
        }
    }

    private fun setupView() {
        // With fewer than three locations the tabs share the full width, so two tabs fit fixed;
        // three or more switch to scrolling.
        binding.tabLayout.tabMode =
            if (customLocation.size < 3) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        binding.warnings.setOnClickListener {
            // Until loadData has set localWeather, tapping warnings does nothing.
            binding.localWeather?.warnings?.let {
                WeatherExplainFragment.start(viewContext, it)
            }
        }
        binding.morebutton.setOnClickListener {
            viewContext.sendBroadcast(Intent("com.obmemex.ralvevik.action.ACTION_DISTRICT_MANAGER"))
        }
        binding.root.setOnClickListener {
            WeatherDetailsActivity.start(viewContext, district = currentDistrict)
        }
    }

    private fun setupTabLayout() {
        binding.tabLayout.removeAllTabs()
        // The listener is detached while tabs are rebuilt so that addTab auto-selecting the first
        // tab, and the select() below, do not broadcast district changes; it is re-attached once
        // every tab is added.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)

        customLocation.forEach { district ->
            val tab = binding.tabLayout.newTab()
            tab.setCustomView(if (district.isGPS) R.layout.tabnear else R.layout.tabtext)
            tab.text = district.locality
            tab.tag = district
            binding.tabLayout.addTab(tab)
            // Matching is by the district field; if no location matches, the first added tab stays
            // selected.
            if (district.district == currentDistrict.district) {
                Timber.d("-126, initView: %s", district)
                tab.select()
            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    private suspend fun getLocalWeather(): LocalWeather {
        // Runs the client call off the main thread; any exception it throws propagates into the
        // coroutine launched in loadData.
        return withContext(Dispatchers.IO) { apiClient.getLocalWeather() }
    }

    private suspend fun getLocalWeatherByDistrict(): List<DistrictWeather> {
        return withContext(Dispatchers.IO) { apiClient.getLocalWeatherByDistrict() }
    }

}
