/*
 * Shows detailed weather for the user's saved districts as a swipeable pager with one page per
 * district, plus a forecast list, all fed from WeatherViewModel. onCreate reads the district list
 * from Settings, picks the starting district from the launching intent, and only then registers
 * observers and asks the view model to load. The local-weather and district-weather observers both
 * call setupTabLayout. That method waits until both results have arrived, attaches the pager and
 * tabs once, and afterwards only redraws the pages. Pull-to-refresh reloads everything, and only
 * the forecast result stops the refresh spinner.
 */
package com.ralvevik.revamp2022.view.ui.weather

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityWeatherDetailsBinding
import com.ralvolin.newsapp.databinding.AdapterWeatherItemBinding
import com.ralvolin.newsapp.databinding.PagerItem2Binding
import com.ralvevik.revamp2022.model.DistrictWeather
import com.ralvevik.revamp2022.model.KWarnings
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.view.ui.other.WeatherExplainFragment
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel
import com.ralvevik.revamp2022.viewmodel.WeatherViewModel
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.yyyyMMdd
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.traffic.District
import com.obmemex.ralvevik.model.weather.WeatherForecast
import com.obmemex.ralvevik.view.activities.GoogleClientActivity
import timber.log.Timber

class WeatherDetailsActivity : GoogleClientActivity() {

    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    private val viewModel: WeatherViewModel by lazy {
        ViewModelProvider(this)[WeatherViewModel::class.java]
    }

