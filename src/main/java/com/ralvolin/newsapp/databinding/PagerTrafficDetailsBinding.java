/*
 * Declares the pager_traffic_details binding type, which exposes six views as public final fields:
 * an AdControlView, three TextViews for the news content, text and title, a Toolbar and a
 * ViewPager2. It holds no variables, so there is no setter, and the protected constructor only
 * stores the views that a concrete subclass locates. Static factories inflate or bind the layout;
 * the component-free overloads forward DataBindingUtil's default component to the deprecated ones
 * that name the layout id.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obmemex.ralvevik.banner.AdControlView;
import com.ralvolin.newsapp.R;

/**
 * Base data binding for pager_traffic_details: its six views with ids. It declares no variables.
 */
public abstract class PagerTrafficDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AdControlView adControl;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views are stored exactly as given, without null checks.
   */
  protected PagerTrafficDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdControlView adControl, TextView newsContent, TextView newsText, TextView newsTitle,
      Toolbar toolbar, ViewPager2 viewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adControl = adControl;
    this.newsContent = newsContent;
    this.newsText = newsText;
    this.newsTitle = newsTitle;
    this.toolbar = toolbar;
    this.viewpager2 = viewpager2;
  }

  @NonNull
  public static PagerTrafficDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerTrafficDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the layout id, so the concrete binding matching
    // pager_traffic_details is the one created.
    return ViewDataBinding.<PagerTrafficDetailsBinding>inflateInternal(inflater, R.layout.pager_traffic_details, root, attachToRoot, component);
  }

  @NonNull
  public static PagerTrafficDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerTrafficDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<PagerTrafficDetailsBinding>inflateInternal(inflater, R.layout.pager_traffic_details, null, false, component);
  }

  /**
   * Expects the root of an already inflated pager_traffic_details layout.
   */
  public static PagerTrafficDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerTrafficDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PagerTrafficDetailsBinding)bind(component, view, R.layout.pager_traffic_details);
  }
}
