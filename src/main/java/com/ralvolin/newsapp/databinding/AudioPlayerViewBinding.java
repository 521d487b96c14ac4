/*
 * Binds audio_player_view, exposing its progress bar and separate pause and play image views. The
 * inflate overloads build the layout and route to bind. bind requires all three ids in the order
 * mpv_progress_bar, pause_button, play_button and throws on the first one not found.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the three views of audio_player_view that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class AudioPlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar mpvProgressBar;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  private AudioPlayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar mpvProgressBar, @NonNull ImageView pauseButton,
      @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.mpvProgressBar = mpvProgressBar;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout params.
    // It also lets bind receive the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.audio_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path can name the missing view.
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

      // play_button is also used in article_player, but ids are looked up under this root only, so
      // the two layouts do not clash.
      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new AudioPlayerViewBinding((LinearLayout) rootView, mpvProgressBar, pauseButton,
          playButton);
    }
    // Example: if pause_button is absent, id is R.id.pause_button and play_button is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
