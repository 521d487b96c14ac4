/*
 * Hosts the app's bottom navigation, binds it to the navigation controller, and routes tab
 * changes, badge counts, the bottom banner ad and deep-link broadcasts through one screen.
 * onCreate inflates the binding and registers the destination listener, the LiveData observers and
 * a lifecycle-bound broadcast observer, then passes the launch extras to ActivityHelper. Each
 * onResume asks MainViewModel to reload, which feeds the badge and banner observers. A companion
 * counter tracks how many instances are alive, and the application's onExit runs when the last one
 * is destroyed. Back on the news tab asks before quitting.
 */
package com.ralvevik.revamp2022.view.ui.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.badge.BadgeDrawable
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityMain2022Binding
import com.ralvevik.chipmunk.AdManager
import com.ralvevik.chipmunk.EclipseAd
import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.view.ui.watch.WatchPlayerFragment
import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.utils.ActivityHelper
import com.ralvevik.utils.BroadcastReceiverObserver
import com.ralvevik.utils.toData
import com.ralvevik.utils.navController
import com.ralvevik.utils.setCount
import com.obmemex.ralvevik.GlobalApp
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdType
import com.obmemex.ralvevik.banner.PublisherAd
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.view.fragment.UserDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Nulled in onDestroy, so the binding getter throws NullPointerException if used before
     * inflation in onCreate or after destruction.
     */
    private var _binding: ActivityMain2022Binding? = null
    private val binding: ActivityMain2022Binding
        get() = _binding!!

    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<MainViewModel>()
    private var job1: Job? = null

    /**
     * Read from navController on first access and cached after that.
     */
    private val navGraph by lazy { navController.graph }
    /**
     * Each access calls getOrCreateBadge, so the first use creates the badge and later uses return
     * the same badge for that menu item.
     */
    private val watchBadge: BadgeDrawable
        get() = binding.bottomNavigationView.getOrCreateBadge(R.id.menu_watch)
    private val notifyBadge: BadgeDrawable
        get() = binding.bottomNavigationView.getOrCreateBadge(R.id.menu_notification)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMain2022Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Static flag shared by all instances: true while at least one instance is between onCreate
        // and onDestroy.
        openCount++
        isOpened = true
        // Selecting a bottom item navigates to the destination with the same id, which is why the
        // listener below can match destinations against menu ids.
        binding.bottomNavigationView.setupWithNavController(navController)
        // Passing null drops any inset listener set on this view, so no custom inset handling runs
        // for it.
        binding.bottomNavigationView.setOnApplyWindowInsetsListener(null)
        setupListener()
        setupObserve()
        setupBoardCast()
        // firstTime is true only on this launch path; deep-link broadcasts pass false.
        setupNavController(intent.extras, true)

        // The completion callback gets the initialization status, which is only logged.
        MobileAds.initialize(this) { Timber.e("-85, onCreate: SplashAd=%s", it) }
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("5917DAC3706A90AFDDC20B4617CD0269", "03205272F74E4A6DBD5D273D7AD7A028"))
            .build()
        // Applies globally to ad requests made after this call.
        MobileAds.setRequestConfiguration(configuration)

        // In mourning mode, icons and labels share one color selector.
        if (AppConfig.isMourning()) {
            binding.bottomNavigationView.itemIconTintList =
                ContextCompat.getColorStateList(this.baseContext, R.color.selector_mourning_tab)
            binding.bottomNavigationView.itemTextColor =
                ContextCompat.getColorStateList(this.baseContext, R.color.selector_mourning_tab)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the LiveData that setupObserve turns into badge
        // counts and the banner.
        viewModel.loadData()
        job1?.cancel()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The flag is updated and binding cleared before super.onDestroy, so nothing after this
        // point may use binding.
        openCount--
        isOpened = openCount > 0
        _binding = null
        // onExit runs only when no instance of this activity remains open.
        if (!isOpened) (application as GlobalApp).onExit()
        super.onDestroy()
    }

    /**
     * A null adItem just empties the container. A non-null one replaces any earlier banner with a
     * new PublisherAd tied to this lifecycle.
     */
    private fun loadBanner(adItem: AdItem?) {
        Timber.d("-247 , loadBanner : %s", adItem)

        if (binding.adControl.parent != null) {
            binding.adControl.removeAllViews()
        }
        binding.adControl.removeAllViews()

        adItem?.let {
            Timber.e("-155 , loadBanner : %s", adItem)
            PublisherAd(binding.adControl, lifecycle).setAdItem(adItem).loadAd()
        }
    }

    /**
     * Cancel only dismisses the dialog. OK ends the task, clears EclipseAd and calls the
     * application's onExit.
     */
    private fun askForQuit() {
        val dialog = UserDialogFragment(this)
        with(dialog) {
            setTitle(R.string.hints)
            setMessage(R.string.ask_quit_message)
            setPositiveButton(R.string.ok) { _, _ ->
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAndRemoveTask()
                } else {
                    finishAffinity()
                }
                EclipseAd.clear()
                (application as GlobalApp).onExit()
            }
            setNegativeButton(R.string.cancel, null)
            show()
        }
    }

    /**
     * The toolbar's up button goes through the same back handling as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("-141, onOptionsItemSelected: %s", item.itemId)
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back is handled in priority order: an open watch player is dismissed first, the news tab
     * asks to quit, and any other destination gets the default back.
     */
    override fun onBackPressed() {
        if (WatchPlayerFragment.instance != null) {
            WatchPlayerFragment.instance?.dismiss()
        } else {
            when (navController.currentDestination?.id) {
                R.id.menu_news -> {
                    askForQuit()
                }
                else ->
                    super.onBackPressed()
            }
        }
    }

    /**
     * Each matched tab sends a tracker event. Watch and notification also reset their badge to 0.
     * All except news report the tab to the view model. Unmatched destination ids do nothing.
     */
    private fun setupListener() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            Timber.d("-65, onCreate: %s", destination.id)
            when (destination.id) {
                R.id.menu_live -> {
                    Timber.d("-68, addOnDestinationChangedListener: %s", "live")
                    TrackerHelper.sendEvent("ui_action", "switch", "TabLive")
                    viewModel.tabChanged(Category.TAB_LIVE332)
                }
                R.id.menu_watch -> {
                    Timber.d("-68, addOnDestinationChangedListener: %s", "watch")
                    watchBadge.setCount(0)
                    TrackerHelper.sendEvent("ui_action", "switch", "TabNowWatch")
                    viewModel.tabChanged(Category.TAB_WATCH)
                }
                R.id.menu_news -> {
                    Timber.d("-68, addOnDestinationChangedListener: %s", "news")
                    TrackerHelper.sendEvent("ui_action", "switch", "TabNews")
                }
                R.id.menu_notification -> {
                    Timber.d("-68, addOnDestinationChangedListener: %s", "noti")
                    notifyBadge.setCount(0)
                    TrackerHelper.sendEvent("ui_action", "switch", "PushCentre")
                    viewModel.tabChanged(Category.TAB_NOTIFICATION)
                }
                R.id.menu_setting -> {
                    Timber.d("-68, addOnDestinationChangedListener: %s", "setting")
                    TrackerHelper.sendEvent("ui_action", "switch", "TabSetting")
                    viewModel.tabChanged(Category.TAB_SETTING)
                }
            }
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so they only deliver while it is started.
     */
    private fun setupObserve() {
        viewModel.notifyData.observe(this) {
            Timber.e("-342, setupObserve: %s", it)
            notifyBadge.setCount(it)
        }
        viewModel.watchData.observe(this) {
            Timber.e("-336, setupObserve: %s", it)
            watchBadge.setCount(it)
        }
        viewModel.adItemData.observe(this) {
            Timber.d("-336, MainViewModel: %s", it)
            // Only the LIST_BOTTOM slot is used. A missing item or null data gives null, which
            // clears the banner.
            val adItem = it?.getAdItem(AdType.LIST_BOTTOM)

            loadBanner(adItem)
        }
    }

    /**
     * Registration follows the activity lifecycle through the observer. A matching deep-link
     * broadcast re-runs navigation setup with its extras.
     */
    private fun setupBoardCast() {
        val receiverObserver = BroadcastReceiverObserver(this)
            .addFilter("com.obmemex.ralvevik.action.ACTION_DEEP_LINK")
            .setListener { intent ->
                Timber.d("241, setupBoardCast: %s == %s", intent, intent?.extras)
                if (intent?.action == "com.obmemex.ralvevik.action.ACTION_DEEP_LINK") {
                    setupNavController(intent?.extras, false)
                }
            }
        this.lifecycle.addObserver(receiverObserver)
    }

    private fun setupNavController(bundle: Bundle?, firstTime: Boolean) {
        Timber.d("-304 , JUNOSZE : %s, firstTime=%s", bundle?.toData(), firstTime)
        Timber.d("-304 , JUNOSZE : currentDestination=%s", navController.currentDestination)
        Timber.d("-304 , JUNOSZE : startDestinationId=%s", navController.graph.startDestinationId)

        // A null bundle becomes an empty one, so ActivityHelper always gets a non-null bundle.
        ActivityHelper.start(this, bundle ?: bundleOf())
    }

    companion object {

        /**
         * JvmStatic exposes it as a static member to Java callers.
         */
        @JvmStatic
        var isOpened: Boolean = false

        /**
         * Changed only in onCreate and onDestroy, which both run on the main thread.
         */
        private var openCount = 0

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, bundle: Bundle = bundleOf()) {
            val i = Intent(context, MainActivity::class.java)
            // CLEAR_TOP brings an existing instance forward and clears the activities above it.
            // NEW_TASK lets callers without an activity context start it.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            i.putExtras(bundle)
            context.startActivity(i)
        }
    }
}

/**
 * Function object that initializes AdManager with the activity's base context each time it is
 * invoked.
 */
private class AdInitializer(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        AdManager.init(activity.baseContext)
    }
}
