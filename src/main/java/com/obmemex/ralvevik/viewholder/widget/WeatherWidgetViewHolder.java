/*
 * Shows a pager of weather pages, one per saved location, with matching tabs, a warnings button
 * and a link to manage districts. bindData rebuilds the adapter from the saved locations and
 * starts two requests, local weather and weather by district, but only when lastUpdated is older
 * than getTime(). Each response updates the current adapter and rebuilds the tabs, so the tabs are
 * correct whichever response arrives last. The local weather response is also kept for the
 * warnings button and bound to the layout.
 */
package com.obmemex.ralvevik.viewholder.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.adapter.widget.WeatherWidgetAdapter;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.model.weather.Weather;
import com.obmemex.ralvevik.response.ViewTransformer;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.view.activities.DistrictManageActivity;
import com.obmemex.ralvevik.view.activities.WeatherExplainActivity;
import com.obmemex.ralvevik.viewholder.newslist.ListViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class WeatherWidgetViewHolder extends BaseViewHolder implements ListViewHolder {
    private static final String TAG = "WeatherWidgetHolder";
    /**
     * Compared with getTime() in bindData. Starting at 0 makes the first bind load whenever
     * getTime() is positive.
     */
    private long lastUpdated = 0;
    private ViewPager viewpager;
    private TabLayout tablayout;
    private Weather weather;

    private WeatherWidgetAdapter adapter;
    private List<District> locations;

    public WeatherWidgetViewHolder(int itemResId, ViewGroup parent, BaseAdapter adapter) {
        super(itemResId, parent, adapter);
        viewpager = findViewById(R.id.viewpager);
        viewpager.setPageTransformer(true, new ViewTransformer(R.id.locality));
        tablayout = findViewById(R.id.tablayout);

        findViewById(R.id.warnings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the local weather response has arrived, tapping warnings does nothing.
                if (weather == null) {
                    return;
                }
                WeatherExplainActivity.start(getContext(),weather.getWarnings());
            }
        });

        setOnClickListener(R.id.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistrictManageActivity.start(getContext());
            }
        });
    }

    @Override
    public void bindData(Object data) {
        // Repeated binds with the same getTime() skip the reload and keep the current pages.
        if (lastUpdated < getTime()) {
            locations = Settings.getInstance().getCustomLocation();
            // A new adapter is built on each reload, and the responses write into whichever
            // adapter the field holds when they arrive.
            adapter = new WeatherWidgetAdapter(getContext());
            adapter.setList(locations);
            viewpager.setAdapter(adapter);
            loadLocalWeather();
            loadWeatherByDistrict();

            // Stamped when the requests start, not when they succeed, so a failed request is not
            // retried until getTime() moves past this value.
            lastUpdated = getTime();
        }
    }

    private void setupTabLayout() {
        // setupWithViewPager makes one tab per pager page, and tab i is matched with
        // locations.get(i), so the adapter must not report more pages than there are locations.
        tablayout.setupWithViewPager(viewpager);
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            District location = locations.get(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tabicon);
                // A GPS-based location gets the "near" icon; saved districts get the normal tab
                // icon.
                if (location.isGPS()) {
                    tab.setIcon(R.drawable.tab_near_selector);
                } else {
                    tab.setIcon(R.drawable.tab_icon_selector);
                }
            }
        }
    }

    @Override
    public void onViewRecycled() {

    }

    private void loadLocalWeather() {
        NewsApiClient.getNewsApi()
                .getLocalWeather()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (response != null) {
                                weather = response;
                                // binding variable id of the layout's weather item
                                setVariable(6, weather);
                                // The adapter gets the new weather and a full refresh before the
                                // tabs are rebuilt, so the tabs reflect the updated pages.
                                adapter.setLocalWeather(weather);
                                adapter.notifyDataSetChanged();
                                setupTabLayout();
                            }
                        },
                        e -> {
                            Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                        }
                );
    }

    private void loadWeatherByDistrict() {
        NewsApiClient.getNewsApi()
                .getLocalWeatherByDistrict()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (response != null) {
                                // Runs independently of the local weather request, so the district
                                // data can arrive before or after it.
                                adapter.setDistrictWeather(response);
                                adapter.notifyDataSetChanged();
                                setupTabLayout();
                            }
                        },
                        e -> {
                            Timber.e(e, "-131 , loadWeatherByDistrict : %s", e.getMessage());
                        }
                );
    }


    @Override
    public boolean loaded() {
        return false;
    }
}
