/*
 * Base binding for pager_item, which embeds the weather include as a nested IncludeWeatherBinding.
 * It carries three bindable values: a District, a Weather, and a second Weather named item.
 * Subclasses implement the three setters, and the getters return the stored fields. The static
 * inflate and bind overloads inflate or bind pager_item through the data binding library with the
 * default or a given component.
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

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.traffic.District;
import com.obmemex.ralvevik.model.weather.Weather;

public abstract class PagerItemBinding extends ViewDataBinding {
  @NonNull
  public final IncludeWeatherBinding includeWeather;

  @Bindable
  protected District mDistrict;

  @Bindable
  protected Weather mWeather;

  /**
   * Same type as mWeather, but set and read separately through setItem and getItem.
   */
  @Bindable
  protected Weather mItem;

  protected PagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeWeatherBinding includeWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeWeather = includeWeather;
    // Records the included binding as contained by this one.
    setContainedBinding(this.includeWeather);
  }

  public abstract void setDistrict(@Nullable District district);

  @Nullable
  public District getDistrict() {
    return mDistrict;
  }

  public abstract void setWeather(@Nullable Weather weather);

  @Nullable
  public Weather getWeather() {
    return mWeather;
  }

  public abstract void setItem(@Nullable Weather item);

  @Nullable
  public Weather getItem() {
    return mItem;
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding the library creates; the result is cast to this base type.
    return (PagerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached.
    return (PagerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pager_item, null, false, component);
  }

  /**
   * Binds an existing pager_item view with the default component.
   */
  public static PagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PagerItemBinding)bind(component, view, R.layout.pager_item);
  }
}
