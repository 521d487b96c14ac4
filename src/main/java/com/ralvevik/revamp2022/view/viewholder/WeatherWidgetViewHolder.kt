/*
 * Shows a weather widget as a horizontal pager with one page per custom location from user
 * settings, plus a tab strip that follows the pages. The first bind that carries data fills the
 * binding and builds the pager through bindData. Every later bind only asks the list view model to
 * fetch local weather again. The weather type picks which tab strip is wired up; only the traffic
 * strip reports tab choices back, as district updates. onCleared removes that strip's listeners.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterWeatherWidgetBinding
import com.ralvevik.revamp2022.model.WeatherType
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsListAdapter
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2022.view.fragment.WeatherExplainFragment
import com.ralvevik.revamp2022.view.ui.DistrictManageActivity
import com.ralvevik.revamp2022.view.ui.WeatherDetailsActivity
import com.ralvevik.revamp2022.viewmodel.ListViewModel
import com.ralvevik.revamp2022.viewmodel.WeatherTrafficViewModel
import com.ralvevik.utils.setCurrentItem
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.interfaces.OnTabSelectedListener
import com.obmemex.ralvevik.model.traffic.Location
import timber.log.Timber

class WeatherWidgetViewHolder(view: View) : ArticleViewHolder(view), View.OnClickListener {

    private val binding = AdapterWeatherWidgetBinding.bind(itemView)

    /**
     * Resolved on first use from the binding's view model, so the cast happens then and not at
     * construction.
     */
    val viewModel: ListViewModel by lazy {
        getBindingViewModel() as ListViewModel
    }

    /**
     * Read once and kept, so later changes to the user's locations are not seen by this holder.
     */
    private val customLocations by lazy {
        viewModel.userSettings.customLocation
    }

    private val currentItem get() = binding.viewPager2.currentItem

    /**
     * Defaults to the pager's current page; an index past the list, or an empty list, falls back
     * to Location.hongKong.
     */
    private fun getLocation(index: Int = currentItem): Location {
        return customLocations.getOrNull(index) ?: Location.hongKong
    }

    override fun bind(item: ListItem) {

        if (item is ListItem.Text) {
            when {
                // Only the first bind with non-empty maps builds the pager; an empty map or any
                // later bind falls through to a weather refresh.
                item.maps.isNotEmpty() && firstTime -> {
                    binding.bindVariables(item.maps)
                    binding.presenter = this
                    bindData()
                    firstTime = false
                }
                else -> viewModel.fetchLocalWeather()
            }
        }

        Timber.d("bind: %s", item)
    }

    private val tabSelectedListener: OnTabSelectedListener =
        object : OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Only tabs made by tab2 carry a Location tag, so selections on other tabs end
                // here.
                val location = tab?.tag as? Location ?: return

                (getBindingViewModel() as? WeatherTrafficViewModel)?.updateDistrict(location)
            }
        }

    private fun tab1() {

        // The position comes from the pager adapter, whose item count bindData sets to
        // customLocations.size, so indexing here stays in range.
        TabLayoutMediator(binding.tabLayout1, binding.viewPager2) { tab, position ->

            val location = customLocations[position]

            tab.setCustomView(R.layout.tabnear)
            tab.setIcon(if (location.isGPS) R.drawable.tab_near_selector else R.drawable.tab_icon_selector)

        }.attach()
    }

    private fun tab2() {

        TabLayoutMediator(binding.tabLayout2, binding.viewPager2) { tab, position ->

            val location = customLocations[position]
            tab.setCustomView(R.layout.tabnear)
            tab.setIcon(if (location.isGPS) R.drawable.tab_near_selector else R.drawable.transparent)
            tab.text = location.locality
            // The tag is what tabSelectedListener reads to learn the chosen district.
            tab.tag = location

        }.attach()

        binding.tabLayout2.setCurrentItem(currentItem)

        // The listener is added only after the mediator is attached and the tab position is set.
        binding.tabLayout2.addOnTabSelectedListener(tabSelectedListener)
    }

    fun bindData() {

        val localWeather = binding.localWeather ?: return

        // Shadows the currentItem property; it gives -1 when the bound location is not in the
        // list.
        val currentItem = customLocations.indexOf(binding.location)

        // Builds one page per location, each sharing the same weather data and carrying its own
        // index. With three locations, page 1 gets getLocation(1) in slot 3.
        val items = List<ListItem>(customLocations.size) {

            ListItem.Text(ViewType.WeatherItem, localWeather, it).apply {

                add(2, localWeather)
                // A missing type is stored as TRAFFIC in the page data.
                add(5, binding.weatherType ?: WeatherType.TRAFFIC)
                add(3, getLocation(it))
            }
        }

        val adapter = NewsListAdapter()
        adapter.submitList(items)

        binding.viewPager2.adapter = adapter

        binding.viewPager2.setCurrentItem(currentItem, false)

        // A null weather type goes to tab1, since only TRAFFIC goes to tab2.
        binding.weatherType.apply {

            this?.updateLayout(binding.linearLayout)
            if (this == WeatherType.TRAFFIC) {
                tab2()
            } else {
                tab1()
            }
        }
    }

    override fun onClick(view: View?) {

        Timber.e("onClick: %s", view)

        when (view) {
            binding.rightArrow -> WeatherDetailsActivity.start(viewContext, getLocation())
            binding.linearLayout -> {
                val warning = binding.localWeather?.warnings ?: listOf()

                // The explanation screen always gets Location.hongKong, whatever page is showing;
                // missing warnings become an empty list.
                val location = Location.hongKong

                WeatherExplainFragment.start(viewContext, location, warning)
            }
            binding.imageView -> DistrictManageActivity.start(viewContext)
        }
    }

    override fun onCleared() {

        Timber.d("onCleared: %s", 1)
        // Only tabLayout2 had a listener added, in tab2.
        binding.tabLayout2.clearOnTabSelectedListeners()
    }
}
