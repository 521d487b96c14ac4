/*
 * Declares the abstract data binding for fragment_tasknews: twelve child views plus the two
 * bindable variables item (a TaskNews) and item2 (a TaskNewsViewModel). Instances come from the
 * static inflate and bind methods, which hand the layout id to ViewDataBinding. ViewDataBinding
 * picks the concrete subclass that implements the two setters. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to their deprecated twins, so each route reaches
 * inflateInternal or ViewDataBinding.bind.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obmemex.ralvevik.banner.AdControlView;
import com.obmemex.ralvevik.model.TaskNews;
import com.obmemex.ralvevik.viewmodel.TaskNewsViewModel;
import com.ralvolin.newsapp.R;

/**
 * Base data binding for fragment_tasknews: the twelve views of the task news page, the item
 * variable (the task news shown) and item2 (its view model).
 */
public abstract class FragmentTasknewsBinding extends ViewDataBinding {
  @NonNull
  public final AdControlView adControlBottom;

  @NonNull
  public final AdControlView adControlCell;

  @NonNull
  public final View adPadding;

  @NonNull
  public final ImageView iconClock;

  @NonNull
  public final TextView moreLink;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final LinearLayout newsHeader;

  @NonNull
  public final ImageView newsShare;

  @NonNull
  public final ImageView newsText;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing field for item; null until something assigns it, and getItem returns it unchanged.
   */
  @Bindable
  protected TaskNews mItem;

  /**
   * Backing field for item2, read by getItem2; starts as null.
   */
  @Bindable
  protected TaskNewsViewModel mItem2;

  protected FragmentTasknewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdControlView adControlBottom, AdControlView adControlCell, View adPadding,
      ImageView iconClock, TextView moreLink, TextView newsContent, TextView newsDate,
      LinearLayout newsHeader, ImageView newsShare, ImageView newsText, TextView newsTitle,
      Toolbar toolbar) {
    // Hands the component, root and local field count to ViewDataBinding before the twelve view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adControlBottom = adControlBottom;
    this.adControlCell = adControlCell;
    this.adPadding = adPadding;
    this.iconClock = iconClock;
    this.moreLink = moreLink;
    this.newsContent = newsContent;
    this.newsDate = newsDate;
    this.newsHeader = newsHeader;
    this.newsShare = newsShare;
    this.newsText = newsText;
    this.newsTitle = newsTitle;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the storing of the value, and any refresh of bound views, belong to the subclass.
   */
  public abstract void setItem(@Nullable TaskNews item);

  @Nullable
  public TaskNews getItem() {
    // Returns the stored variable only; reads no view state.
    return mItem;
  }

  public abstract void setItem2(@Nullable TaskNewsViewModel item2);

  @Nullable
  public TaskNewsViewModel getItem2() {
    return mItem2;
  }

  @NonNull
  public static FragmentTasknewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component set on DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasknewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_tasknews under root, attaching when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentTasknewsBinding>inflateInternal(inflater, R.layout.fragment_tasknews, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTasknewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasknewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view is inflated without a parent and without attaching.
    return ViewDataBinding.<FragmentTasknewsBinding>inflateInternal(inflater, R.layout.fragment_tasknews, null, false, component);
  }

  /**
   * Unlike inflate, this is not marked NonNull; the result comes from ViewDataBinding.bind for
   * this layout.
   */
  public static FragmentTasknewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasknewsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for view using the layout id; the cast assumes the
    // result belongs to this class.
    return (FragmentTasknewsBinding)bind(component, view, R.layout.fragment_tasknews);
  }
}
