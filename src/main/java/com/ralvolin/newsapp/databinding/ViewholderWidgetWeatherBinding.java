/*
 * Declares the binding type for the viewholder_widget_weather layout. It holds three bindable
 * variables (district, weather, item) and four views that the layout marks with IDs. The static
 * inflate and bind methods return the concrete subclass that the data-binding framework creates
 * for this layout.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.model.weather.Weather;

abstract public class ViewholderWidgetWeatherBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setters can store values here; each getter returns whatever was
     * last set, or null.
     */
    @Bindable
    protected District mDistrict;
    @Bindable
    protected Weather mWeather;
    @Bindable
    protected Weather mItem;
    @NonNull
    public final android.widget.ImageView more;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tablayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    @NonNull
    public final android.widget.LinearLayout warnings;

    /**
     * The subclass passes in views it has already located, and this constructor only stores them
     * in the public final fields.
     */
    protected ViewholderWidgetWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView more
        , com.google.android.material.tabs.TabLayout tablayout
        , androidx.viewpager.widget.ViewPager viewpager
        , android.widget.LinearLayout warnings
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.more = more;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
        this.warnings = warnings;
    }

    public abstract void setDistrict(@Nullable District District);

    public abstract void setWeather(@Nullable Weather Weather);

    public abstract void setItem(@Nullable Weather Item);

    @Nullable
    public District getDistrict() {
        return mDistrict;
    }

    @Nullable
    public Weather getWeather() {
        return mWeather;
    }

    @Nullable
    public Weather getItem() {
        return mItem;
    }

    /**
     * Uses the app-wide default binding component; with attachToRoot true, the new row is added to
     * root.
     */
    @NonNull
    public static ViewholderWidgetWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The bindingComponent form is deprecated; the overloads without it delegate here with the
     * default component.
     */
    @Deprecated
    @NonNull
    public static ViewholderWidgetWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewholderWidgetWeatherBinding)androidx.databinding.ViewDataBinding.<ViewholderWidgetWeatherBinding>inflateInternal(inflater, com.ralvolin.newsapp.R.layout.viewholder_widget_weather, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attachment, so any layout parameters come only from the
     * layout itself.
     */
    @NonNull
    public static ViewholderWidgetWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewholderWidgetWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewholderWidgetWeatherBinding)androidx.databinding.ViewDataBinding.<ViewholderWidgetWeatherBinding>inflateInternal(inflater, com.ralvolin.newsapp.R.layout.viewholder_widget_weather, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from viewholder_widget_weather, rather than inflating
     * a new one.
     */
    @NonNull
    public static ViewholderWidgetWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewholderWidgetWeatherBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewholderWidgetWeatherBinding)bind(bindingComponent, view, com.ralvolin.newsapp.R.layout.viewholder_widget_weather);
    }
}
