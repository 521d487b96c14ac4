/*
 * Shows one topic: a collapsing header filled from the topic fetched by its id, a pager holding a
 * topic news list, and a bottom ad banner. start passes the topic id, category and reference as
 * extras, and onCreate reads them, styles the toolbar, builds the pager and then loads the header
 * and the banner. Screen-view tracking uses a category-based name plus a page suffix. Leaving the
 * first pager page removes the banner and its padding, and returning to it loads the banner again.
 * The share menu item builds a link from the category id and topic id.
 */
package com.obmemex.ralvevik.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.adapter.ViewPagerAdapter;
import com.obmemex.ralvevik.banner.AdControlView;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.banner.AdViewListener;
import com.obmemex.ralvevik.base.BaseActivity;
import com.obmemex.ralvevik.helpers.DestoryHelper;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.Config;
import com.obmemex.ralvevik.model.Reference;
import com.obmemex.ralvevik.model.data.Banner;
import com.obmemex.ralvevik.utils.IncomingHandler;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.view.fragment.TopicNewsListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class TopicsActivity extends BaseActivity implements DestoryHelper.OnDestoryLister {

    protected static final String TAG = "TopicsActivity";



    private Category mCategory;
    private Reference mRefer;
    private String mTopicId;


    private SimpleDraweeView mFeature_banner;


    private ViewPager mPager;
    private AdControlView mAdBanner;
    private CollapsingToolbarLayout toolbarLayout;

    public static void start(Context context, String topicId, Category category, Reference refer) {
        Intent intent = new Intent(context, TopicsActivity.class);
        intent.putExtra("com.obmemex.ralvevik.TOPIC_ID", topicId);
        intent.putExtra("com.obmemex.ralvevik.REFER", refer);
        intent.putExtra("com.obmemex.ralvevik.CATEGORY", category);
        // If a TopicsActivity is already in the task, the activities above it are closed rather
        // than another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_topics);
        Bundle bundle = getIntent().getExtras();
        // A failure reading the extras is only logged and leaves the fields null.
        try {
            mTopicId = bundle.getString("com.obmemex.ralvevik.TOPIC_ID");
            mRefer = (Reference) bundle.getSerializable("com.obmemex.ralvevik.REFER");
            mCategory = (Category) bundle.getSerializable("com.obmemex.ralvevik.CATEGORY");
            Log.v(TAG, "-75 , onCreate :" + mRefer);
        } catch (Exception ignored) {
            Log.e(TAG, "-53" + ignored.getMessage());
        }

        toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbarLayout);
        toolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        // A single value from Tools.getPX(15) serves as both the start and the bottom title
        // margin.
        int px15 = Tools.getPX(15);
        toolbarLayout.setExpandedTitleMarginStart(px15);
        toolbarLayout.setExpandedTitleMarginBottom(px15);
        setTitle("");
        // The views must be found first, because loadHeaderView and loadBottomBanner use
        // mFeature_banner, mAdBanner and mPager.
        findAllViewById();
        loadHeaderView();
        loadBottomBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the Listing view again on every resume.
        trackerView("Listing");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DestoryHelper.destory(this);

    }

    @Override
    public AdControlView getAdControlView() {
        return null;
    }

    @Override
    public IncomingHandler getIncomingHandler() {
        return null;
    }

    private void findAllViewById() {
        mAdBanner = (AdControlView) findViewById(R.id.adBanner);
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 tracks Listing and reloads the banner; any other page tracks Social and
                // removes the ad.
                if (position == 0) {
                    trackerView("Listing");
                    loadBottomBanner();
                } else {
                    trackerView("Social");
                    destroyAd();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        mFeature_banner = (SimpleDraweeView) this.findViewById(R.id.draweeView);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        TabLayout mTabLayout_topics = (TabLayout) findViewById(R.id.tabs);
        // Only one fragment is added and the tabs are hidden, so the pager has a single page.
        mAdapter.addFrag(new TopicNewsListFragment(), getString(R.string.now_news));
        mPager.setAdapter(mAdapter);
        mTabLayout_topics.setVisibility(View.GONE);

    }

    public Category getCategory() {
        return mCategory;
    }

    public String getTopicId() {
        return mTopicId;
    }


    public void loadHeaderView() {
        // The topic is fetched on the io scheduler and applied on the main thread. A null topic
        // changes nothing, and an error is only logged.
        NewsApiClient.getNewsApi()
                .getTopicByTopicId(getTopicId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topic -> {
                    if (topic != null) {
                        String title = topic.getName();
                        toolbarLayout.setTitle(title);
                        ImageLoader.with(getContext()).load(topic.getPoster()).into(mFeature_banner);
                    }
                }, e -> Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage()));
    }


    public void loadBottomBanner() {
        // Loads the category's LISTING ad. Once it loads, the pager gets bottom padding equal to
        // the ad view's height so the list ends above the ad; a load failure resets the padding
        // and destroys the ad.
        AdItem adItem = getCategory().getAdItem(Banner.LISTING);
        mAdBanner.loadAd(adItem, new AdViewListener() {
            @Override
            public void onAdFailedToLoad() {
                Log.e(TAG, "-197 , onAdFailedToLoad :" + 0);
                destroyAd();
            }

            @Override
            public void onAdViewLoaded(View adView) {
                int paddingBottom = adView.getHeight();
                mPager.setPadding(0, 0, 0, paddingBottom);
            }
        });
    }

    /**
     * The null checks let this run even before findAllViewById has set the views.
     */
    private void destroyAd() {
        if (mPager != null) {
            mPager.setPadding(0, 0, 0, 0);
        }
        if (mAdBanner != null) {
            mAdBanner.destroy();
        }
    }

    private void trackerView(String suffix) {
        // e.g. TOPIC_TRACKER with "Listing" sends "TrackerListing". TOPIC_COLUMNIST uses "Column",
        // while TOPIC_OPINION, TOPIC_FEATURE and TAB_PROGRAM share "TvProgram". Any other category
        // sends no view.
        switch (getCategory()) {
            case TOPIC_TRACKER:
                TrackerHelper.sendView("Tracker" + suffix);
                break;
            case TOPIC_COLUMNIST:
                TrackerHelper.sendView("Column" + suffix);
                break;
            case TOPIC_OPINION:
            case TOPIC_FEATURE:
            case TAB_PROGRAM:
                TrackerHelper.sendView("TvProgram" + suffix);
                break;
        }
    }

    private boolean hasSocialNewsTab(Config config) {
        // True only for TOPIC_TRACKER, and only when the config is null or reports social news.
        return (config == null || config.hasSocialNews()) && getCategory().equals(Category.TOPIC_TRACKER);
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as the home button.
        onHomePressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled and consumed here. Share runs its action and then still reaches the
        // superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                onHomePressed();
                return true;
            case R.id.action_share:
                onSharePressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void onSharePressed() {
        // Sharing needs both a category and a topic id. The title comes from the collapsing
        // toolbar, and the link carries the category id, the topic id and a share refer value.
        if (mCategory != null && mTopicId != null) {
            String title = (String) toolbarLayout.getTitle();
            String link = String.format("https://news.example/home/opinion/detail?catCode=%s&topicId=%s&refer=Share",
                    mCategory.getId(), mTopicId);
            TrackerHelper.sendEvent("ui_action", "Sharing", "SharingTracker");
            Tools.share(this, title, link);
        }
    }

}
