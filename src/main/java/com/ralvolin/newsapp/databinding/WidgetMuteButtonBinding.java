/*
 * Binds the mute button layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up the icon and text children by ID and throws
 * if one is absent. The FrameLayout root also serves as muteContent, so getRoot and muteContent
 * return the same view.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class WidgetMuteButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout muteContent;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final TextView muteText;

  private WidgetMuteButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout muteContent,
      @NonNull ImageView muteIcon, @NonNull TextView muteText) {
    this.rootView = rootView;
    this.muteContent = muteContent;
    this.muteIcon = muteIcon;
    this.muteText = muteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMuteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMuteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach the root; parent only supplies layout
    // params. Attaching is left to addView below, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.widget_mute_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMuteButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.mute_icon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.mute_text;
      TextView muteText = ViewBindings.findChildViewById(rootView, id);
      if (muteText == null) {
        break missingId;
      }

      // The root itself is the content container, so this cast and the one on the next line give
      // the same object. A root that is not a FrameLayout throws ClassCastException here, after
      // both child IDs have been found.
      FrameLayout muteContent = (FrameLayout) rootView;

      return new WidgetMuteButtonBinding((FrameLayout) rootView, muteContent, muteIcon, muteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
