/*
 * Declares the data-binding contract for the adapter_item layout: two public view handles plus one
 * bindable String, with static factories that either inflate that layout or bind an existing view.
 * Each overload without a component forwards to its deprecated twin with DataBindingUtil's default
 * component, so the layout id is named in only three places. Subclasses supply setItem, and this
 * class only keeps the value that getItem reads back.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public abstract class AdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final TextView textView;

  /**
   * Holds the last value stored by a subclass's setItem; getItem returns it unchanged, null
   * included.
   */
  @Bindable
  protected String mItem;

  protected AdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView draweeView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeView = draweeView;
    this.textView = textView;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemBinding>inflateInternal(inflater, R.layout.adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached to one.
    return ViewDataBinding.<AdapterItemBinding>inflateInternal(inflater, R.layout.adapter_item, null, false, component);
  }

  public static AdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for view; the cast relies on
    // that lookup producing this type.
    return (AdapterItemBinding)bind(component, view, R.layout.adapter_item);
  }
}
