/*
 * Base binding for the include_weather layout, exposing the temperature text view and a bindable
 * Weather value. Subclasses implement setWeather, and getWeather returns the stored value. The
 * static inflate and bind helpers go through the data binding library with the default component
 * or an explicit one, and cast the result to this type.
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
import com.obmemex.ralvevik.model.weather.Weather;
import com.obmemex.ralvevik.view.widget.NeueTextView;

public abstract class IncludeWeatherBinding extends ViewDataBinding {
  @NonNull
  public final NeueTextView temp;

  /**
   * Protected so the implementing class can assign it in setWeather; it is null until set.
   */
  @Bindable
  protected Weather mWeather;

  protected IncludeWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NeueTextView temp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.temp = temp;
  }

  public abstract void setWeather(@Nullable Weather weather);

  @Nullable
  public Weather getWeather() {
    return mWeather;
  }

  @NonNull
  public static IncludeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeWeatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_weather, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return (IncludeWeatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_weather, null, false, component);
  }

  public static IncludeWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the include_weather layout id so the library binds the view as that layout.
    return (IncludeWeatherBinding)bind(component, view, R.layout.include_weather);
  }
}
