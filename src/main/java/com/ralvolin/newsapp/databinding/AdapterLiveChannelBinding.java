/*
 * Wraps the adapter_live_channel layout in a view-binding object that holds its FrameLayout root
 * and ten child views as final fields. Callers either inflate a new root or bind an existing one,
 * and both paths end in bind, which looks up each child by resource id in a fixed order. The
 * binding is built only when all ten children are found. The first absent child stops the lookup
 * and raises a NullPointerException naming that child's resource, so a partly bound object is
 * never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public final class AdapterLiveChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView channel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iconLiveDot;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ImageView livebar;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView title;

  /**
   * Takes views that bind has already found; being private, instances come only from the static
   * bind path.
   */
  private AdapterLiveChannelBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull TextView channel, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView iconLiveDot, @NonNull TextView liveText, @NonNull ImageView livebar,
      @NonNull ImageView playButton, @NonNull FrameLayout playerView,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.channel = channel;
    this.constraintLayout = constraintLayout;
    this.iconLiveDot = iconLiveDot;
    this.liveText = liveText;
    this.livebar = livebar;
    this.playButton = playButton;
    this.playerView = playerView;
    this.simpleDraweeView = simpleDraweeView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the inflater can use parent for the
    // root's layout params while the add happens separately below; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_live_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLiveChannelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // Each lookup sets id before searching, so breaking out carries the id of the first view not
    // found, and later views are never searched. For example, if channel is absent, bg is found,
    // id is left at R.id.channel, and the exception message names that resource.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.icon_live_dot;
      ImageView iconLiveDot = ViewBindings.findChildViewById(rootView, id);
      if (iconLiveDot == null) {
        break missingId;
      }

      id = R.id.liveText;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.livebar;
      ImageView livebar = ViewBindings.findChildViewById(rootView, id);
      if (livebar == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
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

      // The cast assumes the layout root is a FrameLayout; a root of another type fails here with
      // a ClassCastException.
      return new AdapterLiveChannelBinding((FrameLayout) rootView, bg, channel, constraintLayout,
          iconLiveDot, liveText, livebar, playButton, playerView, simpleDraweeView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
