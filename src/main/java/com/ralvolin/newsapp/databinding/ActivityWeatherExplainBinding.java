/*
 * Declares the typed form of the data-binding layout activity_weather_explain. It holds the
 * layout's AppBarLayout, RecyclerView and Toolbar as final fields that the constructor sets once.
 * Every static inflate or bind overload ends in ViewDataBinding, passing this layout's id and a
 * binding component, then casts the result to this type. The component is the default from
 * DataBindingUtil unless the caller supplies one.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvolin.newsapp.R;

/**
 * Base data binding for activity_weather_explain: its app bar, recycler view and toolbar. It
 * declares no variables.
 */
public abstract class ActivityWeatherExplainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses supply the views they found and the count of observable fields ViewDataBinding
   * should track.
   */
  protected ActivityWeatherExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityWeatherExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with the default component, so both
    // overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherExplainBinding>inflateInternal(inflater, R.layout.activity_weather_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without parent layout params and left detached.
    return ViewDataBinding.<ActivityWeatherExplainBinding>inflateInternal(inflater, R.layout.activity_weather_explain, null, false, component);
  }

  public static ActivityWeatherExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_weather_explain layout.
    return (ActivityWeatherExplainBinding)bind(component, view, R.layout.activity_weather_explain);
  }
}
