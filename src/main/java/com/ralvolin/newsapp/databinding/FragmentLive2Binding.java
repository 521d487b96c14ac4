/*
 * Declares the data-binding contract for fragment_live2: twelve view fields plus three bindable
 * variables, one String and two KChannelPrograms. The setters are abstract, so a concrete subclass
 * decides how each value reaches the views. The getters only read the protected fields, so they
 * return the last value a setter stored, or null before any set. The static inflate and bind
 * methods pass through ViewDataBinding and DataBindingUtil. Those create or look up the concrete
 * binding for R.layout.fragment_live2, and the result is returned as this type.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.ralvevik.chipmunk.LivePlayerView;
import com.obmemex.ralvevik.model.data.KChannelPrograms;

public abstract class FragmentLive2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout controlLayout;

  /**
   * Despite its name, this field is typed LivePlayerView, not FrameLayout.
   */
  @NonNull
  public final LivePlayerView frameLayout;

  @NonNull
  public final TextView nextProgramName;

  @NonNull
  public final TextView nextProgramTime;

  @NonNull
  public final TextView nowProgramName;

  @NonNull
  public final TextView nowProgramTime;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton startButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NestedScrollView timeTableWrapper;

  @Bindable
  protected String mItem;

  @Bindable
  protected KChannelPrograms mFirstItem;

  @Bindable
  protected KChannelPrograms mSecondItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track and is passed
   * through unchanged.
   */
  protected FragmentLive2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout controlLayout, LivePlayerView frameLayout,
      TextView nextProgramName, TextView nextProgramTime, TextView nowProgramName,
      TextView nowProgramTime, PlayerView playerView, ProgressBar progressBar,
      ImageButton startButton, TabLayout tabLayout, NestedScrollView timeTableWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.controlLayout = controlLayout;
    this.frameLayout = frameLayout;
    this.nextProgramName = nextProgramName;
    this.nextProgramTime = nextProgramTime;
    this.nowProgramName = nowProgramName;
    this.nowProgramTime = nowProgramTime;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.startButton = startButton;
    this.tabLayout = tabLayout;
    this.timeTableWrapper = timeTableWrapper;
  }

  /**
   * Each setter is implemented by the subclass, which decides whether storing the value also
   * schedules a rebind.
   */
  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public abstract void setFirstItem(@Nullable KChannelPrograms FirstItem);

  @Nullable
  public KChannelPrograms getFirstItem() {
    return mFirstItem;
  }

  public abstract void setSecondItem(@Nullable KChannelPrograms SecondItem);

  @Nullable
  public KChannelPrograms getSecondItem() {
    return mSecondItem;
  }

  @NonNull
  public static FragmentLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the app-wide binding component, which may be
    // null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding tied to the new views.
    return ViewDataBinding.<FragmentLive2Binding>inflateInternal(inflater, R.layout.fragment_live2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLive2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<FragmentLive2Binding>inflateInternal(inflater, R.layout.fragment_live2, null, false, component);
  }

  @NonNull
  public static FragmentLive2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLive2Binding bind(@NonNull View view, @Nullable Object component) {
    // The static bind helper in ViewDataBinding resolves the binding for this layout id from the
    // given view, and the result is cast to this type.
    return (FragmentLive2Binding)bind(component, view, R.layout.fragment_live2);
  }
}
