/*
 * Shows a weather pager inside one list row, with one page for each saved district, a tab strip
 * and a button that sends a broadcast. bindView decides whether the row needs a reload and hands
 * the district list to the inner adapter before calling loadData. loadData fetches local and
 * per-district weather off the main thread, then fills the adapter and runs setupView back on the
 * main thread. The inner adapter reads the holder's binding context and the weather it was given,
 * so its fields must be filled before setupView attaches it to the pager.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterWeatherItemBinding
import com.ralvolin.newsapp.databinding.AdapterWeatherWidgetBinding
import com.ralvevik.revamp2022.model.DistrictWeather
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.weather.WeatherDetailsActivity
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.model.traffic.District
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WeatherWidgetViewHolder(
    val binding: AdapterWeatherWidgetBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once for each holder and kept across rebinds; each reload overwrites its fields
     * instead of making a new adapter.
     */
    val myAdapter = MyAdapter()

    fun bindView(item: UiModel) {
        val customLocation: List<District> = Settings.getInstance().customLocation
        if (item is UiModel.WeatherModel) {
            // Data reloads when the stored count differs from the saved district count or this
            // holder has not been set up yet, so a same-size list with different districts keeps
            // the old pages.
            if (item.size != customLocation.size || binding.viewPager2.adapter == null) {
                Timber.e("-41, bindView: %s => %s", absoluteAdapterPosition, customLocation)
                myAdapter.districtItems = customLocation
                // Recording the new count on the model stops later binds of the same item into a
                // set-up holder from reloading again.
                item.size = customLocation.size
                loadData()
            }
        }
    }

    private fun loadData() {
        // The two fetches run one after the other. setupView runs on the main thread only after
        // both have returned, so the pager never gets attached while the weather is half loaded.
        CoroutineScope(Dispatchers.Main).launch {
            val local = getLocalWeather()
            val district = getLocalWeatherByDistrict()
            myAdapter.localWeather = local
            myAdapter.districtWeather = district
            Timber.d("-48, loadData: %s", local)
            Timber.d("-48, loadData: %s", district)
            setupView()
        }
    }

    private fun setupView() {
        binding.viewPager2.adapter = myAdapter
        // Each reload attaches a new mediator. Its callback reads the district for each tab
        // position, so it relies on districtItems matching the pager's page count.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            val item = myAdapter.getItem(position)
            tab.setCustomView(R.layout.tabicon)
            tab.setIcon(if (item.isGPS) R.drawable.tab_near_selector else R.drawable.tab_icon_selector)
        }.attach()
        val size = myAdapter.itemCount
        // A single district, or none, hides the tab strip. For example, one saved district gives
        // an itemCount of 1, so the strip is GONE.
        binding.tabLayout.visibility = if (size > 1) View.VISIBLE else View.GONE
        binding.morebutton.setOnClickListener {
            val intent = Intent("com.obmemex.ralvevik.action.ACTION_DISTRICT_MANAGER")
            // The extra carries this row's position in the outer list at the moment of the click,
            // not at the time of binding.
            intent.putExtra("com.obmemex.ralvevik.POSITION", absoluteAdapterPosition)
            viewContext.sendBroadcast(intent)
        }
        val localWeather = myAdapter.localWeather
        // The images only change when both the local weather and its weatherInfo are non-null.
        // Otherwise the row keeps whatever images it showed before.
        if (localWeather != null) {
            with(localWeather) {
                val wi = weatherInfo
                if(wi != null) {
                    with(wi) {
                        val media = weatherMedia
                        binding.weatherBackground.setImageResource(media.backgroundImage)
                        binding.weatherImage.setImageResource(media.widgetImage)
                    }
                }
            }
        }
    }

    /**
     * withContext hands the API result back to the coroutine on the main thread. Any exception
     * from the call comes back out through this function into loadData.
     */
    private suspend fun getLocalWeather() = withContext(Dispatchers.IO) {
        apiClient.getLocalWeather()
    }

    private suspend fun getLocalWeatherByDistrict() = withContext(Dispatchers.IO) {
        apiClient.getLocalWeatherByDistrict()
    }

    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        var districtItems = listOf<District>()
        var localWeather: LocalWeather? = null
        var districtWeather = listOf<DistrictWeather>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            // attachToParent is false because the pager adds the page view itself.
            val binding = AdapterWeatherItemBinding.inflate(parent.layoutInflater, parent, false)
            return MyViewHolder(binding)
        }

        /**
         * The page count comes from the districts, not from the weather lists, so a district with
         * no weather data still gets a page.
         */
        override fun getItemCount() = districtItems.size

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = getItem(position)
            // Fall back to the local weather when the district has no own data
            val weather = districtWeather.find { it.districtName == item.district } ?: localWeather
            Timber.d("-96, onBindViewHolder: %s == %s == %s", position, item, weather)
            Timber.d("-96, onBindViewHolder: %s", localWeather)
            with(holder.binding) {
                // Values are set by integer id rather than through typed setters. setVariable
                // returns false instead of failing when the layout has no variable with that id.
                setVariable(9, 2)
                setVariable(6, localWeather)
                setVariable(2, weather)
                setVariable(1, item)
            }
            holder.itemView.setOnClickListener {
                Timber.d("-109, onBindViewHolder: %s", item)
                // Tapping a page opens the detail screen for that page's district, not for the
                // weather bound to it.
                WeatherDetailsActivity.start(viewContext, item)
            }
        }

        /**
         * An out-of-range position throws, so callers must stay below itemCount.
         */
        fun getItem(position: Int) = districtItems[position]

        fun submitData() {
            // Redraws every current page with the stored data without changing the page count.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    inner class MyViewHolder(
        val binding: AdapterWeatherItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
