/*
 * One WeatherTrafficAdapter gathers traffic news for a chosen district, breaking news, general and
 * per-district weather, and a location message, each from its own request. The district in
 * mDistrict is shared state. onCreate seeds it from the first saved custom location, the adapter's
 * district listener replaces it, and both paths reload traffic page 1. Every request subscribes on
 * the io scheduler, delivers on the main thread and only logs failures. A button refresh also asks
 * for location and reloads the three other feeds, and a delayed runnable reports the view.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.adapter.weather.WeatherTrafficAdapter;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.base.BaseTFragment;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.interfaces.OnChangeListener;
import com.obmemex.ralvevik.model.BreakingNews;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.data.Banner;
import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.utils.event.LocationEvent;
import com.obmemex.ralvevik.view.activities.GoogleClientActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class WeatherTrafficFragment extends BaseTFragment implements NewsPageObserver {
    private static final String TAG = "WeatherTrafficFragment";
    private WeatherTrafficAdapter mAdapter;
    /**
     * This holds the current district. When it is null, loadDataFromURL returns early and the
     * delayed view report sends nothing.
     */
    private District mDistrict;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new WeatherTrafficAdapter(getContext());
        mAdapter.setOnDistrictListener(new OnChangeListener<District>() {
            @Override
            public void onSelected(District item) {
                // The field is assigned before trackerView and loadDataFromURL because both read
                // mDistrict.
                mDistrict = item;
                trackerView();
                loadDataFromURL(1);
                Log.e(TAG, "-73 , onDistrictSelected :"+ item);
            }
        });

        // Three header cells carry fixed label strings. Four ad cells follow, taken from the
        // TAB_TRAFFIC banner slots.
        getAdapter().addViewType(0, 2, "天氣");
        getAdapter().addViewType(1, 4, "天氣小主播");
        getAdapter().addViewType(2, 3, "全港交通消息");

        getAdapter().addViewType(5, 11, getAdItem(Banner.FIRST_CELLAD));
        getAdapter().addViewType(8, 12, getAdItem(Banner.SECOND_CELLAD));
        getAdapter().addViewType(12, 13, getAdItem(Banner.THIRD_CELLAD));
        getAdapter().addViewType(17, 14, getAdItem(Banner.FOURTH_CELLAD));

        Log.e(TAG, "-74 , onCreate :"+ savedInstanceState);
        // The first saved location becomes the starting district, and traffic page 1 is requested
        // here in onCreate, before onCreateView. The result is set on the adapter whenever it
        // arrives.
        List<District> districts = Settings.getInstance().getCustomLocation();
        mDistrict = districts.get(0);
        Log.e(TAG, "-69 , onCreate :"+ districts);
        loadDataFromURL(1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "-80 , onCreateView :"+ savedInstanceState);
        return inflater.inflate(R.layout.fragment_weather_traffic, container, false);
    }
    private View toolView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolView = view.findViewById(R.id.toolView);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Breaking news and both weather feeds load here, and this class reloads them only on a
        // button refresh. The LocationEvent singleton is passed straight to setLocationEvent, so
        // the adapter gets its current message at once.
        loadBreakingNews();
        loadLocalWeather();
        loadWeatherByDistrict();
        setLocationEvent(LocationEvent.getInstance());
    }




    @Override
    public void loadDataFromURL(int page) {
        // super runs before the null check, so it is called even when no district is set.
        super.loadDataFromURL(page);
        Log.e(TAG, "-97 , loadDataFromURL :"+ mDistrict);
        if (mDistrict == null) {
            return;
        }
        String district = mDistrict.getDistrict();
        // The API takes the page as a string. The adapter's flag is true only for page 1: page 1
        // passes true, and page 2 passes false.
        String mPage = String.valueOf(page);
        NewsApiClient.getNewsApi()
                .getTrafficNewsByDistrict(district, mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrap -> {
                    if (wrap != null) {
                        mAdapter.setTrafficNews(wrap, page == 1);
                    }
                    // This runs on every successful response, even when wrap is null. On error the
                    // request only logs, so notifyViewChanged is not called.
                    notifyViewChanged();
                }, e -> {
                    Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                });


    }

    public WeatherTrafficAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onRecyclerViewRefresh(boolean fromButton) {
        Log.e(TAG, "-173 , onRecyclerViewRefresh :"+ fromButton);
        // Only a button refresh re-requests location and reloads breaking news and both weather
        // feeds before the base refresh with true. Otherwise it goes straight to the base with
        // false.
        if (fromButton) {
            GoogleClientActivity.requestLocation(getContext());
            loadBreakingNews();
            loadLocalWeather();
            loadWeatherByDistrict();
            super.onRecyclerViewRefresh(true);
        }else {
            super.onRecyclerViewRefresh(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLocationEvent(LocationEvent event) {
        Log.e(TAG, "-116 , setLocationEvent :"+ event);
        if (event != null) {
            mAdapter.setLocationEvent(event.getErrorMessage());
        }else {
            mAdapter.setLocationEvent(null);
        }
    }

    private void trackerView() {
        // Nothing is posted while the page is not visible. Removing the pending runnable before
        // posting debounces the report: a resume and a district pick within 500 ms send one
        // report.
        if (!isVisibleToUser()) {
            return;
        }
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 500);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // mDistrict is read when the runnable fires, not when it was posted. A district picked
            // during the delay is therefore the one reported, with its locality and refer values.
            if (mDistrict != null) {
                TrackerHelper.sendView("WeatherTrafficListing", mDistrict.getLocality(), mDistrict.getRefer());
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v(TAG, "-305 , onActivityResult :"+ resultCode +", requestCode="+ requestCode);
    }


    @Override
    public String getTitle() {
        return Category.TAB_TRAFFIC.getTitle();
    }

    @Override
    public AdItem getAdItem() {
        return Category.TAB_TRAFFIC.getAdItem(Banner.LISTING);
    }

    /**
     * This overload is used only in onCreate, to fetch each cell ad slot of TAB_TRAFFIC.
     */
    private AdItem getAdItem(Banner adLocation) {
        return Category.TAB_TRAFFIC.getAdItem(adLocation);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.setOnPageChenged(this);
        trackerView();
        // Each resume stamps the adapter with the current time in milliseconds and then redraws
        // it.
        getAdapter().setTime(System.currentTimeMillis());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        getAdapter().notifyDataSetChanged();
    }

    private void loadLocalWeather() {
        NewsApiClient.getNewsApi()
                .getLocalWeather()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weather -> {
                    // A null result or a failure sets nothing on the adapter; a failure is only
                    // logged.
                    if (weather != null) {
                        mAdapter.setLocalWeather(weather);
                    }
                }, e -> {
                    Timber.e(e, "-260 , loadBreakingNews : %s", e.getMessage());
                });
    }

    private void loadWeatherByDistrict() {
        NewsApiClient.getNewsApi()
                .getLocalWeatherByDistrict()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weather -> {
                    // This follows the same pattern for the per-district feed: it is set only when
                    // non-null, and errors are logged.
                    if (weather != null) {
                        mAdapter.setDistrictWeather(weather);
                    }
                }, e -> {
                    Timber.e(e, "-272 , loadBreakingNews : %s", e.getMessage());
                });
    }

    private void loadBreakingNews() {
        NewsApiClient.getNewsApi()
                .getLatestBKNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BreakingNews>() {
                    @Override
                    public void accept(BreakingNews breakingNews) throws Exception {
                        // Unlike the weather loaders, which skip a null result, a null or inactive
                        // breaking-news result is passed to the adapter as null.
                        if (breakingNews != null && breakingNews.isActivated()) {
                            mAdapter.setBreakingNews(breakingNews);
                        }else {
                            mAdapter.setBreakingNews(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "-285 , loadBreakingNews : %s", throwable.getMessage());
                    }
                });
    }

}
