/*
 * Serves as the abstract data-binding base for viewholder_bknews_info and exposes only static
 * factories. The concrete binding comes from ViewDataBinding. The inflate overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take one. Those call inflateInternal with this layout id, and bind passes the view to the
 * base class's bind.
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
 * Base data binding for viewholder_bknews_info. The layout has no views with ids and declares no variables.
 */
public abstract class ViewholderBknewsInfoBinding extends ViewDataBinding {
  protected ViewholderBknewsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is passed through unchanged; the subclass decides how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderBknewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBknewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates viewholder_bknews_info into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ViewholderBknewsInfoBinding>inflateInternal(inflater, R.layout.viewholder_bknews_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBknewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderBknewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated standalone and not added to any
    // container.
    return ViewDataBinding.<ViewholderBknewsInfoBinding>inflateInternal(inflater, R.layout.viewholder_bknews_info, null, false, component);
  }

  public static ViewholderBknewsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBknewsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for the given view under this layout id, and the result is
    // cast to this type.
    return (ViewholderBknewsInfoBinding)bind(component, view, R.layout.viewholder_bknews_info);
  }
}
