/*
 * Inflates or wraps activity_live2 and exposes six views: an error text, a loading bar, a retry
 * button, a start image, a toolbar and a LivePlayerView. Either inflate overload passes the new
 * tree to bind. bind resolves the ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Only a complete set of views reaches the private constructor, so
 * no field is ever null.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvevik.revamp2025.player.LivePlayerView;
import com.ralvolin.newsapp.R;

/**
 * Holds the six views of activity_live2 that carry an id. An instance exists only when every one of
 * them is found.
 */
public final class ActivityLive2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LivePlayerView videoPlayerView;

  private ActivityLive2Binding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull ProgressBar loadingBar, @NonNull Button retryButton, @NonNull ImageView startButton,
      @NonNull Toolbar toolbar, @NonNull LivePlayerView videoPlayerView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loadingBar = loadingBar;
    this.retryButton = retryButton;
    this.startButton = startButton;
    this.toolbar = toolbar;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLive2Binding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used, so the caller owns placing getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLive2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run errorText, loading_bar, retryButton, start_button, toolbar, video_player_view.
    // If start_button and video_player_view are both missing, the message names start_button.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      // start_button may be any ImageView subclass, such as ImageButton; a view outside that
      // hierarchy throws ClassCastException on assignment.
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      LivePlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ActivityLive2Binding((LinearLayout) rootView, errorText, loadingBar, retryButton,
          startButton, toolbar, videoPlayerView);
    }
    // For a missing retry button the text becomes "Missing required view with ID:
    // com.ralvolin.newsapp:id/retryButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
