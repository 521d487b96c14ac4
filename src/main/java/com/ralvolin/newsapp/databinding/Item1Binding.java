/*
 * Entry points for inflating or binding the item1 layout through the data binding library. Each
 * overload without a component supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one. That overload calls into ViewDataBinding with R.layout.item1
 * and returns the result as an Item1Binding.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;

/**
 * Base data binding for item1. The layout has no views with ids and declares no variables.
 */
public abstract class Item1Binding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding watches, and it goes to
   * ViewDataBinding unchanged.
   */
  protected Item1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Item1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Item1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding holders, attaching is not done here by hand: attachToRoot is passed
    // on to inflateInternal.
    return ViewDataBinding.<Item1Binding>inflateInternal(inflater, R.layout.item1, root, attachToRoot, component);
  }

  @NonNull
  public static Item1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Item1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Item1Binding>inflateInternal(inflater, R.layout.item1, null, false, component);
  }

  public static Item1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Item1Binding bind(@NonNull View view, @Nullable Object component) {
    // Ties the view to R.layout.item1 through the protected ViewDataBinding.bind and casts the
    // result to this type.
    return (Item1Binding)bind(component, view, R.layout.item1);
  }
}
