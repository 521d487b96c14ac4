/*
 * Hosts the app's bottom-navigation screen. The chosen menu item decides which fragment fills the
 * container and which banner, if any, sits with it. A NewsAppBundle picks the first tab and is
 * handed to the live and news fragments; it comes from the launching intent or from start. On each
 * resume it compares stored push and access times and, through NotifyCentreViewModel and
 * NotifyStatusObserver, updates a red badge on the notification item. EventBus subscribers take
 * page changes and tooltip requests, while the companion tracks live instances and sends start
 * calls to a running instance or a new launch.
 */
package com.obmemex.ralvevik.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.GlobalApp
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.banner.AdControlView
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdViewListener
import com.obmemex.ralvevik.helpers.EventBusHelper
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.interfaces.NewsPageObserver
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.data.Banner
import com.obmemex.ralvevik.model.traffic.District
import com.obmemex.ralvevik.response.NewsAppBundle
import com.obmemex.ralvevik.utils.Logger
import com.obmemex.ralvevik.utils.PreferencesUtil
import com.obmemex.ralvevik.utils.ToolTipHelper
import com.obmemex.ralvevik.utils.event.ToolTipEvent
import com.obmemex.ralvevik.view.CustomTabLayout
import com.obmemex.ralvevik.view.fragment.UserDialogFragment
import com.obmemex.ralvevik.view.fragment.live.LiveCastFragment
import com.obmemex.ralvevik.view.fragment.main.NotifyCentreFragment
import com.obmemex.ralvevik.view.fragment.main.SearchFragment
import com.obmemex.ralvevik.view.fragment.main.SettingsFragment
import com.obmemex.ralvevik.view.fragment.main.ViewPagerFragment
import com.obmemex.ralvevik.viewmodel.NotifyCentreViewModel
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * Acts as its own BottomNavigationView listener, so every selection, including ones made by
 * setting selectedItemId in code, ends in onNavigationItemSelected.
 */
class MainActivity : GoogleClientActivity(), BottomNavigationView.OnNavigationItemSelectedListener {
    private var customTabLayout: CustomTabLayout? = null
    private var adControlView: AdControlView? = null
    private var appbarLayout: AppBarLayout? = null
    private var bottomNavigation: BottomNavigationView? = null
    /**
     * Current launch options. onCreate, the instance start method and onPageChanged write it, and
     * it is passed to LiveCastFragment and ViewPagerFragment when their tabs are chosen.
     */
    private var bundle: NewsAppBundle? = null
    private var mToolTipHelper: ToolTipHelper? = null
    /**
     * Badge on the notification menu item. onCreate creates it hidden, and only updateBadgeText
     * with a count above zero shows it.
     */
    private var mBadgeDrawable: BadgeDrawable? = null
    private var refresh = false
    /**
     * Created on first use, which is the first checkNotificationStatus call from onResume.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(NotifyCentreViewModel::class.java)
    }

    /**
     * Switches an already running instance to the tab in bundle. The bundle is stored first,
     * because setting selectedItemId runs onNavigationItemSelected, which builds the new fragment
     * from it.
     */
    fun start(bundle: NewsAppBundle) {
        this.bundle = bundle
        // Any tabId other than the four tab strings, including 0, opens the news tab.
        when (bundle.tabId) {
            R.string.tab_livecast -> bottomNavigation?.selectedItemId =
                R.id.menu_live
            R.string.tab_notification -> bottomNavigation?.selectedItemId =
                R.id.menu_notification
            R.string.tab_search -> bottomNavigation?.selectedItemId =
                R.id.menu_search
            R.string.tab_settings -> bottomNavigation?.selectedItemId =
                R.id.menu_setting
            else -> bottomNavigation?.selectedItemId =
                R.id.menu_news
        }
        Timber.v("-88, start:%s", bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2016)
        // Stays true while any instance is between onCreate and onDestroy, so other code can tell
        // whether a MainActivity is alive.
        openCount++
        isOpened = true
        customTabLayout = findViewById(R.id.ctablayout)
        adControlView = findViewById(R.id.adControl)
        appbarLayout = findViewById(R.id.appbar)
        bottomNavigation = findViewById(R.id.bottom_navigation_view)
        mToolTipHelper = ToolTipHelper(findViewById(R.id.tooltipRelativeLayout))
        mBadgeDrawable = bottomNavigation?.getOrCreateBadge(R.id.menu_notification)
        mBadgeDrawable?.isVisible = false
        // Read before initView so the first tab follows the launching intent; the key matches the
        // one the companion start writes.
        bundle = intent.getParcelableExtra("com.obmemex.ralvevik.BUNDLE")
        initView()
    }

