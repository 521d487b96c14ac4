/*
 * Pages through districts, binding each page's layout to the district, the local weather and the
 * weather found for that district. Weather is stored through setLocalWeather and
 * setDistrictWeather and read only when a page is instantiated.
 */
package com.obmemex.ralvevik.adapter.weather;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BasePagerAdapter;
import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.model.weather.Weather;

import java.util.List;

public class WeatherDistrictAdapter extends BasePagerAdapter<District> {
    private static final String TAG = "WeatherDistrictAdapter";
    private List<Weather> districtWeather;
    private Weather localWeather;
    public WeatherDistrictAdapter(Context context) {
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
        final District item = getItem(position);

        final ViewDataBinding dataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_item, container, false);

        dataBinding.setVariable(1, item);
        dataBinding.setVariable(6, localWeather);
        dataBinding.setVariable(2, getWeather(item));

        container.addView(dataBinding.getRoot());
        return dataBinding.getRoot();
    }

    /**
     * Returns the districtWeather entry whose isDistrict matches the district's code, after
     * overwriting that entry's icon code with the local weather's. If no entry matches or any
     * input is missing, it falls back to localWeather, which may itself be null.
     */
    public Weather getWeather(District district) {
        if (districtWeather != null && localWeather != null && district != null) {
            for (Weather w : districtWeather) {
                if (w.isDistrict(district.getDistrict())) {
                    w.setIconCode(localWeather.getIconCode());
                    return w;
                }
            }
        }
        return localWeather;
    }

    /**
     * POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged, so
     * updated weather reaches pages already shown.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
