/*
 * Hosts the news tab pager: a ViewPager2 of category pages joined to a TabLayout, under a custom
 * action bar that shows the logo, weather and search. The view model's non-empty menu lists fill
 * the pager adapter, and its config LiveData switches mourning or normal styling. Page changes are
 * reported to the activity-scoped MainViewModel, which also supplies alert news and local weather.
 * onViewCreated must build the action bar and the adapter before the observers and collectors
 * start, because their callbacks write into both. onDestroyView detaches the pager and tab
 * listeners again.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActionbarHomeBinding
import com.ralvolin.newsapp.databinding.FragmentNewsPager2Binding
import com.ralvevik.data.remote.model.AppConfig
import com.ralvevik.data.remote.model.AppMenu
import com.ralvevik.revamp2022.view.adapter.NewsStateAdapter
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.revamp2022.view.ui.SearchActivity
import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.revamp2022.viewmodel.NewsPagerViewModel
import com.ralvevik.utils.InterstitialAdManager
import com.ralvevik.utils.addTabSelectedListener
import com.ralvevik.utils.registerResultLauncher
import com.ralvevik.utils.setSupportActionBar
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.view.activities.NewsTagsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NewsPagerFragment : Hilt_NewsPagerFragment<FragmentNewsPager2Binding>() {

    /**
     * Saved from the pager in onDestroyView.
     */
    private var currentItem: Int = 0
    /**
     * Set by updateConfig and read by the tab listener, so a tab selection in mourning mode always
     * uses the mourning indicator colour.
     */
    private var isMourning = false
    private lateinit var actionBarBinding: ActionbarHomeBinding

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var splashAd: InterstitialAdManager

    private lateinit var stateAdapter: NewsStateAdapter

    /**
     * True until the first non-empty menu has been applied. After that, setData leaves the
     * selected page alone.
     */
    private var updateIndex = true

    /**
     * Runs when the tag screen launched by the add button returns. If the result is positive, it
     * jumps to the end of the pager when the bundle flags an insert, and to page 0 otherwise.
     * ViewPager2 clamps an index equal to itemCount to the last page. Posting with a 500 ms delay
     * moves the switch out of the result callback.
     */
    private val resultLauncher = registerResultLauncher { result, uri ->
        if (result) {
            binding.viewPager2.postDelayed({
                binding.viewPager2.setCurrentItem(
                    if (uri.getBoolean("is_insert"))
                        stateAdapter.itemCount
                    else
                        0,
                    false
                )
            }, 500)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewsPager2Binding {
        return FragmentNewsPager2Binding.inflate(inflater, container, false)
    }

    private val viewModel: NewsPagerViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    companion object {
        // Lives in the companion, so it is shared by every instance in the process. Once cleared,
        // a recreated fragment does not ask for permission again.
        var firstTime = true
    }

    /**
     * Each selected page reports its category to the activity-scoped view model and gives the
     * interstitial manager a chance to show.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mainViewModel.pageChangeCallback(stateAdapter.getCategoryFromId(position))
            Timber.d("onPageSelected: ${stateAdapter.getCategoryFromId(position)}")
            splashAd.show(requireActivity())
        }
    }

    private fun updateAdapter() {
    }

    /**
     * Exact matches against a fixed set of tab titles get the blue indicator. Any other text,
     * including null, gets orange.
     */
    private fun getTabIndicatorColor(text: CharSequence?): Int {
        return ContextCompat.getColor(
            requireContext(),
            if (setOf(
                    "WATCH",
                    "\u5a1b\u6a02",
                    "\u751f\u6d3b\u79d1\u6280",
                    "\u9ad4\u80b2",
                ).contains(text)
            ) R.color.tab_blue else R.color.orange
        )
    }

    // Asks for the notification permission once per process on Android 13+
    private fun requestNotificationPermission() {
        if (firstTime && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        ) {
            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            firstTime = false
            Timber.e("onResume : %s", "areNotificationsDisabled")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action bar binding is inflated first because the weather observer and updateConfig
        // write into it.
        setupActionBar()
        setupObserves()
        // The adapter must exist before loadConfig, because setData calls it as soon as a menu
        // arrives.
        setupViewPager()
        loadConfig()
        requestNotificationPermission()
        // The config load starts last, so its results reach observers that are already registered.
        viewModel.loadAppConfig()

    }

    private fun loadConfig() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. Empty
        // menus are dropped, so they neither clear the pager nor use up updateIndex.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.appMenu
                .filter { it.isNotEmpty() }
                .collect{
                    Timber.w("sam, onViewCreated: $it")
                    Timber.w("sam, onViewCreated: ${this@NewsPagerFragment.view}")
                    setData(it)
                }
        }
    }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            Timber.e(" isGranted=$isGranted")
        }

    /**
     * All cleanup runs before super.onDestroyView, while binding still refers to the current
     * views. Dropping the adapter and the listeners removes the pager's and tabs' references to
     * this fragment.
     */
    override fun onDestroyView() {
        currentItem = binding.viewPager2.currentItem
        binding.alertNewsView.release()
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager2.adapter = null
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.setupWithViewPager(null)

        super.onDestroyView()
    }

    private fun setupActionBar() {
        actionBarBinding = ActionbarHomeBinding.inflate(layoutInflater)

        // The weather icon and the temperature both send the same event to the activity.
        actionBarBinding.weatherIcon.setOnClickListener {
            viewModel.emitEvent(MainActivity.ACTION_WEATHER_TRAFFIC)
        }
        actionBarBinding.weatherTemp.setOnClickListener {
            viewModel.emitEvent(MainActivity.ACTION_WEATHER_TRAFFIC)
        }
        actionBarBinding.searchView.setOnClickListener {
            TrackerHelper.sendView("SearchMain")
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

        // Goes through resultLauncher so the returned bundle can select a page.
        binding.addButton.setOnClickListener {

            val intent = Intent(requireContext(), NewsTagsActivity::class.java)

            resultLauncher.launch(intent)
        }

        // -1 is MATCH_PARENT, so the custom view fills the bar. DISPLAY_SHOW_CUSTOM as the only
        // option leaves the custom view as the bar's sole content.
        setSupportActionBar(binding.toolbar) {
            this?.setDisplayShowCustomEnabled(true)
            this?.setCustomView(actionBarBinding.root, ActionBar.LayoutParams(-1, -1))
            this?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        }.also {
            (activity as? MainActivity)?.configureToolbar(R.string.tab_news)
        }
    }

    /**
     * Swaps the tab text colours and the logo between the mourning and normal sets, then asks the
     * activity to reapply its theme.
     */
    private fun updateConfig(appConfig: AppConfig) {
        isMourning = appConfig.isMourning()
        if (isMourning) {
            binding.tabLayout.tabTextColors =
                ContextCompat.getColorStateList(requireContext(), R.color.selector_mourning_text)
            actionBarBinding.logo.setImageResource(R.drawable.now_sad_logo)
        } else {
            binding.tabLayout.tabTextColors =
                ContextCompat.getColorStateList(requireContext(), R.color.selector_tab_text)
            actionBarBinding.logo.setImageResource(R.drawable.now_new_logo)
        }
        viewModel.emitEvent(MainActivity.ACTION_UPDATE_THEME)
    }

    private fun setupViewPager() {

        stateAdapter = NewsStateAdapter(this)

        binding.viewPager2.apply {
            adapter = stateAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(pageChangeCallback)
        }
        // Tab titles come from the adapter at bind time, so they follow whatever menu setData last
        // supplied.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = stateAdapter.getTitle(position)
        }.attach()
        // In mourning mode, the indicator colour is recomputed from the selected tab's text on
        // each selection.
        binding.tabLayout.addTabSelectedListener {
            binding.tabLayout.setSelectedTabIndicatorColor(
                if (isMourning) ContextCompat.getColor(requireContext(), R.color.mourning_color) else getTabIndicatorColor(
                    it?.text
                )
            )
        }
    }

    private fun setupObserves() {
        viewModel.loadState.observe(viewLifecycleOwner) {
            Timber.d("loadState, hello==$it")
            // Only Loading shows the spinner and only Error shows the retry button. NotLoading
            // hides both.
            binding.progressBar.isVisible = it is LoadState.Loading
            binding.errorButton.isVisible = it is LoadState.Error
            binding.errorButton.setOnClickListener {
                viewModel.refreshAppConfig()
            }
        }

        viewModel.appConfig.observe(viewLifecycleOwner) {
            updateConfig(it)
        }

        mainViewModel.alertNewsList.observe(viewLifecycleOwner) {
            binding.alertNewsView.setItems(it)
        }
        mainViewModel.localWeather.observe(viewLifecycleOwner) {
            // A null weather value leaves the previous temperature and icon in place. A
            // temperature of 25 displays as "25°".
            it?.let {
                actionBarBinding.weatherTemp.text = String.format("%s°", it.temperature)
                actionBarBinding.weatherIcon.setImageResource(it.icon)
            }
        }
    }

    private fun setData(config: List<AppMenu>) {
        // This is -1 when no entry is flagged default. For example, the menu [A, B(default), C]
        // gives 1.
        val default = config.indexOfFirst { it.default }
        Timber.v("setData, sam====default=$default")
        Timber.v("setData, sam===$updateIndex=${this.rootView}")
        this.stateAdapter.setData(config)
        if (updateIndex) {
            // Selection is posted so it runs after setData has been applied to the pager. Only the
            // first non-empty menu moves to the default page; later updates keep the user's
            // current page.
            rootView?.viewPager2?.post {
                rootView?.viewPager2?.setCurrentItem(config.indexOfFirst { it.default }, false)
            }

            updateIndex = false
        }
    }
}