    override fun recreate() {
        refresh = true
        super.recreate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val pageId = intent.getIntExtra("pageId", 0)
        Timber.tag("LivePlayerActivity").d("-166, onNewIntent: pageId=>%s", pageId)
    }

    override fun onResume() {
        super.onResume()
        val customLocation = Settings.getInstance().customLocation
        // When checkSelfPermission reports false, the GPS entry is dropped from the custom
        // locations. The list is then assigned back so Settings receives the change.
        if (!checkSelfPermission(context)) {
            customLocation.remove(District.GPS())
            Settings.getInstance().customLocation = (customLocation)
        }
        checkNotificationStatus()
    }

    private fun initView() {
        // A missing bundle gives 0, which falls through to the news tab.
        val tabId = bundle?.tabId ?: 0
        when (tabId) {
            R.string.tab_livecast -> setupBottomBar(
                R.id.menu_live
            )
            R.string.tab_notification -> setupBottomBar(
                R.id.menu_notification
            )
            R.string.tab_search -> setupBottomBar(
                R.id.menu_search
            )
            R.string.tab_settings -> setupBottomBar(
                R.id.menu_setting
            )
            else -> setupBottomBar(
                R.id.menu_news
            )
        }
    }

    override fun setupActionBar() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
    }

    private fun checkNotificationStatus() {
        // The defaults 2 and 1 make pushTime exceed accessTime when nothing is stored, so the
        // first check loads data. Example: push 1000 with access 1500 skips the load, while push
        // 2000 would trigger it.
        val pushTime = PreferencesUtil().getLong("notify_last_push", 2L)
        val accessTime = PreferencesUtil().getLong("notify_last_access", 1L)
        Timber.d("-154 , checkNotificationStatus : pushTime=%s, accessTime=%s", pushTime, accessTime)
        // The observer gets accessTime so that only items newer than the last access are counted
        // for the badge.
        viewModel.liveData.observe(this, NotifyStatusObserver(this, accessTime))
        if (pushTime > accessTime) {
            viewModel.loadData(0)
        }
    }

    /**
     * Receives the count from NotifyStatusHandler. A value of 0 or less hides the badge but still
     * stores the number.
     */
    fun updateBadgeText(num: Int) {
        Timber.d("-162 , checkNotificationStatus : num==%s", num)
        if (mBadgeDrawable != null) {
            mBadgeDrawable!!.isVisible = num > 0
            mBadgeDrawable!!.number = num
            mBadgeDrawable!!.backgroundColor = Color.RED
            mBadgeDrawable!!.badgeTextColor = Color.WHITE
        }
    }

    private fun setupBottomBar(itemId: Int) {
        // The listener is set before selectedItemId so that the initial selection also shows its
        // fragment.
        bottomNavigation?.setOnNavigationItemSelectedListener(this)
        bottomNavigation?.selectedItemId = itemId
    }

    private fun showFragment(fragment: Fragment) {
        // Exceptions from the transaction, such as a commit after the state has been saved, are
        // logged instead of thrown.
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
        } catch (e: Exception) {
            Logger.e(TAG, "-218 , showFragment :" + e.message)
        }
    }

    /**
     * Each choice replaces the fragment, sends a tracker event and sets the banner. Returning true
     * marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_live -> {
                showFragment(
                    LiveCastFragment.newInstance(
                        bundle
                    )
                )
                TrackerHelper.sendEvent("ui_action", "switch", "TabLive")
                loadBanner(Category.TAB_LIVECAST.getAdItem(Banner.LISTING))
            }
            R.id.menu_notification -> {
                showFragment(NotifyCentreFragment())
                TrackerHelper.sendEvent("ui_action", "switch", "PushCentre")
                // No banner on this tab; destroyAd also resets the padding to 0.
                destroyAd()
            }
            R.id.menu_search -> {
                showFragment(SearchFragment())
                TrackerHelper.sendEvent("ui_action", "switch", "TabSearch")
                loadBanner(Category.TAB_SEARCH.getAdItem(Banner.LISTING))
            }
            R.id.menu_setting -> {
                showFragment(
                    SettingsFragment()
                )
                TrackerHelper.sendEvent("ui_action", "switch", "TabSetting")
                destroyAd()
            }
            else -> {
                // The news tab leaves the banner as it is here; onPageChanged loads one when a
                // NewsPageObserver event arrives.
                val fragment = ViewPagerFragment.newInstance(bundle)
                showFragment(fragment)
                TrackerHelper.sendEvent("ui_action", "switch", "TabNews")
            }
        }
        return true
    }

    companion object {
        @JvmStatic
        var isOpened = false

        private var openCount = 0

        /**
         * 获取MainActivity实例
         * @param context 上下文
         * @param title 标题id
         * @return MainActivity
         */
        @JvmOverloads
        @JvmStatic
        operator fun get(
            context: Context?,
            title: Int = 0
        ): MainActivity? {
            // Returns null for any context that is not a MainActivity. Otherwise title 0 hides the
            // action bar and any other title shows it with that text. The tab layout is visible
            // only for R.string.tab_livecast.
            var activity: MainActivity? = null
            if (context is MainActivity) {
                activity = context
                val actionBar = activity.supportActionBar
                val tabLayout = activity.customTabLayout
                if (actionBar != null) {
                    if (title != 0) {
                        actionBar.setTitle(title)
                        actionBar.show()
                    } else {
                        actionBar.hide()
                    }
                }
                if (tabLayout != null) {
                    if (title == R.string.tab_livecast) {
                        tabLayout.visibility = View.VISIBLE
                    } else {
                        tabLayout.visibility = View.GONE
                    }
                }
            }
            return activity
        }

        /**
         * The default tabId R.string.cate_news matches none of the tab strings, so this opens the
         * news tab with category NEWS_IMPORTANT.
         */
        @JvmOverloads
        @JvmStatic
        fun start(
            context: Context,
            tabId: Int = R.string.cate_news,
            category: Category? = Category.NEWS_IMPORTANT
        ) {
            val bundle = NewsAppBundle()
            bundle.tabId = tabId
            bundle.category = category
            start(context, bundle)
        }

        @JvmStatic
        fun start(
            context: Context,
            bundle: NewsAppBundle
        ) {
            // From inside a MainActivity, the running instance switches tab directly. Otherwise a
            // new launch is sent with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an
            // existing MainActivity in the task.
            if (context is MainActivity) {
                context.start(bundle)
            } else {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("com.obmemex.ralvevik.BUNDLE", bundle)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
                Timber.d("-83, start:%s", bundle)
            }
        }
    }

    override fun onDestroy() {
        // isOpened stays true while other instances remain: with two open, destroying one leaves
        // openCount at 1.
        openCount--
        isOpened = openCount > 0
        super.onDestroy()
    }

    /**
     * EventBus page-change handler; only a non-null pager changes the banner.
     */
    @Subscribe
    fun onPageChanged(pager: NewsPageObserver?) {
        if (pager != null) {
            bundle?.title = getString(R.string.cate_important)
            // Posted to the UI thread because the subscriber may run on the posting thread, and
            // loadBanner touches views.
            runOnUiThread { loadBanner(pager.adItem) }
        }
    }

    @Subscribe
    fun onToolTipForView(event: ToolTipEvent) {
        // Ignored before onCreate has created the helper.
        if (mToolTipHelper != null) {
            mToolTipHelper!!.show(event.view, event.text)
        }
    }

    /**
     * A null adItem or a failed load removes the banner. A loaded banner posts its height so that
     * other views can pad for it.
     */
    private fun loadBanner(adItem: AdItem?) {
        Timber.d("-247 , loadBanner : %s", adItem)
        if (adItem != null) {
            adControlView?.loadAd(adItem, object : AdViewListener {
                override fun onAdFailedToLoad() {
                    destroyAd()
                }

                override fun onAdViewLoaded(view: View) {
                    EventBusHelper.setPaddingEvent(view.height)
                }
            })
        } else {
            destroyAd()
        }
    }

    /**
     * Padding 0 tells listeners that the banner area is gone.
     */
    private fun destroyAd() {
        adControlView?.destroy()
        EventBusHelper.setPaddingEvent(0)
    }

    private fun askForQuit() {
        val fragment = UserDialogFragment(this)
        fragment.setTitle(R.string.hints)
        fragment.setMessage(R.string.ask_quit_message)
        // Confirming closes the task and then calls GlobalApp.onExit. It uses finishAndRemoveTask
        // on API 21 and later and finishAffinity before that; cancel only dismisses.
        fragment.setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
            if (Build.VERSION.SDK_INT >= 21) { // android 5.0
                finishAndRemoveTask()
            } else {
                finishAffinity()
            }
            val app = application
            (app as GlobalApp).onExit()
        }
        fragment.setNegativeButton(R.string.cancel, null)
        fragment.show()
    }

    /**
     * Back never leaves directly; it always asks for confirmation first.
     */
    override fun onBackPressed() {
        askForQuit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v(
            TAG,
            "-396 , onActivityResult :" + resultCode + ", requestCode=" + requestCode
        )
        // Passes the result on to whichever fragment is currently in the container, and logs any
        // exception.
        try {
            val fragment: Fragment? = this?.getSupportFragmentManager()
                ?.findFragmentById(R.id.fragment_container)
            fragment?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            Log.e(
                TAG,
                "-252 , getCurrentFragment :" + e.message
            )
        }
    }
}