    private lateinit var binding: ActivityWeatherDetailsBinding

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started. On RESULT_OK the district list is reread from Settings and every page
     * is redrawn; other result codes change nothing.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Timber.d("-47, : %s", it.resultCode)
        if (it.resultCode == Activity.RESULT_OK) {
            districtAdapter.items = Settings.getInstance().customLocation
            districtAdapter.notifyItemRangeChanged(0, districtAdapter.itemCount)
        }
    }

    /**
     * The district the pager should open on. It is set in onCreate before setupObserve so that the
     * tab callback can compare against it.
     */
    private lateinit var currentDistrict: District

    /**
     * Stays null until the pager is first attached; setupTabLayout uses it to tell a first attach
     * from a later refresh.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather_details)
        // A null outline provider leaves the app bar without an outline, so no elevation shadow is
        // drawn under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.appbarLayout.outlineProvider = null
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            title = "詳細天氣消息"
            setDisplayHomeAsUpEnabled(true)
        }
        // The items must be in place before any observer fires, because the tab callback and
        // onBindViewHolder index into them.
        districtAdapter.items = Settings.getInstance().customLocation
        // Falls back to the first saved location when no district was passed; with an empty saved
        // list, first() throws NoSuchElementException.
        currentDistrict = intent.getParcelableExtra(KEY_CURRENT_DISTRICT) ?: districtAdapter.items.first()
        Timber.d("-18, onCreate: %s", currentDistrict)

        // data-binding variable by generated BR id
        binding.setVariable(7, this)
        setupView()
        setupListener()
        setupObserve()
        // Called only after the observers exist; pull-to-refresh repeats the same call.
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        val district = currentDistrict
        // Runs on every resume, so returning from another screen sends both events again. The
        // second call takes its locality from TrafficNewsViewModel.currentDistrict and a label
        // built from yyyyMMdd.
        TrackerHelper.sendView("WeatherFull", district.locality, district.refer)
        GoogleTracker.send("weather_traffic", TrafficNewsViewModel.currentDistrict.locality, "weather_detail_$yyyyMMdd")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.more, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up acts like the Back button and closes this screen, while action_more is consumed
            // without doing anything.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            R.id.action_more -> true
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setupListener() {
        Timber.d("-54, setupListener: %s", 1)
    }

    private fun setupObserve() {
        // The local weather fills the header binding and the pages' fallback data. Either this
        // observer or the district observer completes the tab setup, whichever arrives second.
        viewModel.localWeather.observe(this) {
            binding.item = it
            districtAdapter.localWeather = it
            setupTabLayout()

            Timber.d("-110, setupObserve: %s", it.warnings)
        }
        viewModel.districtWeather.observe(this) {
            districtAdapter.districtWeather = it
            setupTabLayout()
        }
        viewModel.forecastWeather.observe(this) {
            forecastAdapter.items = it
            forecastAdapter.notifyDataSetChanged()

            // Only the forecast result clears the spinner started by pull-to-refresh.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupTabLayout() {
        Timber.d("-126, setupTabLayout: %s", districtAdapter.isReady())
        // Example: local weather arrives first while districtWeather is still empty, so isReady is
        // false and nothing happens. When the districts arrive, isReady is true and the mediator
        // is null, so the else branch attaches. Every later update takes this branch.
        if (districtAdapter.isReady() && tabLayoutMediator != null) {
            // Already attached: redraw the pages with the new weather and keep the current page.
            districtAdapter.notifyItemRangeChanged(0, districtAdapter.itemCount)
        } else if (districtAdapter.isReady()) {
            binding.viewPager2.adapter = districtAdapter

            val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
                val item = districtAdapter.items[position]
                tab.setCustomView(R.layout.tabicon)
                tab.setIcon(if (item.isGPS) R.drawable.tab_near_selector else R.drawable.tab_icon_selector)
                // On first attach the tab callback also selects the page for currentDistrict,
                // without animation, so the pager opens on that district instead of position 0.
                if (tabLayoutMediator == null && item == currentDistrict) {
                    Timber.v("-138, setupView: %s ==> %s", position, item)
                    binding.viewPager2.setCurrentItem(position, false)
                }
            }
            // attach() builds every tab right away, running the callback above while
            // tabLayoutMediator is still null.
            mediator.attach()
            // Assigned only after attach, so the callback's initial-page check fires during that
            // first pass and not when tabs are rebuilt on later data changes.
            tabLayoutMediator = mediator

            // With a single saved district (itemCount 1) the tab strip is hidden; two or more
            // districts show it.
            binding.tabLayout.visibility = if (districtAdapter.itemCount > 1) View.VISIBLE else View.GONE
        }
    }

    // region : Adapter & ViewHolder
    inner class DistrictAdapter : RecyclerView.Adapter<DistrictViewHolder>() {
        /**
         * Null until the first local-weather result arrives. Pages also fall back to it when no
         * district entry matches.
         */
        var localWeather: LocalWeather? = null

        var items = listOf<District>()
        var districtWeather = listOf<DistrictWeather>()

        /**
         * Both sources must be present before the pager is attached; an empty district list counts
         * as not ready.
         */
        fun isReady(): Boolean {
            return localWeather != null && districtWeather.isNotEmpty()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistrictViewHolder {
            return DistrictViewHolder(AdapterWeatherItemBinding.inflate(parent.layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: DistrictViewHolder, position: Int) {
            val item = items[position]
            // data-binding variables by generated BR id; district weather falls back to the local weather
            holder.binding.setVariable(9, 3)
            holder.binding.setVariable(6, localWeather)
            // If several entries share the same districtName, the first one wins.
            holder.binding.setVariable(2, districtWeather.firstOrNull { it.districtName == item.district } ?: localWeather)
            holder.binding.setVariable(1, item)
        }

        override fun getItemCount(): Int {
            return items.size
        }


    }

    inner class ForecastAdapter : RecyclerView.Adapter<ForecastViewHolder>() {
        var items = listOf<WeatherForecast>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
            return ForecastViewHolder(PagerItem2Binding.inflate(parent.layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
            // Each forecast entry is bound as is; the observer replaces the list wholesale and
            // redraws it with notifyDataSetChanged.
            holder.binding.setVariable(4, items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class DistrictViewHolder(val binding: AdapterWeatherItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ForecastViewHolder(val binding: PagerItem2Binding) : RecyclerView.ViewHolder(binding.root)
    // endregion

    private val districtAdapter = DistrictAdapter()
    /**
     * Both adapters are created with the activity, before onCreate runs, so the result callback
     * and the observers always find them initialised.
     */
    private val forecastAdapter = ForecastAdapter()

    private fun setupView() {
        /**
         * A pull reloads all three data sets, and the spinner stays on until the forecast arrives.
         */
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadData()
        }
        binding.recyclerView.adapter = forecastAdapter
    }

    /**
     * Logs the warnings and hands them to WeatherExplainFragment.start together with this
     * activity.
     */
    fun onWarningClick(data: List<KWarnings>) {
        Timber.d("-39, onWarningClick: %s", data)
        WeatherExplainFragment.start(this, data)
    }

    companion object {
        /**
         * The intent extra key shared by start() and onCreate; the district is read back with
         * getParcelableExtra.
         */
        private const val KEY_CURRENT_DISTRICT = "com.obmemex.ralvevik.DISTRICT"

        @JvmStatic
        fun start(context: Context?, district: District) {
            // Because of the safe call, a null context makes this do nothing.
            context?.startActivity(
                Intent(context, WeatherDetailsActivity::class.java).apply {
                    putExtra(KEY_CURRENT_DISTRICT, district)
                }
            )
        }
    }
}
