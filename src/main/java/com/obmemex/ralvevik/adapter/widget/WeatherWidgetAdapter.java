/*
 * A pager adapter that gives each District a page bound to the pager weather layout. Each page
 * receives the district, the local weather and the weather chosen by getWeather. Call
 * setLocalWeather and setDistrictWeather before pages are built, or getWeather cannot match a
 * district and falls back to localWeather. Tapping the weather block records the district's refer
 * and slot, then opens WeatherDetailsActivity with a Location built from the district's id, name,
 * locality and checked flag.
 */
package com.obmemex.ralvevik.adapter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.ralvolin.newsapp.R;
import com.ralvolin.newsapp.databinding.PagerWeatherWidgetBinding;
import com.obmemex.ralvevik.base.BasePagerAdapter;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.model.traffic.Location;
import com.obmemex.ralvevik.model.weather.Weather;
import com.ralvevik.revamp2022.view.ui.WeatherDetailsActivity;

import java.util.List;

public class WeatherWidgetAdapter extends BasePagerAdapter<District> {

    private List<Weather> districtWeather;
    private Weather localWeather;

    public WeatherWidgetAdapter(Context context) {
        super(context);
    }

    public void setLocalWeather(Weather localWeather) {
        this.localWeather = localWeather;
    }

    public void setDistrictWeather(List<Weather> districtWeather) {
        this.districtWeather = districtWeather;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final District district = getItem(position);
        PagerWeatherWidgetBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_weather_widget, container, false);
        // data binding variable ids
        binding.setVariable(1, district);
        binding.setVariable(6, localWeather);
        binding.setVariable(2, getWeather(district));
        binding.includeWeather.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TrackerHelper.sendEvent("WeatherWidget", district.getRefer(), String.format("Slot%s", position + 1));
                WeatherDetailsActivity.start(getContext(), new Location(district.getId(), district.getDistrict(), district.getLocality(), district.isChecked()));
            }
        });
        // The root view is both added to the container and returned as the key for this page.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Returns the first district weather for which isDistrict matches the district name, after
     * copying the local icon code onto that entry. It falls back to localWeather when no entry
     * matches or when the list, the local weather or the district is null.
     */
    public Weather getWeather(District district) {
        if (districtWeather != null && localWeather != null && district != null) {
            for (Weather item : districtWeather) {
                if (item.isDistrict(district.getDistrict())) {
                    item.setIconCode(localWeather.getIconCode());
                    return item;
                }
            }
        }
        return localWeather;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so new weather values
        // set through the setters show up.
        return PagerAdapter.POSITION_NONE;
    }
}
