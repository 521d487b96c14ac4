/*
 * Provides the entry points for inflating or binding the live_audio_player layout as a
 * LiveAudioPlayerBinding. Each overload without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil's default component. Those twins hand the layout id to
 * ViewDataBinding, which produces the concrete binding; this class adds no fields of its own.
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
 * Base data binding for live_audio_player. The layout has no views with ids and declares no variables.
 */
public abstract class LiveAudioPlayerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable local fields the subclass tracks;
   * LiveAudioPlayerBindingImpl passes 0.
   */
  protected LiveAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LiveAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding class that matches
    // live_audio_player.
    return ViewDataBinding.<LiveAudioPlayerBinding>inflateInternal(inflater, R.layout.live_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static LiveAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<LiveAudioPlayerBinding>inflateInternal(inflater, R.layout.live_audio_player, null, false, component);
  }

  /**
   * The view must be the root of an already inflated live_audio_player layout, since the same
   * layout id is passed along with it.
   */
  public static LiveAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveAudioPlayerBinding)bind(component, view, R.layout.live_audio_player);
  }
}
