/*
 * Shows weather forecasts as narrow data-bound pages, each binding one WeatherForecast into the
 * pager_item2 layout.
 */
package com.obmemex.ralvevik.adapter.weather;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BasePagerAdapter;
import com.obmemex.ralvevik.model.weather.WeatherForecast;

public class WeatherForecastAdapter extends BasePagerAdapter<WeatherForecast> {

    public WeatherForecastAdapter(Context context) {
        super(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ViewDataBinding dataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pager_item2, container, false);

        final WeatherForecast forecast = getItem(position);
        dataBinding.setVariable(2, forecast);

        container.addView(dataBinding.getRoot());
        return dataBinding.getRoot();
    }

    /**
     * Each page takes 0.1818 of the pager width, so about five and a half pages (1 / 0.1818 ≈ 5.5)
     * are visible at once.
     */
    @Override
    public float getPageWidth(int position) {
        return 0.1818f;
    }
}
