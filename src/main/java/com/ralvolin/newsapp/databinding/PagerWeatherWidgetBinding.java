/*
 * Declares the views and bindable variables of the pager_weather_widget layout: an included
 * weather binding, a locality TextView, a District and two Weather values. It also offers static
 * factories that inflate or bind that layout. The setters are abstract, so a subclass supplies the
 * flag and rebind logic, while the getters return the stored fields.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.model.weather.Weather;

public abstract class PagerWeatherWidgetBinding extends ViewDataBinding {
    @NonNull
    public final IncludeWeatherBinding includeWeather;
    @NonNull
    public final TextView locality;
    @Bindable
    protected District mDistrict;
    @Bindable
    protected Weather mWeather;
    @Bindable
    protected Weather mItem;
    protected PagerWeatherWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeWeatherBinding includeWeather
        , TextView locality
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeWeather = includeWeather;
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.includeWeather);
        this.locality = locality;
    }
    public abstract void setDistrict(@Nullable District District);
    @Nullable
    public District getDistrict() {
        return mDistrict;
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
    @NonNull
    public static PagerWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default component from DataBindingUtil is used; the
        // deprecated overloads let a caller pass one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PagerWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PagerWeatherWidgetBinding>inflateInternal(inflater, R.layout.pager_weather_widget, root, attachToRoot, component);
    }
    @NonNull
    public static PagerWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PagerWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false produces a detached view tree, which the caller
        // must add to a container itself.
        return ViewDataBinding.<PagerWeatherWidgetBinding>inflateInternal(inflater, R.layout.pager_weather_widget, null, false, component);
    }
    public static PagerWeatherWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PagerWeatherWidgetBinding bind(@NonNull View view, @Nullable Object component) {
        // bind resolves the binding from the layout id, so the cast holds only for a view inflated
        // from pager_weather_widget.
        return (PagerWeatherWidgetBinding)bind(component, view, R.layout.pager_weather_widget);
    }
}
