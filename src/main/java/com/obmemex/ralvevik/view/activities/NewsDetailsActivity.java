/*
 * Shows one or more news articles as swipeable pages. The static start overloads pack the selected
 * id, the full id list, a category and a reference into intent extras. onCreate reads them back,
 * gives the id list to the pager adapter and opens the page of the selected id. The page-change
 * listener then keeps mPosition and mNewsId in step with the visible page and republishes the id
 * through EventBusHelper. The activity registers itself with the application object in onCreate
 * and removes itself in onDestroy, and the back key leaves landscape before it leaves the screen.
 */
package com.obmemex.ralvevik.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.GlobalApp;
import com.obmemex.ralvevik.adapter.NewsDetailsPagerAdapter;
import com.obmemex.ralvevik.banner.SplashAd;
import com.obmemex.ralvevik.base.BaseActivity;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.ScreenHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.Reference;
import com.obmemex.ralvevik.utils.YoutubeFactory;
import com.obmemex.ralvevik.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NewsDetailsActivity extends BaseActivity {

    protected static final String TAG = "NewsDetailsActivity";

    /**
     * Static list shared by every instance; in this class it is only read, for its size in the
     * onBackPressed log line.
     */
    public static List<Activity> activities = new ArrayList<>();
    private Category mCategory;
    private Reference mRefer;
    /**
     * Starts empty and is replaced by the extras in onCreate and again on every page selection.
     */
    private String mNewsId = "";
    /**
     * Index of the visible page; onPageSelected compares it with the new index to tell the swipe
     * direction.
     */
    private int mPosition;
    private NewsDetailsPagerAdapter mAdapter;
    private CustomViewPager mPager;

    /**
     * Opens a single-page pager holding only newsId. If Category.fromId finds no category for
     * catCode, MainActivity is started instead and no details screen opens.
     */
    public static void start(Context context, String newsId, String catCode, Reference refer) {
        Category category = Category.fromId(catCode);
        if (category == null) {
            MainActivity.start(context);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(newsId);
            start(context, newsId, ids, category, refer);
        }
    }

    /**
     * Same as the five-argument overload, with Reference.DEFAULT as the reference.
     */
    public static void start(Context context, String newsId, List<String> newsIds, Category category) {
        start(context, newsId, newsIds, category, Reference.DEFAULT);
    }

    public static void start(Context context, String newsId, List<String> newsIds, Category category, Reference refer) {
        Log.v(TAG, "71, start=>" + context.getClass().getSimpleName() + ", refer => " + refer);
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("com.obmemex.ralvevik.NEWS_ID", newsId);
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type, while callers may pass any List.
        intent.putStringArrayListExtra("com.obmemex.ralvevik.NEWS_IDS", new ArrayList<>(newsIds));
        intent.putExtra("com.obmemex.ralvevik.CATEGORY", category);
        intent.putExtra("com.obmemex.ralvevik.REFER", refer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mRefer and mCategory are read before super.onCreate. If the cast or lookup throws, the
        // error is only logged and both fields may stay null; getCategory covers that with a
        // default, and onBackPressed treats it as a reference that cannot go back.
        Bundle bundle = getIntent().getExtras();
        try {
            mRefer = (Reference) bundle.getSerializable("com.obmemex.ralvevik.REFER");
            mCategory = (Category) bundle.getSerializable("com.obmemex.ralvevik.CATEGORY");
            Timber.d("-91 , onCreate : category=%s, refer=%s", mCategory, mRefer);
        } catch (Exception ignored) {
            Timber.d(ignored, "-92 , onCreate : %s", ignored.getMessage());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        setTitle("");
        // setOutlineProvider exists from API 21. Passing null removes the app bar's outline, so it
        // casts no elevation shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbarLayout);
            appBarLayout.setOutlineProvider(null);
        }


        mNewsId = bundle.getString("com.obmemex.ralvevik.NEWS_ID");
        ArrayList<String> newsIds = bundle.getStringArrayList("com.obmemex.ralvevik.NEWS_IDS");
        // Without an id list the pager gets a one-item list of the selected id.
        if (newsIds == null) {
            newsIds = new ArrayList<>();
            newsIds.add(mNewsId);
        }
        mAdapter = new NewsDetailsPagerAdapter(getSupportFragmentManager());
        mAdapter.setList(newsIds);

        // The selected id's index is the starting page, e.g. ids [a, b, c] with selected b opens
        // page 1.
        mPosition = newsIds.indexOf(mNewsId);
        mPager = (CustomViewPager) findViewById(R.id.viewpager);
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(mPosition);
        // The listener is added after setCurrentItem, so the initial jump sends no swipe event and
        // no duplicate news event.
        mPager.addOnPageChangeListener(mOnPageChangeListener);
        ((GlobalApp) getApplication()).addNewsDetails(this);
        // Only screens opened with the PUSH reference show the splash ad over this activity.
        if (mRefer == Reference.PUSH) {
            SplashAd.getInstance().show(this, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Republishes the current id each time the screen comes back to the front, and forces
        // portrait again.
        EventBusHelper.setNewsEvent(mNewsId);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mPager.setPagingEnabled(true);
            ScreenHelper.showSystemUi(this);
        } else {
            mPager.setPagingEnabled(false);
            ScreenHelper.hideSystemUi(this);
        }
    }

    public Category getCategory() {
        // Falls back to NEWS_LOCAL when the extras gave no category.
        return mCategory != null ? mCategory : Category.NEWS_LOCAL;
    }

    public Reference getRefer() {
        return mRefer;
    }

    public int getCount() {
        // Reports 0 before onCreate has built the adapter.
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((GlobalApp) getApplication()).removeNewsDetails(this);
        // The listener field is nulled along with the pager's listeners. YoutubeFactory.clearAll
        // then runs on every destroy, whatever page was showing.
        if (mPager != null) {
            mPager.clearOnPageChangeListeners();
            mOnPageChangeListener = null;
        }
        YoutubeFactory.getInstance().clearAll();
    }

    @Override
    public void onHomePressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait and the screen stays. In portrait, if
        // MainActivity is not open and the reference is null or cannot go back, MainActivity is
        // started with this category and this screen finishes; otherwise normal back handling
        // applies.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            Log.e(TAG, "-301 , onBackPressed :" + activities.size());
            if (!MainActivity.isOpened() && (mRefer == null || !mRefer.canBack())) {
                MainActivity.start(this, R.string.cate_news, getCategory());
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The category title appears only when color is exactly 0xEE000000; any other color blanks the
     * title.
     */
    public void setBackgroundColor(int color) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }
        if (color == 0xEE000000) {
            setTitle(getCategory().getTitle());
        } else {
            setTitle("");
        }
    }

    /**
     * Does nothing when there is no support action bar.
     */
    public void setActionBar(boolean visible) {
        if (getSupportActionBar() != null) {
            if (visible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }

    /**
     * Kept as a field so onDestroy can drop it after clearing the pager's listeners.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Moving to a lower index sends "news_details_right" and a higher index sends
            // "news_details_left", e.g. mPosition 2 to position 1 sends the right event.
            // Reselecting the same index sends nothing.
            if (mPosition > position) {
                TrackerHelper.sendEvent("ui_action", "swipe", "news_details_right");
            } else if (mPosition < position) {
                TrackerHelper.sendEvent("ui_action", "swipe", "news_details_left");
            }
            mPosition = position;
            // The adapter maps the new page back to its id. Each page change also forces portrait
            // and shows the action bar again.
            mNewsId = mAdapter.getNewsId(mPosition);
            EventBusHelper.setNewsEvent(mNewsId);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setActionBar(true);
            Log.e(TAG, "-190 , onPageSelected :" + mNewsId);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


}
