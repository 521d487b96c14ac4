/*
 * Holds typed references to the nineteen child views of the now-player layout and to its
 * RelativeLayout root. Either inflate overload builds the tree and hands its root to bind. bind
 * looks up each child by ID in a fixed order, and the first child it cannot find ends the lookup
 * and is named in a NullPointerException. A binding is therefore only constructed once all
 * children were found, so callers can use every field without null checks.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public final class WidgetNowplayerBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind fills it by casting the view it was
   * given, so it is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TextView adText;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final TextView live;

  /**
   * Looked up under the ID none and typed as a plain View, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View none;

  @NonNull
  public final View opacityView;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView pictureMode;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ToggleButton sourceButton;

  @NonNull
  public final ImageView speaker;

  /**
   * Typed ToggleButton, unlike speaker, which is an ImageView. bind throws ClassCastException if
   * the view under speaker2 has another type.
   */
  @NonNull
  public final ToggleButton speaker2;

  @NonNull
  public final TextView time;

  private WidgetNowplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull TextView adText,
      @NonNull LinearLayout controlPanel, @NonNull ImageView dot,
      @NonNull SimpleDraweeView draweeView, @NonNull ImageView fullscreen, @NonNull TextView live,
      @NonNull View none, @NonNull View opacityView, @NonNull ImageView pauseButton,
      @NonNull ImageView pictureMode, @NonNull ImageView playButton,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar, @NonNull ImageView settings,
      @NonNull ToggleButton sourceButton, @NonNull ImageView speaker,
      @NonNull ToggleButton speaker2, @NonNull TextView time) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adText = adText;
    this.controlPanel = controlPanel;
    this.dot = dot;
    this.draweeView = draweeView;
    this.fullscreen = fullscreen;
    this.live = live;
    this.none = none;
    this.opacityView = opacityView;
    this.pauseButton = pauseButton;
    this.pictureMode = pictureMode;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.settings = settings;
    this.sourceButton = sourceButton;
    this.speaker = speaker;
    this.speaker2 = speaker2;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static WidgetNowplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNowplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params and the root is not attached yet. That way
    // bind always receives the layout's own root, whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.widget_nowplayer, parent, false);
    // Attaching happens only after inflation, so a null parent with attachToParent true fails here
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNowplayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id still holds the missing
    // child's ID. Example: if dot is absent, ad_container, ad_text and controlPanel are found, id
    // is set to R.id.dot, and the lookup returns null. The message then names dot's resource, and
    // the later IDs are never checked.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.controlPanel;
      LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.none;
      View none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.opacityView;
      View opacityView = ViewBindings.findChildViewById(rootView, id);
      if (opacityView == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.picture_mode;
      ImageView pictureMode = ViewBindings.findChildViewById(rootView, id);
      if (pictureMode == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sourceButton;
      ToggleButton sourceButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceButton == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.speaker2;
      ToggleButton speaker2 = ViewBindings.findChildViewById(rootView, id);
      if (speaker2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A missing child is therefore
      // reported before a root of the wrong type could raise ClassCastException.
      return new WidgetNowplayerBinding((RelativeLayout) rootView, adContainer, adText,
          controlPanel, dot, draweeView, fullscreen, live, none, opacityView, pauseButton,
          pictureMode, playButton, progressBar, seekBar, settings, sourceButton, speaker, speaker2,
          time);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
