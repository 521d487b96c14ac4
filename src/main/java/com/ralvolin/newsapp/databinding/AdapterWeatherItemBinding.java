/*
 * Declares the data-binding view for a weather row: eleven typed view fields plus four bindable
 * variables that a layout-specific subclass fills and renders. Callers inflate or bind through the
 * static methods, which route to ViewDataBinding with the layout id and a binding component. They
 * then set the weather type, location, presenter and local weather through the abstract setters.
 * The getters return whatever was last stored in the protected fields.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmemex.ralvevik.model.traffic.Location;
import com.ralvevik.revamp2022.model.LocalWeather;
import com.ralvevik.revamp2022.model.WeatherType;
import com.ralvolin.newsapp.R;

/**
 * Base data binding for adapter_weather_item: the eleven views of a weather row and its four
 * variables, the weather type, the location, the click presenter and the local weather.
 */
public abstract class AdapterWeatherItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bbbb;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView locality;

  @NonNull
  public final TextView tempHigh;

  @NonNull
  public final TextView tempLow;

  @NonNull
  public final TextView tempView;

  @NonNull
  public final TextView uvDesc;

  @NonNull
  public final ImageView weatherIcon;

  @Bindable
  protected WeatherType mWeatherType;

  @Bindable
  protected Location mLocation;

  /**
   * Held as a plain OnClickListener, so any click handler can be set; null is allowed.
   */
  @Bindable
  protected OnClickListener mPresenter;

  @Bindable
  protected LocalWeather mLocalWeather;

  protected AdapterWeatherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bbbb, ConstraintLayout constraintLayout, TextView humidity,
      ImageView imageView3, ImageView imageView4, TextView locality, TextView tempHigh,
      TextView tempLow, TextView tempView, TextView uvDesc, ImageView weatherIcon) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the layout tracks.
    // The view fields follow in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.bbbb = bbbb;
    this.constraintLayout = constraintLayout;
    this.humidity = humidity;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.locality = locality;
    this.tempHigh = tempHigh;
    this.tempLow = tempLow;
    this.tempView = tempView;
    this.uvDesc = uvDesc;
    this.weatherIcon = weatherIcon;
  }

  /**
   * Setters are abstract, so storing a value and refreshing the views is left to the concrete
   * subclass.
   */
  public abstract void setWeatherType(@Nullable WeatherType weatherType);

  @Nullable
  public WeatherType getWeatherType() {
    return mWeatherType;
  }

  public abstract void setLocation(@Nullable Location location);

  @Nullable
  public Location getLocation() {
    return mLocation;
  }

  public abstract void setPresenter(@Nullable OnClickListener presenter);

  @Nullable
  public OnClickListener getPresenter() {
    return mPresenter;
  }

  public abstract void setLocalWeather(@Nullable LocalWeather localWeather);

  @Nullable
  public LocalWeather getLocalWeather() {
    return mLocalWeather;
  }

  @NonNull
  public static AdapterWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_weather_item and returns its binding, typed here through
    // the explicit type argument.
    return ViewDataBinding.<AdapterWeatherItemBinding>inflateInternal(inflater, R.layout.adapter_weather_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWeatherItemBinding>inflateInternal(inflater, R.layout.adapter_weather_item, null, false, component);
  }

  public static AdapterWeatherItemBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWeatherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's bind with the layout id. The cast assumes the view was inflated from
    // adapter_weather_item.
    return (AdapterWeatherItemBinding)bind(component, view, R.layout.adapter_weather_item);
  }
}
