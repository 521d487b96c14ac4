/*
 * Entry points and the item variable for the item_weather_explain data binding. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones. Those
 * inflate or bind R.layout.item_weather_explain through ViewDataBinding and cast the result to
 * this type. The subclass implements setItem, and getItem reads back whatever is stored in mItem.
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

import com.ralvevik.revamp2022.model.Warnings;
import com.ralvolin.newsapp.R;

/**
 * Base data binding for item_weather_explain: the item variable, the weather warning of the row.
 */
public abstract class ItemWeatherExplainBinding extends ViewDataBinding {
  @Bindable
  protected Warnings mItem;

  protected ItemWeatherExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemWeatherExplainBindingImpl implements this by storing the item, marking it dirty and
   * scheduling a rebind.
   */
  public abstract void setItem(@Nullable Warnings item);

  @Nullable
  public Warnings getItem() {
    // Returns null before any setItem call, and after setItem(null).
    return mItem;
  }

  @NonNull
  public static ItemWeatherExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal; there is no manual addView as in the view
    // binding holders.
    return ViewDataBinding.<ItemWeatherExplainBinding>inflateInternal(inflater, R.layout.item_weather_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeatherExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeatherExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWeatherExplainBinding>inflateInternal(inflater, R.layout.item_weather_explain, null, false, component);
  }

  public static ItemWeatherExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeatherExplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWeatherExplainBinding)bind(component, view, R.layout.item_weather_explain);
  }
}
