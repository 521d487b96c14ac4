/*
 * Declares the typed handle for the live_video_player layout: five view references fixed at
 * construction, plus one bindable String called item. Callers get an instance through an inflate
 * or bind overload, and each one funnels into ViewDataBinding's inflateInternal or bind with
 * R.layout.live_video_player. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setItem, which stores the
 * value that getItem reads back.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.ralvolin.newsapp.R;

public abstract class LiveVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton startButton;

  /**
   * Stays null until a subclass's setItem assigns it; getItem returns it unchanged.
   */
  @Bindable
  protected String mItem;

  /**
   * Each view argument is stored once in a final field and never replaced, so the references stay
   * tied to the one inflated tree they came from.
   */
  protected LiveVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout controlLayout, PlayerView playerView,
      ProgressBar progressBar, ImageButton startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.controlLayout = controlLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.startButton = startButton;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static LiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both overloads share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveVideoPlayerBinding>inflateInternal(inflater, R.layout.live_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static LiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is created with no parent and not attached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<LiveVideoPlayerBinding>inflateInternal(inflater, R.layout.live_video_player, null, false, component);
  }

  public static LiveVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from live_video_player, because the base bind works from
    // that layout id.
    return (LiveVideoPlayerBinding)bind(component, view, R.layout.live_video_player);
  }
}
