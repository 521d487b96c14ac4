/*
 * Hosts a tabbed news pager: a ViewPager2 fed by NewsStateAdapter and kept in step with a
 * TabLayout through a TabLayoutMediator, under a custom action bar with weather, search and logo.
 * onViewCreated binds the view, installs the action bar, subscribes to NewsPagerViewModel LiveData
 * and then asks it to load. Each appConfig emission rebuilds the adapter and mediator. Page
 * selections are debounced into MainViewModel.tabChanged and an ad display, and an OK result from
 * NewsTagsActivity reloads the tabs from the global AppConfig. onDestroyView removes listeners,
 * adapter and binding, so no view reference outlives the view.
 */
package com.ralvevik.revamp2022.view.ui.main

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActionbarHomeBinding
import com.ralvolin.newsapp.databinding.FragmentNewsPager2Binding
import com.ralvevik.chipmunk.EclipseAd
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.view.ui.search.SearchActivity
import com.ralvevik.revamp2022.view.ui.weather.WeatherTrafficActivity
import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel
import com.ralvevik.utils.setSupportActionBar
import com.obmemex.ralvevik.ViewModelFactory
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.view.activities.NewsTagsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NewsPagerFragment : Hilt_NewsPagerFragment(R.layout.fragment_news_pager2) {
    /**
     * Set only between onViewCreated and onDestroyView; reading binding outside that window throws
     * on the !! of a null value.
     */
    private var _binding: FragmentNewsPager2Binding? = null
    private val binding get() = _binding!!
    /**
     * Holds the pending delayed page-selection job so a newer selection can cancel it.
     */
    private var job1: Job? = null
    private var toolbar: ActionbarHomeBinding? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Assigned only in setupViewPager, so resultLauncher and pageChangeCallback need at least one
     * appConfig emission first, or they throw UninitializedPropertyAccessException.
     */
    lateinit var stateAdapter: NewsStateAdapter

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("-25 , NewsPagerFragment : %s", result.resultCode)
            if (result.resultCode == Activity.RESULT_OK) {
                lifecycleScope.launch {
                    AppConfig.appConfig?.let {
                        stateAdapter.setItems(it.menuList)
                        stateAdapter.notifyDataSetChanged()
                    }

                    // Jumps to the last tab, where a newly added tag is assumed to land: with 5
                    // tabs the index is 4. An empty list gives 1.
                    val index = if (stateAdapter.itemCount > 0) stateAdapter.itemCount - 1 else 1
                    binding.viewPager2.setCurrentItem(index, false)
                }
            }
        }

    /**
     * Scoped to this fragment and built through a factory that receives the fragment arguments, or
     * an empty Bundle when there are none.
     */
    private val viewModel: NewsPagerViewModel by lazy {
        val bundle = arguments ?: bundleOf()
        val factory = ViewModelFactory(bundle)
        ViewModelProvider(this, factory)[NewsPagerViewModel::class.java]
    }

    /**
     * Shared with the host activity, so tab changes reach activity-level observers.
     */
    private val mainModel: MainViewModel by activityViewModels()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Cancelling the previous job debounces swipes: if three pages are passed within 400
            // ms, only the last one reaches tabChanged and the ad.
            job1?.cancel()
            job1 = lifecycleScope.launch {
                delay(400)

                val item =
                    stateAdapter.getItem(position)

                mainModel.tabChanged(item)
                EclipseAd.show(requireActivity())
                Timber.d("-49 , onPageSelected : %s", item)
            }
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Three specific tab titles get a blue indicator, and every other title, including a
            // null tab, gets orange.
            val color: Int = when (tab?.text) {
                "娛樂", "生活科技", "體育" -> R.color.tab_blue
                else -> R.color.orange
            }
            // Mourning mode overrides the per-tab color with a single mourning color.
            val textColor = if (AppConfig.isMourning) {
                ContextCompat.getColor(requireContext(), R.color.mourning_color)
            } else {
                ContextCompat.getColor(requireContext(), color)
            }
            binding.tabLayout.setSelectedTabIndicatorColor(textColor)
            // Text colors are replaced only in mourning mode; otherwise the layout's own tab text
            // colors stay.
            if (AppConfig.isMourning) {
                val colorState =
                    ContextCompat.getColorStateList(requireContext(), R.color.selector_mourning_text)
                binding.tabLayout.tabTextColors = colorState
            }
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {

        }

        override fun onTabReselected(p0: TabLayout.Tab?) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attempts an ad as soon as the fragment attaches, with the extra flag set to true, before
        // any view exists.
        EclipseAd.show(requireActivity(), true)
    }


    /**
     * Runs only while firstTime is set, on API 33 or newer, and when notifications are off.
     * firstTime is cleared only when the request is actually launched, so later views check again
     * if notifications were enabled.
     */
    private fun requestNotificationPermission() {
        if (!firstTime) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(requireContext())

        val areNotificationsDisabled = !notificationManager.areNotificationsEnabled()

        if (areNotificationsDisabled) {
            requestPermissionLauncher.launch(POST_NOTIFICATIONS)
            firstTime = false
            Timber.e("-122 , onResume : %s", "areNotificationsDisabled")
        }
    }

    /**
     * Property initializers run at construction, so this launcher is registered before
     * onViewCreated can call requestNotificationPermission. The result is only logged.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            Timber.e("-101 ,  isGranted=%s", isGranted)
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNewsPager2Binding.bind(view)
        // The action bar is built before the observers, so the localWeather observer has a toolbar
        // to write into. Observers are attached before the load calls, so their results are
        // received.
        setupActionBar()
        setupObserve()

        viewModel.loadAppConfig()
        viewModel.loadData()
        requestNotificationPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the support action bar before the custom toolbar binding is dropped.
        setSupportActionBar(null)
        tabLayoutMediator?.detach()
        toolbar?.weatherIcon?.setImageDrawable(null)
        toolbar = null

        // These teardown calls go through binding, so they must run before _binding is cleared
        // below.
        binding.alertNewsView.release()
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager2.adapter = null
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.setupWithViewPager(null)

        _binding = null
        Timber.d("-91 , onDestroyView : %s", _binding)
    }

    private fun setupActionBar() {
        // The home bar is inflated on its own and later installed as the custom view of
        // binding.toolbar.
        toolbar = ActionbarHomeBinding.inflate(layoutInflater).apply {

            weatherIcon.setOnClickListener {
                startActivity(Intent(requireContext(), WeatherTrafficActivity::class.java))
            }

            weatherTemp.setOnClickListener {
                startActivity(Intent(requireContext(), WeatherTrafficActivity::class.java))
            }

            searchView.setOnClickListener {
                TrackerHelper.sendView("SearchMain")
                startActivity(Intent(requireContext(), SearchActivity::class.java))
            }

            if (AppConfig.isMourning) {
                logo.setImageResource(R.drawable.now_sad_logo)
            } else {
                logo.setImageResource(R.drawable.now_new_logo)
            }
        }

        // The result of NewsTagsActivity goes to resultLauncher, where RESULT_OK rebuilds the tab
        // list.
        binding.addButton.setOnClickListener {
            val intent = Intent(requireContext(), NewsTagsActivity::class.java)
            resultLauncher.launch(intent)
        }
        // The block receives a nullable ActionBar, so each call is null-safe. Only the custom view
        // is shown, which hides the default title.
        setSupportActionBar(binding.toolbar) {
            it?.setDisplayShowCustomEnabled(true)
            toolbar?.let { home ->
                it?.setCustomView(home.root, ActionBar.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
            it?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        }
    }

    private fun setupViewPager(appConfig: AppConfig) {
        Timber.d(
            "-182 , setupObserve : %s / %s",
            12344,
            appConfig.current_index
        )

        // A fresh adapter is created on every appConfig emission, replacing the previous one and
        // its pages.
        stateAdapter = NewsStateAdapter(this, appConfig.menuList)
        binding.viewPager2.apply {
            adapter = stateAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(pageChangeCallback)
        }
        // Detaches any earlier mediator so it stops syncing tabs before a new one is attached to
        // the same pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
                tab.text = stateAdapter.getTitle(position)
                binding.viewPager2.setCurrentItem(tab.position, true)

            }.also {
                it.attach()
            }

        // Runs after attach so the tabs already exist. It moves to the configured index without
        // animation.
        binding.viewPager2.setCurrentItem(appConfig.current_index, false)
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    private fun setupObserve() {
        // Every emission rebuilds the pager and tabs from the new menuList.
        viewModel.appConfig.observe(viewLifecycleOwner) {
            Timber.e("-209 , setupObserve : %s", it.menuList.size)
            setupViewPager(it)
        }

        viewModel.alertNews.observe(viewLifecycleOwner) {
            binding.alertNewsView.setItems(it)
        }

        viewModel.localWeather.observe(viewLifecycleOwner) {
            // A null weather value leaves the current temperature and icon unchanged.
            it ?: return@observe
            toolbar?.weatherTemp?.text = it.temperature
            toolbar?.weatherIcon?.setImageResource(it.icon)
        }
    }

    companion object {
        // Shared across instances so the notification permission is asked only once per process
        var firstTime = true
    }
}
