/*
 * Declares the abstract data binding for R.layout.weather_warning_large, with one bindable
 * Warnings item that the concrete subclass writes in setItem. The static inflate and bind
 * overloads go to ViewDataBinding.inflateInternal or to bind with the layout id. The overloads
 * without a component use DataBindingUtil's default component.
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
import com.ralvevik.revamp2022.model.Warnings;

public abstract class WeatherWarningLargeBinding extends ViewDataBinding {

  /**
   * This field holds the value last passed to setItem, and getItem returns it as is.
   */
  @Bindable
  protected Warnings mItem;

  protected WeatherWarningLargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public Warnings getItem() {
    return mItem;
  }

  public abstract void setItem(Warnings item);

  /**
   * The parent is used for layout parameters. The inflated view is attached to the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static WeatherWarningLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherWarningLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherWarningLargeBinding>inflateInternal(inflater, R.layout.weather_warning_large, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static WeatherWarningLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherWarningLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherWarningLargeBinding>inflateInternal(inflater, R.layout.weather_warning_large, null, false, component);
  }

  /**
   * The view must be the root of an inflated weather_warning_large hierarchy. The cast assumes the
   * binding returned for that layout is of this type.
   */
  @NonNull
  public static WeatherWarningLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherWarningLargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeatherWarningLargeBinding)bind(component, view, R.layout.weather_warning_large);
  }
}
