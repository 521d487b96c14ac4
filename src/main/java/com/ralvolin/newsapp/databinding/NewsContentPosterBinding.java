/*
 * Builds or wraps the view tree of R.layout.news_content_poster and keeps references to its four
 * required children under a ConstraintLayout root. Both inflate methods inflate with the parent
 * used only for layout params, optionally add the result to that parent, and then hand it to bind.
 * bind fetches each child by id and returns a binding only when all four exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id not found. No static
 * state is kept, so each bind call repeats the lookups on the root it is given.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

/**
 * Binding for R.layout.news_content_poster: an image, a play button, a media3 PlayerView and an
 * empty placeholder under a ConstraintLayout root.
 */
public final class NewsContentPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final ImageView playButton;

  /**
   * Typed as the media3 PlayerView, so a view of another class under the id vod_player makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final PlayerView vodPlayer;

  /**
   * Kept as a plain View, so a view of any type under the id emptyView satisfies bind.
   */
  @NonNull
  public final View emptyView;

  private NewsContentPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView draweeView, @NonNull ImageView playButton,
      @NonNull PlayerView vodPlayer, @NonNull View emptyView) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.playButton = playButton;
    this.vodPlayer = vodPlayer;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_content_poster, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order draweeView, play_button, vod_player, emptyView decides which id the exception
   * names when several views are missing.
   */
  @NonNull
  public static NewsContentPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.vod_player;
      PlayerView vodPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayer == null) {
        break missingId;
      }
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new NewsContentPosterBinding((ConstraintLayout) rootView, draweeView, playButton,
          vodPlayer, emptyView);
    }
    // If emptyView is absent but the other three are present, id is R.id.emptyView here and the
    // message ends with id/emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
