/*
 * Declares the typed handle for the viewholder_traffic_item data-binding layout, exposing its
 * CheckedTextView as title and holding a bindable TrafficNews item. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.TrafficNews;

public abstract class ViewholderTrafficItemBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass constructor from the mapped views, so it is set before any binding
   * pass writes the item's title into it.
   */
  @NonNull
  public final CheckedTextView title;

  /**
   * Holds the last value given to setItem; with a null item the next pass writes both texts
   * without item data.
   */
  @Bindable
  protected TrafficNews mItem;

  protected ViewholderTrafficItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setItem(@Nullable TrafficNews item);

  @Nullable
  public TrafficNews getItem() {
    return mItem;
  }

  @NonNull
  public static ViewholderTrafficItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTrafficItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; the result
    // is cast to this type.
    return ((ViewholderTrafficItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_traffic_item, root, attachToRoot, component));
  }

  @NonNull
  public static ViewholderTrafficItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTrafficItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewholderTrafficItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_traffic_item, null, false, component));
  }

  @NonNull
  public static ViewholderTrafficItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderTrafficItemBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ViewholderTrafficItemBinding)bind(component, view, R.layout.viewholder_traffic_item));
  }
}
