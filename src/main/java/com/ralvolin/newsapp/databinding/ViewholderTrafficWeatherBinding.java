/*
 * Declares the ten views of the viewholder_traffic_weather layout that callers can reach directly,
 * among them a TabLayout, a FrameLayout, two ImageViews and a message TextView. It also declares
 * four bindable variables: two Weather values, a BreakingNews and a WeatherTrafficAdapter. The
 * setters are abstract, so a subclass decides how a new value reaches the views, while the getters
 * return the stored fields. Static inflate and bind methods create or attach the binding for that
 * layout and fall back to DataBindingUtil's default component when none is given.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.adapter.weather.WeatherTrafficAdapter;
import com.obmemex.ralvevik.model.BreakingNews;
import com.obmemex.ralvevik.model.weather.Weather;

public abstract class ViewholderTrafficWeatherBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bknewsEntry;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RelativeLayout info;
    @NonNull
    public final View line;
    @NonNull
    public final TextView message;
    @NonNull
    public final ImageView morebutton;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final FrameLayout tabwapper;
    @NonNull
    public final RelativeLayout weatherEntry;
    @Bindable
    protected Weather mWeather;
    @Bindable
    protected Weather mItem;
    @Bindable
    protected BreakingNews mNews;
    @Bindable
    protected WeatherTrafficAdapter mPresenter;
    protected ViewholderTrafficWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bknewsEntry
        , ImageView cancelButton
        , LinearLayout container
        , RelativeLayout info
        , View line
        , TextView message
        , ImageView morebutton
        , TabLayout tablayout
        , FrameLayout tabwapper
        , RelativeLayout weatherEntry
    ) {
        // The local field count is passed through unchanged, and no contained binding is
        // registered here because none of the view fields is itself a binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view arrives already located by the caller; this constructor only keeps the
        // references in final fields, which are never reassigned.
        this.bknewsEntry = bknewsEntry;
        this.cancelButton = cancelButton;
        this.container = container;
        this.info = info;
        this.line = line;
        this.message = message;
        this.morebutton = morebutton;
        this.tablayout = tablayout;
        this.tabwapper = tabwapper;
        this.weatherEntry = weatherEntry;
    }
    public abstract void setWeather(@Nullable Weather Weather);
    @Nullable
    public Weather getWeather() {
        return mWeather;
    }
    public abstract void setItem(@Nullable Weather Item);
    @Nullable
    public Weather getItem() {
        return mItem;
    }
    public abstract void setNews(@Nullable BreakingNews News);
    @Nullable
    public BreakingNews getNews() {
        return mNews;
    }
    public abstract void setPresenter(@Nullable WeatherTrafficAdapter Presenter);
    @Nullable
    public WeatherTrafficAdapter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ViewholderTrafficWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderTrafficWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters, and attachToRoot decides whether the new view is
        // also added to it.
        return ViewDataBinding.<ViewholderTrafficWeatherBinding>inflateInternal(inflater, R.layout.viewholder_traffic_weather, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderTrafficWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderTrafficWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view stays detached until the caller places it in a
        // container.
        return ViewDataBinding.<ViewholderTrafficWeatherBinding>inflateInternal(inflater, R.layout.viewholder_traffic_weather, null, false, component);
    }
    public static ViewholderTrafficWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderTrafficWeatherBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for an existing view by layout id, so the cast assumes the
        // view came from viewholder_traffic_weather.
        return (ViewholderTrafficWeatherBinding)bind(component, view, R.layout.viewholder_traffic_weather);
    }
}
