package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.model.LocalWeather;

/**
 * Base data binding for the weather_info layout, exposing the date label, tabs and pager along
 * with localWeather and presenter.
 */
public abstract class WeatherInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected LocalWeather mLocalWeather;

  @Bindable
  protected OnClickListener mPresenter;

  protected WeatherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView date, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  /**
   * The getters below return the last value stored by these setters, or null before any set.
   */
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
  public static WeatherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Kept for callers passing an explicit component. The non-deprecated overloads pass the
    // default one.
    return ViewDataBinding.<WeatherInfoBinding>inflateInternal(inflater, R.layout.weather_info, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherInfoBinding>inflateInternal(inflater, R.layout.weather_info, null, false, component);
  }

  public static WeatherInfoBinding bind(@NonNull View view) {
    // The view must be the root of a weather_info layout for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeatherInfoBinding)bind(component, view, R.layout.weather_info);
  }
}
