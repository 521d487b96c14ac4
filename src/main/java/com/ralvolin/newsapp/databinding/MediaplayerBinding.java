/*
 * Binds the mediaplayer layout, a LinearLayout with fifteen exposed fields: fourteen children
 * found by id, plus the root itself as helloView. inflate builds the layout detached, optionally
 * adds it to the parent, and passes the root to bind. bind looks up the children one by one in a
 * fixed order and constructs the object only after all fourteen succeed. The first absent id ends
 * the search and is reported by resource name in a NullPointerException, so every final field is
 * non-null once construction returns.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class MediaplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button audioButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button bookmarkButton;

  @NonNull
  public final Button button331;

  @NonNull
  public final Button button332;

  @NonNull
  public final Button button332a;

  /**
   * Not a child lookup: bind casts the root view itself, so this refers to the same instance as
   * getRoot().
   */
  @NonNull
  public final LinearLayout helloView;

  @NonNull
  public final Button imaButton;

  @NonNull
  public final Button liveButton;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final Button playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final Button subtitleButton;

  private MediaplayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull Button audioButton, @NonNull Button backButton, @NonNull Button bookmarkButton,
      @NonNull Button button331, @NonNull Button button332, @NonNull Button button332a,
      @NonNull LinearLayout helloView, @NonNull Button imaButton, @NonNull Button liveButton,
      @NonNull Button pauseButton, @NonNull Button playButton, @NonNull SeekBar seekBar,
      @NonNull Button stopButton, @NonNull Button subtitleButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.audioButton = audioButton;
    this.backButton = backButton;
    this.bookmarkButton = bookmarkButton;
    this.button331 = button331;
    this.button332 = button332;
    this.button332a = button332a;
    this.helloView = helloView;
    this.imaButton = imaButton;
    this.liveButton = liveButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.stopButton = stopButton;
    this.subtitleButton = subtitleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because inflating with attach true
    // returns the parent instead of the new root. The manual addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mediaplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaplayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      // Lookups run in this order, so when several views are missing, only the earliest one in the
      // sequence is reported.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.audioButton;
      Button audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bookmarkButton;
      Button bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.button331;
      Button button331 = ViewBindings.findChildViewById(rootView, id);
      if (button331 == null) {
        break missingId;
      }

      id = R.id.button332;
      Button button332 = ViewBindings.findChildViewById(rootView, id);
      if (button332 == null) {
        break missingId;
      }

      id = R.id.button332a;
      Button button332a = ViewBindings.findChildViewById(rootView, id);
      if (button332a == null) {
        break missingId;
      }

      // The root serves as helloView with no lookup and no change to id. Because id is set before
      // every later lookup, a failure right after this reports R.id.imaButton. A root that is not
      // a LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout helloView = (LinearLayout) rootView;

      id = R.id.imaButton;
      Button imaButton = ViewBindings.findChildViewById(rootView, id);
      if (imaButton == null) {
        break missingId;
      }

      id = R.id.liveButton;
      Button liveButton = ViewBindings.findChildViewById(rootView, id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      Button pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.stopButton;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.subtitleButton;
      Button subtitleButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitleButton == null) {
        break missingId;
      }

      return new MediaplayerBinding((LinearLayout) rootView, adContainer, audioButton, backButton,
          bookmarkButton, button331, button332, button332a, helloView, imaButton, liveButton,
          pauseButton, playButton, seekBar, stopButton, subtitleButton);
    }
    // Example: with ad_container and audioButton present but back_button absent, id holds
    // R.id.back_button, and getResourceName turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
