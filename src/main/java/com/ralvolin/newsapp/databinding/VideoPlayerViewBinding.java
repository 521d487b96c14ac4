/*
 * Finds the ten views of video_player_view, namely an ad container, a controller container, an
 * image, a loading bar and six image buttons, and holds them together with the LinearLayout root.
 * The inflate overloads inflate the layout, optionally add it to a parent, and pass it to bind.
 * bind performs ten lookups in a fixed order and stops at the first miss. In that case it throws
 * an exception naming that id, so a holder exists only when all ten views are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the ten views of video_player_view that carry an id. An instance exists only when every one
 * of them is found.
 */
public final class VideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout controller;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView pictureButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView screenButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView startButton;

  private VideoPlayerViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout controller, @NonNull ImageView imageView,
      @NonNull ProgressBar loadingBar, @NonNull ImageView pauseButton,
      @NonNull ImageView pictureButton, @NonNull ImageView playButton,
      @NonNull ImageView screenButton, @NonNull ImageView shareButton,
      @NonNull ImageView startButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.controller = controller;
    this.imageView = imageView;
    this.loadingBar = loadingBar;
    this.pauseButton = pauseButton;
    this.pictureButton = pictureButton;
    this.playButton = playButton;
    this.screenButton = screenButton;
    this.shareButton = shareButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the player layout's root; a given parent still supplies layout
    // params. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so breaking out leaves it on the view that was not
    // found. The order is ad_container, controller, image_view, loading_bar, pause_button,
    // picture_button, play_button, screen_button, share_button, start_button. If loading_bar is
    // missing, the message names it and the six buttons after it are never searched.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.controller;
      FrameLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.picture_button;
      ImageView pictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Each button id is searched anywhere below rootView, not only among its direct children, so
      // the buttons may sit inside the controller container.
      id = R.id.screen_button;
      ImageView screenButton = ViewBindings.findChildViewById(rootView, id);
      if (screenButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the root cast throws
      // ClassCastException if the top view is not a LinearLayout.
      return new VideoPlayerViewBinding((LinearLayout) rootView, adContainer, controller, imageView,
          loadingBar, pauseButton, pictureButton, playButton, screenButton, shareButton,
          startButton);
    }
    // Converts the failing id to its full resource name, for example one ending in
    // id/start_button, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
