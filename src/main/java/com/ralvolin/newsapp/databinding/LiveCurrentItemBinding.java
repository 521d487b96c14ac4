/*
 * Declares the live_current_item binding type: a bindable KChannelPrograms variable plus static
 * factories that inflate or bind the layout. setItem is abstract, so the concrete subclass can set
 * its dirty flag and schedule a rebind. getItem returns whatever was last stored, which is null
 * until setItem is called. The factory overloads without a component use DataBindingUtil's default
 * component and route through ViewDataBinding with the layout id.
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

import com.obmemex.ralvevik.model.data.KChannelPrograms;
import com.ralvolin.newsapp.R;

/**
 * Base data binding for live_current_item. It holds no view fields, only the item variable, the
 * channel's programme on air now.
 */
public abstract class LiveCurrentItemBinding extends ViewDataBinding {
  @Bindable
  protected KChannelPrograms mItem;

  protected LiveCurrentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable KChannelPrograms item);

  @Nullable
  public KChannelPrograms getItem() {
    return mItem;
  }

  @NonNull
  public static LiveCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to produce for live_current_item.
    return ViewDataBinding.<LiveCurrentItemBinding>inflateInternal(inflater, R.layout.live_current_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<LiveCurrentItemBinding>inflateInternal(inflater, R.layout.live_current_item, null, false, component);
  }

  /**
   * Expects the root view of an already inflated live_current_item layout.
   */
  public static LiveCurrentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCurrentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveCurrentItemBinding)bind(component, view, R.layout.live_current_item);
  }
}
