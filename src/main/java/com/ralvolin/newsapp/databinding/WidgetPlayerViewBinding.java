/*
 * Binds the player view layout: a FrameLayout root and fourteen required child views. The children
 * are ImageView, ImageButton, TextView, ProgressBar, ConstraintLayout, FrameLayout and one plain
 * View. inflate produces the tree from the layout resource and passes its root to bind. bind
 * resolves the children by ID in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class WidgetPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dot2;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final ImageView handsetButton;

  @NonNull
  public final TextView live2;

  @NonNull
  public final ConstraintLayout mpvController;

  @NonNull
  public final ImageView mpvPosterView;

  @NonNull
  public final ProgressBar mpvProgressBar;

  @NonNull
  public final ImageView pauseButton;

  /**
   * Typed ImageButton, while pauseButton, playButton, screenButton and stopButton are ImageView. A
   * view of another type under picture_button makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton pictureButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView screenButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView stopButton;

  /**
   * Typed FrameLayout, so callers can add child views to it; bind looks it up under surface_view.
   */
  @NonNull
  public final FrameLayout surfaceView;

  private WidgetPlayerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView dot2,
      @NonNull View dummy, @NonNull ImageView handsetButton, @NonNull TextView live2,
      @NonNull ConstraintLayout mpvController, @NonNull ImageView mpvPosterView,
      @NonNull ProgressBar mpvProgressBar, @NonNull ImageView pauseButton,
      @NonNull ImageButton pictureButton, @NonNull ImageView playButton,
      @NonNull ImageView screenButton, @NonNull ImageButton shareButton,
      @NonNull ImageView stopButton, @NonNull FrameLayout surfaceView) {
    this.rootView = rootView;
    this.dot2 = dot2;
    this.dummy = dummy;
    this.handsetButton = handsetButton;
    this.live2 = live2;
    this.mpvController = mpvController;
    this.mpvPosterView = mpvPosterView;
    this.mpvProgressBar = mpvProgressBar;
    this.pauseButton = pauseButton;
    this.pictureButton = pictureButton;
    this.playButton = playButton;
    this.screenButton = screenButton;
    this.shareButton = shareButton;
    this.stopButton = stopButton;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static WidgetPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params. Attaching is done by addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Example: if only stop_button is absent, the twelve checks before it pass and id holds
    // R.id.stop_button at the break. surface_view is never looked up, and the message names
    // stop_button.
    missingId: {
      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.handset_button;
      ImageView handsetButton = ViewBindings.findChildViewById(rootView, id);
      if (handsetButton == null) {
        break missingId;
      }

      id = R.id.live2;
      TextView live2 = ViewBindings.findChildViewById(rootView, id);
      if (live2 == null) {
        break missingId;
      }

      id = R.id.mpv_controller;
      ConstraintLayout mpvController = ViewBindings.findChildViewById(rootView, id);
      if (mpvController == null) {
        break missingId;
      }

      id = R.id.mpv_poster_view;
      ImageView mpvPosterView = ViewBindings.findChildViewById(rootView, id);
      if (mpvPosterView == null) {
        break missingId;
      }

      id = R.id.mpv_progress_bar;
      ProgressBar mpvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mpvProgressBar == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.picture_button;
      ImageButton pictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.screen_button;
      ImageView screenButton = ViewBindings.findChildViewById(rootView, id);
      if (screenButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.surface_view;
      FrameLayout surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children were found. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new WidgetPlayerViewBinding((FrameLayout) rootView, dot2, dummy, handsetButton, live2,
          mpvController, mpvPosterView, mpvProgressBar, pauseButton, pictureButton, playButton,
          screenButton, shareButton, stopButton, surfaceView);
    }
    // The message carries the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
