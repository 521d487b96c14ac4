/*
 * Deluxe news list built on BasePFragment and a PresenterAdapter. onCreate maps item classes to
 * presenters and inserts a photo-widget string and four ad marker objects at fixed first
 * arguments. loadDataFromURL then fetches a fixed category's list limited to the last 90 days,
 * parses it with the NEWS_LOCAL parser and hands it to the adapter. The title comes from
 * NEWS_DELUXE and no bottom ad item is supplied. Each resume reports the view and registers the
 * page with EventBusHelper.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvevik.AppConstants;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.base.BasePFragment;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.model.core.RalveVik;
import com.obmemex.ralvevik.presenter.AdControlPresenter;
import com.obmemex.ralvevik.presenter.FirstAd;
import com.obmemex.ralvevik.presenter.FourthAd;
import com.obmemex.ralvevik.presenter.LuxeLargePresenter;
import com.obmemex.ralvevik.presenter.LuxeSmallPresenter;
import com.obmemex.ralvevik.presenter.NewsPhotoPresenter;
import com.obmemex.ralvevik.presenter.PresenterAdapter;
import com.obmemex.ralvevik.presenter.SecondAd;
import com.obmemex.ralvevik.presenter.ThirdAd;
import com.obmemex.ralvevik.utils.NewsApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

public class DeluxeNewsListFragment extends BasePFragment implements NewsPageObserver {

    private static final String TAG = "DeluxeNewsListFragment";

    /**
     * Created in onCreate and returned by getAdapter; it holds the fetched news along with the
     * fixed widget and ad entries.
     */
    private PresenterAdapter mAdapter;

    public DeluxeNewsListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new PresenterAdapter();
        // The lead item uses the large presenter. RalveVik items use the small one and String items
        // the photo one.
        mAdapter.setFocusPresenter(LuxeLargePresenter.class);
        mAdapter.addPresenter(RalveVik.class, LuxeSmallPresenter.class);
        mAdapter.addPresenter(String.class, NewsPhotoPresenter.class);
        // All four ad marker classes map to the same AdControlPresenter.
        mAdapter.addPresenter(FirstAd.class, AdControlPresenter.class);
        mAdapter.addPresenter(SecondAd.class, AdControlPresenter.class);
        mAdapter.addPresenter(ThirdAd.class, AdControlPresenter.class);
        mAdapter.addPresenter(FourthAd.class, AdControlPresenter.class);
        // The string entry is drawn by NewsPhotoPresenter through the String mapping above; the ad
        // markers go at 3, 6, 10 and 15.
        mAdapter.addViewType(2, "Luxe Photo Widget");
        mAdapter.addViewType(3, new FirstAd());
        mAdapter.addViewType(6, new SecondAd());
        mAdapter.addViewType(10, new ThirdAd());
        mAdapter.addViewType(15, new FourthAd());
    }


    @Override
    public void loadDataFromURL(int page) {
        super.loadDataFromURL(page);
        String urlPattern = "https://news-api.example/api/getNewsListv2?category=%1$s&pageSize=20&pageNo=%2$s";
        // The category argument is fixed at 504 and the page fills %2$s, so page 2 gives
        // ...category=504&pageSize=20&pageNo=2.
        String urlNoDate = String.format(urlPattern, 504, page);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", AppConstants.DEFAULT_LOCALE);
        // only news from the last 90 days
        Calendar startTime = Calendar.getInstance();
        // Moves the cutoff back 90 days from now, in the default time zone.
        startTime.add(Calendar.DATE, -90);
        // Six zeros follow the 8-digit cutoff day, so a day written as D becomes fromDate=D000000.
        String url = String.format("%s&fromDate=%s000000", urlNoDate, formatter.format(startTime.getTime()));
        Log.e(TAG, "-55 , loadDataFromURL :" + url);
        NewsApiClient
                .getNewsApi()
                .getText(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // The list is parsed with the NEWS_LOCAL category's parser.
                    ArrayList<News> items = Category.NEWS_LOCAL.getNewsListFromJSON(json);
                    // The parsed list goes to the adapter whatever its size, with true only for
                    // page 1. No error view is shown here, and failures are only logged.
                    mAdapter.setItems(items, page == 1);
                    notifyViewChanged();
                }, e -> Timber.d(e, "-96 , loadDataFromURL : %s", e.getMessage()));
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("NowLUXEListing");
        EventBusHelper.setOnPageChenged(this);
    }

    @Override
    public String getTitle() {
        Log.e(TAG, "-75 , getTitle :" + 1);
        return Category.NEWS_DELUXE.getTitle();
    }

    @Override
    public AdItem getAdItem() {
        Log.e(TAG, "-79 , getAdItem :" + 11111);
        // Returns null, so this page supplies no bottom ad.
        return null;
    }
}
