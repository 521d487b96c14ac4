/*
 * Inflates or wraps activity_drm_player and exposes a frame container and a StyledPlayerView from
 * the ExoPlayer UI library. Both inflate overloads hand the new view to bind. bind looks up
 * frame_layout and then player_view, throws a NullPointerException naming whichever is missing
 * first, and otherwise builds the instance through the private constructor.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the two views of activity_drm_player that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class ActivityDrmPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final StyledPlayerView playerView;

  private ActivityDrmPlayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrmPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drm_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrmPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frame_layout is checked before player_view, so a layout lacking both reports frame_layout.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The view carrying player_view must be a StyledPlayerView or a subclass; any other type
      // throws ClassCastException when it is assigned, not NullPointerException.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityDrmPlayerBinding((LinearLayout) rootView, frameLayout, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
