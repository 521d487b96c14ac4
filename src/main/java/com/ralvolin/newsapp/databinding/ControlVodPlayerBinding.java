/*
 * Binds the control_vod_player layout: a FrameLayout root plus ten required children, among them a
 * media3 DefaultTimeBar and several TextViews, buttons and LinearLayouts. Either inflate overload
 * leads into bind, which checks the children one by one. bind either returns a fully populated
 * binding or throws a NullPointerException for the first absent id. The fields are final and set
 * once, so a binding stays tied to the view tree it was built from, and reinflating needs a new
 * binding.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class ControlVodPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoLiveText;

  @NonNull
  public final LinearLayout exoPanel;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoSpeaker;

  @NonNull
  public final LinearLayout linMediaController;

  @NonNull
  public final ImageView screenButton;

  private ControlVodPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView exitButton, @NonNull TextView exoDuration,
      @NonNull TextView exoLiveText, @NonNull LinearLayout exoPanel,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoSpeaker,
      @NonNull LinearLayout linMediaController, @NonNull ImageView screenButton) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.exoDuration = exoDuration;
    this.exoLiveText = exoLiveText;
    this.exoPanel = exoPanel;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoSpeaker = exoSpeaker;
    this.linMediaController = linMediaController;
    this.screenButton = screenButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.control_vod_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlVodPlayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.exit_button;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The ids are mixed. exo_duration and exo_position come from media3's R, while
      // exo_live_text, exo_panel, exo_play_pause, exo_progress and exo_speaker come from the app's
      // R. Each view in the layout must use the id from the matching class.
      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_live_text;
      TextView exoLiveText = ViewBindings.findChildViewById(rootView, id);
      if (exoLiveText == null) {
        break missingId;
      }

      id = R.id.exo_panel;
      LinearLayout exoPanel = ViewBindings.findChildViewById(rootView, id);
      if (exoPanel == null) {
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
      // The view with exo_progress must be a DefaultTimeBar or a subclass of it. Otherwise,
      // assigning the result of the generic lookup throws ClassCastException.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_speaker;
      ImageView exoSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (exoSpeaker == null) {
        break missingId;
      }

      id = R.id.lin_media_controller;
      LinearLayout linMediaController = ViewBindings.findChildViewById(rootView, id);
      if (linMediaController == null) {
        break missingId;
      }

      id = R.id.screen_button;
      ImageView screenButton = ViewBindings.findChildViewById(rootView, id);
      if (screenButton == null) {
        break missingId;
      }

      // All ten children were found. The root is cast to FrameLayout and the fields are passed in
      // the constructor's parameter order.
      return new ControlVodPlayerBinding((FrameLayout) rootView, exitButton, exoDuration,
          exoLiveText, exoPanel, exoPlayPause, exoPosition, exoProgress, exoSpeaker,
          linMediaController, screenButton);
    }
    // For example, if only lin_media_controller is missing, the eight earlier lookups succeed, id
    // ends as R.id.lin_media_controller, and screen_button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
