/*
 * Declares the typed form of the data-binding layout activity_weather_details: six view fields
 * plus a bindable LocalWeather item, with setItem left to a subclass. Every inflate and bind
 * overload reaches ViewDataBinding with this layout's id and a binding component, then casts the
 * result to this type. The component is DataBindingUtil's default unless the caller passes one.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralvevik.revamp2022.model.LocalWeather;
import com.ralvolin.newsapp.R;

/**
 * Base data binding for activity_weather_details: its six views with ids and the item variable,
 * the local weather the screen shows.
 */
public abstract class ActivityWeatherDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Written only through the subclass's setItem. getItem returns whatever was last set, and null
   * before any call.
   */
  @Bindable
  protected LocalWeather mItem;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks;
   * the subclass passes 0.
   */
  protected ActivityWeatherDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, Toolbar toolbar,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable LocalWeather item);

  @Nullable
  public LocalWeather getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both overloads share
    // one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding for this layout id, and the explicit type
    // argument types the returned binding.
    return ViewDataBinding.<ActivityWeatherDetailsBinding>inflateInternal(inflater, R.layout.activity_weather_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking variant but with no parent and no attachment, so the root gets no
    // parent layout params.
    return ViewDataBinding.<ActivityWeatherDetailsBinding>inflateInternal(inflater, R.layout.activity_weather_details, null, false, component);
  }

  public static ActivityWeatherDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_weather_details layout.
    return (ActivityWeatherDetailsBinding)bind(component, view, R.layout.activity_weather_details);
  }
}
