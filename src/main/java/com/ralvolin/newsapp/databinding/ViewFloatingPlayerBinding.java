/*
 * Finds the nine views of view_floating_player, including a media3 PlayerView, two FrameLayouts, a
 * progress bar and five image buttons, and holds them together with the LinearLayout root. Every
 * inflate overload ends in bind. bind searches the ids in a fixed order and returns a holder only
 * when all nine are present. On the first miss it throws an exception naming that id, and the
 * later ids are not searched.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the nine views of view_floating_player that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class ViewFloatingPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView screenButton;

  private ViewFloatingPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout background, @NonNull ImageView closeButton,
      @NonNull FrameLayout contentView, @NonNull ImageView pauseButton,
      @NonNull ImageView playButton, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull ImageView screenButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.screenButton = screenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the player layout's root, while a given parent still
    // supplies layout params; attaching follows only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_floating_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits with id holding the last id searched. The lookups run back_button,
    // background, close_button, content_view, pause_button, play_button, player_view,
    // progress_bar, screen_button. If player_view is absent, the message names it and progress_bar
    // and screen_button are skipped.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The result is assigned to PlayerView, so the view under this id must be of that type.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screen_button;
      ImageView screenButton = ViewBindings.findChildViewById(rootView, id);
      if (screenButton == null) {
        break missingId;
      }

      // Reached only with all nine views found; the root cast throws ClassCastException if the top
      // view is not a LinearLayout.
      return new ViewFloatingPlayerBinding((LinearLayout) rootView, backButton, background,
          closeButton, contentView, pauseButton, playButton, playerView, progressBar, screenButton);
    }
    // getResourceName turns the failing id into its package-qualified name, such as one ending in
    // id/screen_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
