/*
 * Typed handle for the viewholder_widget_broadcast layout, a RelativeLayout root with ten required
 * child views, including a media3 PlayerView, a drawee image view, a progress bar, and text and
 * icon views. bind looks up each child in a fixed order. It either returns a binding holding all
 * ten as public final fields or throws a NullPointerException naming the first id not found. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, and then
 * hand it to bind.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.view.widget.RatioRelativeLayout;

public final class ViewholderWidgetBroadcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no subtype methods without casting it.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView button;

  @NonNull
  public final TextView channel;

  @NonNull
  public final RatioRelativeLayout container;

  @NonNull
  public final ImageView iconLiveDot;

  @NonNull
  public final ImageView livebar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView title;

  private ViewholderWidgetBroadcastBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull ImageView button, @NonNull TextView channel,
      @NonNull RatioRelativeLayout container, @NonNull ImageView iconLiveDot,
      @NonNull ImageView livebar, @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.button = button;
    this.channel = channel;
    this.container = container;
    this.iconLiveDot = iconLiveDot;
    this.livebar = livebar;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.simpleDraweeView = simpleDraweeView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWidgetBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWidgetBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_widget_broadcast, parent, false);
    // Inflation used parent only for layout params; the view joins parent through addView when
    // attachToParent is true, and a null parent in that case throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWidgetBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so after a break id names the failed one. With all views
    // present except livebar, the checks pass bg through iconLiveDot and the error names livebar's
    // id. Each found view is assigned to its declared type, so a view of another class under one
    // of these ids throws ClassCastException instead.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.container;
      RatioRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_live_dot;
      ImageView iconLiveDot = ViewBindings.findChildViewById(rootView, id);
      if (iconLiveDot == null) {
        break missingId;
      }

      id = R.id.livebar;
      ImageView livebar = ViewBindings.findChildViewById(rootView, id);
      if (livebar == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root itself must be a RelativeLayout for the cast to pass.
      return new ViewholderWidgetBroadcastBinding((RelativeLayout) rootView, bg, button, channel,
          container, iconLiveDot, livebar, playerView, progressBar, simpleDraweeView, title);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
