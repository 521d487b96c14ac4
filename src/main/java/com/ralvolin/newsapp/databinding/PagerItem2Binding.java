/*
 * Declares the pager_item2 binding type. It has six public view fields (an AppBarLayout,
 * RecyclerView, SwipeRefreshLayout, TabLayout, Toolbar and ViewPager2) plus a bindable
 * WeatherForecast item. The protected constructor stores views already located by the subclass,
 * and setItem is abstract so the subclass can flag and schedule a rebind. Static factories inflate
 * or bind the layout; the component-free overloads forward DataBindingUtil's default component to
 * their deprecated twins.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obmemex.ralvevik.model.weather.WeatherForecast;
import com.ralvolin.newsapp.R;

/**
 * Base data binding for pager_item2: its six views with ids and the item variable, one day of
 * the weather forecast.
 */
public abstract class PagerItem2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected WeatherForecast mItem;

  /**
   * The view arguments come from the subclass's mapped array, whose slot order follows its id map
   * rather than this parameter list. For example, the RecyclerView is slot 3 and the
   * SwipeRefreshLayout is slot 2.
   */
  protected PagerItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  public abstract void setItem(@Nullable WeatherForecast item);

  /**
   * Returns whatever setItem last stored, or null before the first call.
   */
  @Nullable
  public WeatherForecast getItem() {
    return mItem;
  }

  @NonNull
  public static PagerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the concrete binding that matches
    // pager_item2.
    return ViewDataBinding.<PagerItem2Binding>inflateInternal(inflater, R.layout.pager_item2, root, attachToRoot, component);
  }

  @NonNull
  public static PagerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<PagerItem2Binding>inflateInternal(inflater, R.layout.pager_item2, null, false, component);
  }

  /**
   * The view must be the root of an already inflated pager_item2 layout.
   */
  public static PagerItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (PagerItem2Binding)bind(component, view, R.layout.pager_item2);
  }
}
