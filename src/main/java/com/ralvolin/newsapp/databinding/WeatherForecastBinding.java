/*
 * Abstract data-binding base for the weather_forecast layout. It exposes the layout's RecyclerView
 * and holds two bindable variables, a LocalWeather and a click listener called presenter. Their
 * setters are abstract and left to a subclass such as WeatherForecastBindingImpl. The static
 * inflate and bind methods defer to ViewDataBinding with R.layout.weather_forecast. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.model.LocalWeather;

public abstract class WeatherForecastBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is read back by getLocalWeather and written only through the subclass setter.
   */
  @Bindable
  protected LocalWeather mLocalWeather;

  @Bindable
  protected OnClickListener mPresenter;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks; WeatherForecastBindingImpl passes 0.
   */
  protected WeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setLocalWeather(@Nullable LocalWeather localWeather);

  @Nullable
  public LocalWeather getLocalWeather() {
    return mLocalWeather;
  }

  public abstract void setPresenter(@Nullable OnClickListener Presenter);

  @Nullable
  public OnClickListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the deprecated four-argument overload with the default component, so both
    // build the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.weather_forecast and returns the binding created for it.
    // The explicit type argument fixes the return type.
    return ViewDataBinding.<WeatherForecastBinding>inflateInternal(inflater, R.layout.weather_forecast, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent, so the view is inflated detached.
    return ViewDataBinding.<WeatherForecastBinding>inflateInternal(inflater, R.layout.weather_forecast, null, false, component);
  }

  public static WeatherForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (WeatherForecastBinding)bind(component, view, R.layout.weather_forecast);
  }
}
