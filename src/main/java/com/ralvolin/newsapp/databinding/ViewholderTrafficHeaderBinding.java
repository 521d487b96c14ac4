/*
 * Declares the typed handle for the viewholder_traffic_header data-binding layout, holding one
 * bindable String item that a concrete subclass pushes into the view. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take it.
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

public abstract class ViewholderTrafficHeaderBinding extends ViewDataBinding {
  /**
   * Changed only through the subclass's setItem, which also marks the binding dirty; getItem
   * returns the last value set, or null before any call.
   */
  @Bindable
  protected String mItem;

  protected ViewholderTrafficHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ViewholderTrafficHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with a null
    // root the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTrafficHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewholderTrafficHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_traffic_header, root, attachToRoot, component));
  }

  @NonNull
  public static ViewholderTrafficHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTrafficHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewholderTrafficHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_traffic_header, null, false, component));
  }

  @NonNull
  public static ViewholderTrafficHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTrafficHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ViewholderTrafficHeaderBinding)bind(component, view, R.layout.viewholder_traffic_header));
  }
}
