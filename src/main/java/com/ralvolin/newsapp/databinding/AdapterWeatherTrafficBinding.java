/*
 * Declares the view fields, bindable variables and factory methods for the adapter_weather_traffic
 * layout. A subclass fills the fields from the inflated tree and implements the three setters.
 * Callers get an instance from inflate, which builds the layout, or from bind, which wraps a view
 * already built from that layout. They then set localWeather, location and presenter, and the
 * getters return whatever was last stored.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.model.LocalWeather;
import com.obmemex.ralvevik.model.traffic.Location;
import com.obmemex.ralvevik.view.widget.NeueTextView;

/**
 * Each final view field is assigned once in the constructor and marked NonNull, so a subclass must
 * supply every view in the parameter list.
 */
public abstract class AdapterWeatherTrafficBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView rightArrow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NeueTextView tempHigh;

  @NonNull
  public final NeueTextView tempLow;

  @NonNull
  public final NeueTextView tempView;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final ImageView weatherBackground;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final View wrapper;

  @Bindable
  protected LocalWeather mLocalWeather;

  @Bindable
  protected Location mLocation;

  @Bindable
  protected View.OnClickListener mPresenter;

  /**
   * A subclass passes the view references in this fixed parameter order after casting them from
   * its binding array. _localFieldCount is the number of observable fields the binding watches.
   */
  protected AdapterWeatherTrafficBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imageView, ImageView imageView3, ImageView imageView4,
      LinearLayout linearLayout, TextView rightArrow, TabLayout tabLayout, NeueTextView tempHigh,
      NeueTextView tempLow, NeueTextView tempView, TextView updateTime, ImageView weatherBackground,
      ImageView weatherIcon, ImageView weatherImage, View wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.rightArrow = rightArrow;
    this.tabLayout = tabLayout;
    this.tempHigh = tempHigh;
    this.tempLow = tempLow;
    this.tempView = tempView;
    this.updateTime = updateTime;
    this.weatherBackground = weatherBackground;
    this.weatherIcon = weatherIcon;
    this.weatherImage = weatherImage;
    this.wrapper = wrapper;
  }

  /**
   * AdapterWeatherTrafficBindingImpl implements each setter by storing the value, marking it dirty
   * and scheduling a rebind; each getter returns the stored field.
   */
  public abstract void setLocalWeather(@Nullable LocalWeather localWeather);

  @Nullable
  public LocalWeather getLocalWeather() {
    return mLocalWeather;
  }

  public abstract void setLocation(@Nullable Location location);

  @Nullable
  public Location getLocation() {
    return mLocation;
  }

  public abstract void setPresenter(@Nullable View.OnClickListener presenter);

  @Nullable
  public View.OnClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated view is added
   * to root.
   */
  @NonNull
  public static AdapterWeatherTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeatherTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWeatherTrafficBinding>inflateInternal(inflater, R.layout.adapter_weather_traffic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static AdapterWeatherTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeatherTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWeatherTrafficBinding>inflateInternal(inflater, R.layout.adapter_weather_traffic, null, false, component);
  }

  /**
   * view must be the root of an adapter_weather_traffic layout; the result of bind is cast to this
   * type.
   */
  @NonNull
  public static AdapterWeatherTrafficBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeatherTrafficBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterWeatherTrafficBinding)bind(component, view, R.layout.adapter_weather_traffic);
  }
}
