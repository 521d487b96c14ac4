/*
 * Wraps adapter_player_view, exposing its ConstraintLayout root and five child views: a TextView,
 * a SimpleDraweeView, an ImageView, a media3 PlayerView and a ProgressBar. Both inflate overloads
 * end in bind; the three-argument one inflates unattached and adds the view to the parent only
 * when asked. bind resolves the five ids in declaration order and builds the binding only if all
 * of them are found, so every field is non-null once an instance exists.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the five views of adapter_player_view that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class AdapterPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exoSpeed;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private AdapterPlayerViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exoSpeed,
      @NonNull SimpleDraweeView imageView, @NonNull ImageView playButton, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.exoSpeed = exoSpeed;
    this.imageView = imageView;
    this.playButton = playButton;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the inflated view the parent's layout params even though it stays
    // detached. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run exo_speed, image_view, play_button, player_view, then progress_bar. The first
    // null result breaks out with id still set to that resource.
    missingId: {
      id = R.id.exo_speed;
      TextView exoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (exoSpeed == null) {
        break missingId;
      }

      id = R.id.image_view;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new AdapterPlayerViewBinding((ConstraintLayout) rootView, exoSpeed, imageView, playButton,
          playerView, progressBar);
    }
    // getResourceName gives the id as package:id/name, so a missing PlayerView yields a message
    // ending in id/player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
