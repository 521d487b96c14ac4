/*
 * Hosts the app's main screen: a bottom navigation bar wired to a NavController, a toolbar shown
 * only outside the news, watch and live sections, and a bottom banner ad that follows the selected
 * category. MainViewModel drives the UI through an event flow, whose messages open dialogs or
 * screens or restyle the tabs, and through LiveData, which feeds the badge counts and the banner.
 * A companion counter shared by all instances tracks how many are alive, and the app's exit hooks
 * run when the last one is destroyed. Back presses go, in order, to a quit prompt, to an open
 * player dialog, then to the fragment back stack.
 */
package com.ralvevik.revamp2022.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.badge.BadgeDrawable
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityMain2022Binding
import com.ralvevik.revamp2022.view.dialog.WeatherTrafficFragment
import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.utils.DeepLinkHandler
import com.ralvevik.utils.Event
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.InterstitialAdManager
import com.ralvevik.utils.applyNavigationBarPadding
import com.ralvevik.utils.applyStatusBarPadding
import com.ralvevik.utils.navController
import com.ralvevik.utils.parentId
import com.ralvevik.utils.registerResultLauncher
import com.ralvevik.utils.count
import com.ralvevik.utils.toggleScreenOrientation
import com.ralvevik.widget.PublisherAdView
import com.obmemex.ralvevik.GlobalApp
import com.obmemex.ralvevik.banner.AdType
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.traffic.Location
import com.obmemex.ralvevik.view.fragment.UserDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val binding: ActivityMain2022Binding by lazy {
        ActivityMain2022Binding.inflate(layoutInflater)
    }

    private val viewModel: MainViewModel by viewModels()

    /**
     * Handles the result of the district screen. A positive position is passed to updatePosition.
     * Otherwise updateDistrict falls back to Location.hongKong, which includes the case where the
     * key is missing, since getInt then returns 0. For example, 3 selects position 3, and 0 resets
     * the district.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerResultLauncher { success, b ->
        Timber.e(" onReceive : %s => %s", success, b.getInt("com.obmemex.ralvevik.POSITION"))
        Timber.e(" onReceive : %s => %s", success, b.getInt("com.obmemex.ralvevik.POSITION"))
        val index = b.getInt("com.obmemex.ralvevik.POSITION")
        if (index > 0) {
            viewModel.updatePosition(index)
        } else {
            viewModel.updateDistrict(Location.hongKong)
        }
    }

    /**
     * getOrCreateBadge runs on every read, so the badge is created the first time a count is set.
     */
    private val watchBadge: BadgeDrawable
        get() = binding.bottomNavigationView.getOrCreateBadge(R.id.menu_watch)

    private val notifyBadge: BadgeDrawable
        get() = binding.bottomNavigationView.getOrCreateBadge(R.id.menu_notification)

    private var job1: Job? = null

    @Inject
    lateinit var eventManager: EventManager

    @Inject
    lateinit var  splashAd : InterstitialAdManager

    val hostNavController:NavController get() =   findNavController(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registering the view model as an observer lets it receive this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)

        // This is true while at least one instance is between onCreate and onDestroy. It is
        // exposed through JvmStatic so Java code can read it.
        openCount++
        isOpened = true

        // Set up the BottomNavigationView with NavController
        val bottomNav = binding.bottomNavigationView
        bottomNav.setupWithNavController(navController)
        // Clearing the view's insets listener stops its own inset handling; bottom padding comes
        // from applyNavigationBarPadding at the end of onCreate.
        binding.bottomNavigationView.setOnApplyWindowInsetsListener(null)
        // This replaces the item listener installed by setupWithNavController. Navigation still
        // goes through NavigationUI, and choosing settings also pops back to settingsFragment,
        // keeping it. Returning true marks the tapped item as selected even if navigation did not
        // happen.
        binding.bottomNavigationView.setOnItemSelectedListener { it ->
            NavigationUI.onNavDestinationSelected(it, navController)
            if (it.itemId == R.id.menu_setting) {
                navController.popBackStack(R.id.settingsFragment, false)
            }
            true
        }

        setupObservers()
        setupNavController()

        binding.button1.visibility = View.GONE
        binding.button1.setOnClickListener {
            toggleScreenOrientation()
        }

        binding.button2.visibility = View.GONE
        binding.button2.setOnClickListener {
        }


        binding.coordinatorLayout.applyStatusBarPadding()

        bottomNav.applyNavigationBarPadding()
    }

    private fun sample1() {
    }

    override fun onResume() {
        super.onResume()
        // Updates run only while the activity is resumed; onPause stops them.
        viewModel.startUpdating()
        job1?.cancel()
    }

    override fun onPause() {
        viewModel.stopUpdating()
        super.onPause()
    }

    override fun onDestroy() {
        // The counter is shared by every instance. With two instances open, destroying one leaves
        // 1, so the app stays open. Destroying the second leaves 0, which triggers exitApp and the
        // application's onExit.
        openCount--
        isOpened = openCount > 0
        if (!isOpened) {
            viewModel.exitApp()
            (application as GlobalApp).onExit()
        }

        super.onDestroy()
    }

    fun configureToolbar(@StringRes titleResId: Int) {
    }

    private fun loadBanner(category: Category?) {
        // The current ad view is destroyed before it is removed, so each category change leaves at
        // most one ad in the container. A null category, or one without a LIST_BOTTOM ad, leaves
        // the container empty.
        val innerView = binding.adControl.children.firstOrNull()
        (innerView as? PublisherAdView)?.destroy()
        binding.adControl.removeAllViews()
        category?.getAdItem(AdType.LIST_BOTTOM)?.let {
            val view = PublisherAdView(this)
            view.bindData(it)
            binding.adControl.addView(view)
        }
    }

    override fun activityOnBackPressed() {
        val destinationId = navController.currentDestination?.id
        // On the news tab, back asks whether to quit instead of popping anything.
        if (destinationId == R.id.menu_news) {
            askForQuit()
            return
        }

        (supportFragmentManager.findFragmentByTag("player") as? DialogFragment)?.run {
            dismiss()
            return
        }

        supportFragmentManager.popBackStack()
    }

    private fun askForQuit() {
        UserDialogFragment(this).run {
            setTitle(R.string.hints)
            setMessage(R.string.ask_quit_message)
            // Confirming the prompt finishes the whole task and runs the application's exit hook
            // directly.
            setPositiveButton(R.string.ok) { _, _ ->
                finishAndRemoveTask()
                (application as GlobalApp).onExit()
            }
            setNegativeButton(R.string.cancel, null)
            show()
        }
    }

    private fun setupObservers() {
        // Collection runs in lifecycleScope, so it lasts until the activity is destroyed. Each
        // event is matched against the companion constants. Any other event, including the widget
        // and live-channel ones, falls into else and is ignored here.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    ACTION_UPDATE_THEME -> {
                        // An empty bundle has no mourning flag, so this branch always applies the
                        // normal tab selector.
                        applyNavigationViewStyle(bundleOf())
                    }

                    ACTION_WEATHER_TRAFFIC -> {
                        WeatherTrafficFragment.show(supportFragmentManager)
                    }

                    ACTION_DISTRICT_MANAGER -> {
                        launchDistrictActivity(bundleOf())
                    }

                    ACTION_DISTRICT_CHANGED -> {

                    }

                    else -> {}
                }
            }
        }

        viewModel.eventData.observe(this) {

        }

        viewModel.notificationCount.observe(this) {
            Timber.v("setupObserve: %s", it)
            // The count extension setter assigns the badge's value from each LiveData update.
            notifyBadge.count = it
        }

        viewModel.watchCount.observe(this) {
            Timber.v("setupObserve: %s", it)
            watchBadge.count = it
        }

        viewModel.selectedCategory.observe(this) {
            // Each category change rebuilds the bottom banner.
            loadBanner(it)
            Timber.d("MainViewModel: %s => %s", it, 12)
        }
    }

    companion object {
        @JvmStatic
        var isOpened = false

        /**
         * This counter is private, unlike isOpened, so only the lifecycle methods here change it.
         */
        private var openCount = 0

        val ACTION_WEATHER_TRAFFIC = Event.MessageEvent("ACTION_WEATHER_TRAFFIC")

        val ACTION_UPDATE_THEME = Event.MessageEvent("ACTION_UPDATE_THEME")

        val ACTION_DISTRICT_MANAGER = Event.MessageEvent("ACTION_DISTRICT_MANAGER")

        val ACTION_DISTRICT_CHANGED = Event.MessageEvent("ACTION_DISTRICT_CHANGED")

        val ACTION_POPULAR_WIDGET = Event.MessageEvent("ACTION_POPULAR_WIDGET")

        val ACTION_TRACKER_WIDGET = Event.MessageEvent("ACTION_TRACKER_WIDGET")

        val ACTION_BREAKING_WIDGET = Event.MessageEvent("ACTION_BREAKING_WIDGET")

        val ACTION_WEATHER_WIDGET = Event.MessageEvent("ACTION_WEATHER_WIDGET")

        val ACTION_LIVE_CHANNEL = Event.MessageEvent("ACTION_LIVE_CHANNEL")

        /**
         * Launches the MainActivity with an empty bundle.
         *
         * @param context The context from which the activity is started.
         */
        @JvmStatic
        fun start(context: Context) {
            // A call with only a context resolves to this overload, which forwards an empty
            // bundle.
            start(context, bundleOf())
        }

        /**
         * Launches the MainActivity with the provided bundle.
         *
         * @param context The context from which the activity is started.
         * @param bundle The Bundle containing data to be passed to the MainActivity.
         */
        @JvmStatic
        fun start(context: Context, bundle: Bundle = bundleOf()) {
            val intent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK lets a non-activity context start the activity. CLEAR_TOP reuses an
                // existing MainActivity in the task and finishes the activities above it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

                putExtras(bundle)
            }


            context.startActivity(intent)
        }
    }

    internal fun applyNavigationViewStyle(bundle: Bundle) {
        // The mourning key defaults to false, so a bundle without it gets selector_tab_text. The
        // chosen color state list is used for both icon tint and text color.
        val selector = if (bundle.getBoolean("com.obmemex.ralvevik.MOURNING", false)) {
            ContextCompat.getColorStateList(baseContext, R.color.selector_mourning_tab)
        } else {
            ContextCompat.getColorStateList(baseContext, R.color.selector_tab_text)
        }
        binding.bottomNavigationView.itemIconTintList = selector
        binding.bottomNavigationView.itemTextColor = selector
    }

    internal fun launchDistrictActivity(bundle: Bundle) {
        val intent = Intent(applicationContext, DistrictManageActivity::class.java).also {
            it.putExtras(bundle)
        }
        // Launching through resultLauncher sends the district screen's result to the callback
        // defined at the top of the class.
        resultLauncher.launch(intent)
    }

    private fun setupNavController() {
        // The launch intent's extras are passed to the deep-link handler once, during onCreate.
        DeepLinkHandler.with(this)
            .setBundle(intent.extras)
            .build(true)

        navController.addOnDestinationChangedListener { _, destination, arguments ->
            val parentId = destination.parentId
            // A destination is grouped by its parentId, so any screen nested under the news, watch
            // or live sections hides the toolbar. For example, a child of menu_watch gets no
            // action bar, while a settings screen shows its label as the title.
            val shouldShowToolbar = when (parentId) {
                R.id.menu_news -> false
                R.id.menu_watch -> false
                R.id.menu_live -> false
                else -> true
            }


            if (shouldShowToolbar) {
                setSupportActionBar(binding.toolbar)
                binding.toolbar.title = destination.label
            } else {
                setSupportActionBar(null)
            }
            binding.toolbar.visibility = if (shouldShowToolbar) View.VISIBLE else View.GONE

            // The view model is told about every destination change, after the toolbar has been
            // updated.
            viewModel.destinationChangedListener(destination.id)
        }
    }

}
