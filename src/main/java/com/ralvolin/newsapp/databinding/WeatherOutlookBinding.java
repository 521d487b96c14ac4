/*
 * Abstract data-binding base for the weather_outlook layout, which exposes no child view fields.
 * It only carries two bindable variables, a LocalWeather and a click listener called presenter,
 * readable through getters. Their setters are left abstract for a subclass. The inflate and bind
 * statics defer to ViewDataBinding with R.layout.weather_outlook. The non-deprecated overloads
 * pass DataBindingUtil.getDefaultComponent() as the component.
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

import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.model.LocalWeather;

public abstract class WeatherOutlookBinding extends ViewDataBinding {
  /**
   * This is read by getLocalWeather and written only through the subclass's setLocalWeather.
   */
  @Bindable
  protected LocalWeather mLocalWeather;

  @Bindable
  protected OnClickListener mPresenter;

  /**
   * Only the root view is passed on, because no child view of this layout is exposed as a field.
   */
  protected WeatherOutlookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static WeatherOutlookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherOutlookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.weather_outlook into root, attaching only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<WeatherOutlookBinding>inflateInternal(inflater, R.layout.weather_outlook, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherOutlookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherOutlookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent, so the view comes back detached.
    return ViewDataBinding.<WeatherOutlookBinding>inflateInternal(inflater, R.layout.weather_outlook, null, false, component);
  }

  public static WeatherOutlookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherOutlookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is not a WeatherOutlookBinding.
    return (WeatherOutlookBinding)bind(component, view, R.layout.weather_outlook);
  }
}
