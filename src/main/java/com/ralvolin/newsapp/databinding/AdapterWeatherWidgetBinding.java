/*
 * Gives typed access to the views of the adapter_weather_widget layout and declares four bindable
 * variables that drive them: a weather type, a local weather, a location and a click presenter.
 * Instances are made only by the static inflate and bind methods. These hand the layout id to the
 * AndroidX data binding base class, which builds the concrete subclass and passes the matched
 * views to the constructor. The setters are abstract, so storing a value and scheduling a rebind
 * are left to that subclass. The getters here only read back the protected fields it writes.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.model.LocalWeather;
import com.ralvevik.revamp2022.model.WeatherType;
import com.ralvevik.widget.CustomFrameLayout;
import com.obmemex.ralvevik.model.traffic.Location;

public abstract class AdapterWeatherWidgetBinding extends ViewDataBinding {
  @NonNull
  public final View barrier2;

  @NonNull
  public final View barrierBottom;

  @NonNull
  public final View barrierRT;

  @NonNull
  public final View barrierTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomFrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView rightArrow;

  @NonNull
  public final TabLayout tabLayout1;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ImageView weatherBackground;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final View wrapper;

  /**
   * Holds the last value given to setWeatherType. It is null until set, and the subclass then
   * treats it as matching none of the enum cases.
   */
  @Bindable
  protected WeatherType mWeatherType;

  @Bindable
  protected LocalWeather mLocalWeather;

  @Bindable
  protected Location mLocation;

  /**
   * The subclass wraps this one listener and attaches it to several views. A null value leaves
   * those views with no listener.
   */
  @Bindable
  protected View.OnClickListener mPresenter;

  protected AdapterWeatherWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barrier2, View barrierBottom, View barrierRT, View barrierTop,
      ConstraintLayout constraintLayout, CustomFrameLayout frameLayout, ImageView imageView,
      LinearLayout linearLayout, TextView rightArrow, TabLayout tabLayout1, TabLayout tabLayout2,
      TextView updateTime, ViewPager2 viewPager2, ImageView weatherBackground,
      ImageView weatherImage, View wrapper) {
    // The third argument is the number of observable fields the binding watches; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.barrierBottom = barrierBottom;
    this.barrierRT = barrierRT;
    this.barrierTop = barrierTop;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.rightArrow = rightArrow;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.updateTime = updateTime;
    this.viewPager2 = viewPager2;
    this.weatherBackground = weatherBackground;
    this.weatherImage = weatherImage;
    this.wrapper = wrapper;
  }

  public abstract void setWeatherType(@Nullable WeatherType weatherType);

  @Nullable
  public WeatherType getWeatherType() {
    // Returns whatever was last stored, without triggering a rebind; null before the first set.
    return mWeatherType;
  }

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

  @NonNull
  public static AdapterWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the base class can inflate it and construct the matching binding.
    // root supplies layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<AdapterWeatherWidgetBinding>inflateInternal(inflater, R.layout.adapter_weather_widget, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeatherWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the result is detached and gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<AdapterWeatherWidgetBinding>inflateInternal(inflater, R.layout.adapter_weather_widget, null, false, component);
  }

  public static AdapterWeatherWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWeatherWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_weather_widget layout. The cast relies on
    // the base class returning this binding type for that layout id.
    return (AdapterWeatherWidgetBinding)bind(component, view, R.layout.adapter_weather_widget);
  }
}
