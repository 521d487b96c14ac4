/*
 * Binds the control_watch_player layout: a ConstraintLayout root plus thirteen fields. Twelve of
 * the fields are children found by id, and one, infoView, is the root itself. bind runs the twelve
 * lookups in a fixed order, ends at the first absent id with a NullPointerException that names it,
 * and otherwise returns an immutable binding. Ids with an exo_ prefix are split between the media3
 * UI library's R and the app's R.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class ControlWatchPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class that carries this id is accepted.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final TextView exoSlash;

  /**
   * The same object as the one getRoot returns, because bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView screenButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Only bind calls this constructor, after all twelve lookups have succeeded.
   */
  private ControlWatchPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerView, @NonNull ImageView exitButton, @NonNull TextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoRew, @NonNull TextView exoSlash, @NonNull ConstraintLayout infoView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView screenButton,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.exitButton = exitButton;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSlash = exoSlash;
    this.infoView = infoView;
    this.linearLayout = linearLayout;
    this.screenButton = screenButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlWatchPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlWatchPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout params. The view is attached afterwards, and
    // only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.control_watch_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlWatchPlayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      // exo_ffwd, exo_rew, exo_duration and exo_position come from media3's R, while
      // exo_play_pause, exo_progress and exo_slash come from the app's R.
      id = androidx.media3.ui.R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_slash;
      TextView exoSlash = ViewBindings.findChildViewById(rootView, id);
      if (exoSlash == null) {
        break missingId;
      }

      // The root itself serves as infoView, so nothing is searched and id is not changed. A
      // failure after this point names linearLayout, screenButton or shareButton.
      ConstraintLayout infoView = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.screenButton;
      ImageView screenButton = ViewBindings.findChildViewById(rootView, id);
      if (screenButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Both this cast and the earlier one for infoView require a ConstraintLayout root. If the
      // root is something else, the earlier cast throws ClassCastException first.
      return new ControlWatchPlayerBinding((ConstraintLayout) rootView, centerView, exitButton,
          exoDuration, exoFfwd, exoPlayPause, exoPosition, exoProgress, exoRew, exoSlash,
          infoView, linearLayout, screenButton, shareButton);
    }
    // For example, with shareButton absent, all eleven earlier lookups pass and the message names
    // R.id.shareButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
