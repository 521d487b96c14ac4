/*
 * Declares the typed handle for the viewholder_weather_warning data-binding layout, holding one
 * bindable WeatherWarn item and exposing no view fields. The static factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The ones without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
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
import com.obmemex.ralvevik.model.weather.WeatherWarn;

public abstract class ViewholderWeatherWarningBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem, which also flags the binding dirty; assigning the field
   * directly would skip the rebind.
   */
  @Bindable
  protected WeatherWarn mItem;

  protected ViewholderWeatherWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WeatherWarn item);

  @Nullable
  public WeatherWarn getItem() {
    return mItem;
  }

  @NonNull
  public static ViewholderWeatherWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWeatherWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewholderWeatherWarningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_weather_warning, root, attachToRoot, component));
  }

  @NonNull
  public static ViewholderWeatherWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWeatherWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root view itself.
    return ((ViewholderWeatherWarningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_weather_warning, null, false, component));
  }

  @NonNull
  public static ViewholderWeatherWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderWeatherWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // component is passed through to ViewDataBinding.bind, which builds the binding for the view
    // under this layout id.
    return ((ViewholderWeatherWarningBinding)bind(component, view, R.layout.viewholder_weather_warning));
  }
}
