/*
 * Hosts the news category tabs: a ViewPager filled by TabsAdapter, with a TabLayout kept in step
 * with it. The title to show is set in onCreate from the NewsAppBundle argument, matched against
 * Config's menu, and can later be changed by an event-bus NewsAppBundle. setCurrentTab then moves
 * to the tab with that title. Choosing a tab does several things: it sets the indicator colour,
 * sends TAB_CHANGED to handleMessage, queues an alert-news request, and refreshes the tab's
 * fragment after more than a minute away. New user tags, from the event bus or from
 * NewsTagsActivity's result, rebuild the adapter and tabs through refresh.
 */
package com.obmemex.ralvevik.view.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.adapter.TabsAdapter;
import com.obmemex.ralvevik.banner.SplashAd;
import com.obmemex.ralvevik.base.BaseFragment;
import com.obmemex.ralvevik.base.BaseTFragment;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.FaceBookLogger;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.AlertNews;
import com.obmemex.ralvevik.model.Config;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.model.data.Menu;
import com.obmemex.ralvevik.response.NewsAppBundle;
import com.obmemex.ralvevik.response.PaddingEvent;
import com.obmemex.ralvevik.view.activities.GoogleClientActivity;
import com.obmemex.ralvevik.view.activities.MainActivity;
import com.obmemex.ralvevik.view.activities.NewsTagsActivity;
import com.obmemex.ralvevik.view.fragment.FragmentWeb;
import com.obmemex.ralvevik.view.widget.CustomAlertView;
import com.obmemex.ralvevik.view.widget.CustomTabView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ViewPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TabLayout viewPagerTab;
    private TabsAdapter adapter;

    private static final String TAG = "ViewPagerFragment";
    /**
     * Minimum time a tab must have stayed unselected, in milliseconds, before selecting it again
     * refreshes its list: 60,000.
     */
    private static final int TIMEOUT = 1000 * 60; // 1 minute
    /**
     * Message code that handleMessage reacts to by notifying SplashAd that the tab changed.
     */
    private static final int TAB_CHANGED = 99;
    /**
     * Title of the tab to show; setCurrentTab matches it against the tab texts, and onPageSelected
     * keeps it equal to the page on screen.
     */
    private String mTitle = "";
    private NewsAppBundle mAppBundle;
    private MainActivity mActivity;

    private CustomTabView mCustomTabView;
    private Settings preferences;
    /**
     * Used only to post the delayed alert-news request after a tab is selected.
     */
    private Handler mHanler = new Handler();
    private int mPaddingHeight = 0;
    /**
     * Set by setPaddingEvent and cleared by setBackgroundAlpha once the background reaches 0.8
     * alpha.
     */
    private boolean mPaddingChanded = false;

    /**
     * The bundle is stored under the same key that onCreate reads back.
     */
    public static ViewPagerFragment newInstance(NewsAppBundle args) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.obmemex.ralvevik.BUNDLE", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = MainActivity.get(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = Settings.getInstance();
        // Default title when there is no argument bundle, or its target id matches no menu entry.
        mTitle = getString(R.string.cate_important);
        if (getArguments() != null) {

            mAppBundle = getArguments().getParcelable("com.obmemex.ralvevik.BUNDLE");
            if (mAppBundle != null) {

                String mTargetId = mAppBundle.getTargetId();
                // With a target id, the title comes from the matching Config menu entry, and the
                // bundle's URL is written into that entry; with no target id, the bundle's own
                // title is used, which may be null and is why getTitle guards against null.
                if (mTargetId != null) {

                    Config config = Config.getInstance();
                    if (config.getMenu() != null) {
                        for (Menu m : config.getMenu()) {
                            if (mTargetId.equals(m.getTargetId())) {
                                mTitle = m.getTitle();
                                m.setUrl(mAppBundle.getUrl());
                            }
                        }
                    }
                } else {
                    mTitle = mAppBundle.getTitle();
                }

            }
            Log.e(TAG, "-84 , NewsAppBundle :" + mAppBundle + "mTitle =>" + mTitle);
        }

        // Created before onViewCreated, because setupTabLayout and the tab-selected listener
        // compare tab titles against it.
        mCustomTabView = new CustomTabView(getContext());
        FaceBookLogger.with(getContext()).send("NewsListing");
        Timber.d("-118 , onCreate : %s", Config.getInstance());
        Timber.d("-118 , onCreate : %s", Config.getInstance().getMenu());
    }

    private String getTitle() {
        return mTitle == null ? "" : mTitle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes the current title each time the fragment comes back, so listeners see the tab
        // that is on screen.
        EventBusHelper.setNewsEvent(mTitle);
    }


    @Subscribe
    public void setNewsAppBundle(NewsAppBundle appBundle) {
        // Same menu matching as onCreate, but the URL goes into the static FragmentWeb.EVENT_URL
        // and the pager jumps to the matched tab at once. A bundle without a target id is ignored
        // here.
        if (appBundle != null) {
            String mTargetId = appBundle.getTargetId();
            if (mTargetId != null) {
                Config config = Config.getInstance();
                if (config.getMenu() != null) {
                    for (Menu m : config.getMenu()) {
                        if (mTargetId.equals(m.getTargetId())) {
                            mTitle = m.getTitle();
                            FragmentWeb.EVENT_URL = appBundle.getUrl();
                            setCurrentTab();
                        }
                    }

                }
                Log.e(TAG, "-143 , setNewsAppBundle :" + appBundle + "," + appBundle.getUrl());
                Log.e(TAG, "-142 , setNewsAppBundle :" + mTitle + "," + FragmentWeb.EVENT_URL);
            }
        }

    }

    @Subscribe
    public void setPaddingEvent(PaddingEvent event) {
        Log.v(TAG, "-233 , setPaddingEvent :" + event);
        // Saves the new height and marks it pending until setBackgroundAlpha sees alpha 0.8.
        mPaddingChanded = true;
        mPaddingHeight = event.getHeight();
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    @Subscribe
    public void setNewsTags(NewsTags tags) {
        Settings.getInstance().setUserTags(tags);
        // Saving the tags alone does not change the screen; refresh rebuilds the adapter and tabs
        // so the new tags appear.
        refresh();
        Timber.d("-179 , setNewsTags : %s", tags);
    }

    private CustomAlertView mCustomAlertView;

    @Subscribe
    public void setAlertNews(List<AlertNews> list) {
        // mCustomAlertView is set in onViewCreated, so this handler relies on the view having been
        // created.
        mCustomAlertView.setAlertNews(list);
        Timber.d("-185 , setAlertNews : %s", list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_viewpager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        background = view.findViewById(R.id.background);
        mCustomAlertView = (CustomAlertView) view.findViewById(R.id.customAlertView);
        // The adapter is filled before it is attached, and the pager gets it before
        // setupViewPager, because setupWithViewPager builds the tabs from the adapter's page
        // titles.
        this.adapter = new TabsAdapter(getContext(), getChildFragmentManager());
        this.adapter.refresh();

        this.viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.addOnPageChangeListener(this);

        this.viewPagerTab = (TabLayout) view.findViewById(R.id.viewpagertab);

        setupViewPager();

        this.firstTips = view.findViewById(R.id.firstTips);
        this.button = view.findViewById(R.id.add);
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerHelper.sendEvent("ui_action", "click", "CustomNewsPlus");
                startActivity();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private View background;

    /**
     * The pending flag clears only when alpha is exactly 0.8f by float equality: 0.8f clears it,
     * while 0.79f leaves it set.
     */
    public void setBackgroundAlpha(float alpha) {
        background.setAlpha(alpha);
        if (mPaddingChanded && alpha == 0.8f) {
            Timber.d("-228 , setBackgroundAlpha : setPadding=%s", mPaddingHeight);
            mPaddingChanded = false;
        }
    }

    /**
     * Called again from refresh, because setupWithViewPager recreates the tabs for a new adapter
     * and the click listeners and custom view must be set again.
     */
    private void setupTabLayout() {

        viewPagerTab.setupWithViewPager(this.viewPager);
        if (viewPagerTab.getChildCount() > 0) {
            // Treats the TabLayout's first child as the strip of tab views, and relies on strip
            // child i being the view for getTabAt(i).
            ViewGroup tabStrip = (ViewGroup) viewPagerTab.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackerHelper.sendEvent("ui_action", "click", "Navigation_Bar");
                    }
                });

                TabLayout.Tab mTab = viewPagerTab.getTabAt(i);
                // Only the tab whose text mCustomTabView accepts gets the custom view; every other
                // tab keeps the default look.
                if (mCustomTabView.isEqual(mTab.getText())) {
                    mTab.setCustomView(mCustomTabView);
                }
                Timber.d("-250 , setupTabLayout : %s", mTab.getText());

            }
        }
    }

    private void setupViewPager() {

        setupTabLayout();

        viewPagerTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turns the tab text into a String for the switch; a null text becomes "null", and
                // the switch would throw on a null string.
                String title = String.format("%s", tab.getText());

                switch (title) {
                    case "\u5a1b\u6a02":
                    case "\u751f\u6d3b\u79d1\u6280":
                    case "\u9ad4\u80b2":
                    case "\u5c08\u6b04":
                    case "FB\u65b0\u805e":
                    case "NowLUXE":
                        // Tabs whose titles are listed in these cases get one indicator colour,
                        // and every other tab gets the second colour.
                        if (mCustomTabView.isEqual(title)) {
                            mCustomTabView.setSelected();
                        }
                        viewPagerTab.setSelectedTabIndicatorColor(Color.parseColor("#006ED1"));
                        break;
                    default:
                        viewPagerTab.setSelectedTabIndicatorColor(Color.parseColor("#ff9000"));
                        break;
                }
                // Keeps the pager in step with a tab chosen by tap or by setCurrentTab.
                viewPager.setCurrentItem(tab.getPosition());

                mHandler.sendEmptyMessage(TAB_CHANGED);

                mHanler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Waits one second so the alert-news request goes out after the tab switch
                        // has settled.
                        GoogleClientActivity.sendAlertNews(getContext());
                    }
                }, 1000);

                if (tab.getTag() != null) {
                    // The tag holds the time the tab was last unselected, set in onTabUnselected.
                    // For example, if it was unselected at 10,000 ms and selected at 75,000 ms,
                    // then 65,000 > 60,000 and the list refreshes; selected at 50,000 ms, 40,000
                    // is too short. On a tab's first selection the tag is null and nothing is
                    // refreshed.
                    long timeout = System.currentTimeMillis() - ((long) tab.getTag());
                    if (timeout > TIMEOUT) {
                        Fragment fragment = adapter.getItem(tab.getPosition());
                        if (fragment instanceof BaseTFragment) {
                            BaseTFragment tFragment = (BaseTFragment) fragment;
                            Timber.d("-300 , onTabSelected : %s", fragment.getClass().getSimpleName());
                            // Only fragments based on BaseTFragment can be refreshed this way;
                            // other tab types are skipped.
                            tFragment.onRecyclerViewRefresh(false);
                        }

                    }
                }

                Timber.d("-306 , onTabSelected : %s", title);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The time is autoboxed to a Long, which is why the (long) cast in onTabSelected
                // can unbox it.
                tab.setTag(System.currentTimeMillis());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Run after the listener is added, so moving to the title's tab goes through
        // onTabSelected.
        setCurrentTab();
    }

    private void setCurrentTab() {
        for (int i = 0; i < viewPagerTab.getTabCount(); i++) {
            TabLayout.Tab tab = viewPagerTab.getTabAt(i);
            // Every tab whose text equals the title is acted on; the pager moves without animation
            // at once, and the tab itself is selected a second later so the selection listener
            // runs.
            if (getTitle().equals(tab.getText())) {
                viewPager.setCurrentItem(i, false);
                viewPagerTab.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tab.select();
                    }
                }, 1000);

            }
        }
    }

    /**
     * Swaps in a new adapter built from the current settings and sets up the tabs again. After 500
     * ms it shows the last page when the user has tags, and the first page otherwise; with 8
     * pages, that is index 7.
     */
    private void refresh() {

        this.adapter = new TabsAdapter(getContext(), getChildFragmentManager());
        this.adapter.refresh();

        viewPager.setAdapter(adapter);
        setupTabLayout();

        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (preferences.getUserTags().size() > 0) {
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                } else {
                    viewPager.setCurrentItem(0);
                }

            }
        }, 500);

    }


    private View button;
    private View firstTips;

    private void startActivity() {

        Intent intent = new Intent(getContext(), NewsTagsActivity.class);
        // onActivityResult looks for this same request code to know the tag screen has closed.
        startActivityForResult(intent, 2007);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("-365 , onActivityResult : requestCode=%s, resultCode=%s", requestCode, resultCode);
        // Only a RESULT_OK from the tag screen shows the second tooltips and rebuilds the tabs; a
        // cancel leaves everything as it was.
        if (requestCode == 2007 && resultCode == Activity.RESULT_OK) {
            Settings.getInstance().showSecondTooltips();
            Timber.e("-369 , onActivityResult : %s", 1);

            refresh();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps mTitle equal to the visible page, so onResume and later setCurrentTab calls use
        // what the user last saw.
        mTitle = (String) adapter.getPageTitle(position);
        EventBusHelper.setNewsEvent(mTitle);
        Timber.d("-385 , onPageSelected : %s => %s", position, mTitle);
        Timber.d("-386 , onPageSelected : %s", viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void handleMessage(Message msg) {

        // Only TAB_CHANGED is handled; any other message code is ignored.
        switch (msg.what) {
            case TAB_CHANGED:
                SplashAd.getInstance().changed(getActivity());
                break;
        }
    }
}
