/*
 * Binds article_player: a container frame, a poster image, mute and play buttons, a Media3
 * PlayerView and a progress bar, each as a final typed field. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the six ids in a
 * fixed order and builds the binding only when every lookup succeeds. The first failure ends the
 * search and is named in the exception message.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

/**
 * Holds the six views of article_player that carry an id. An instance exists only when every one of
 * them is found.
 */
public final class ArticlePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private ArticlePlayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerView,
      @NonNull SimpleDraweeView draweeView, @NonNull ImageView muteButton,
      @NonNull ImageView playButton, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.draweeView = draweeView;
    this.muteButton = muteButton;
    this.playButton = playButton;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlePlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search below rootView only, so an id placed on the root itself would count as
      // missing.
      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.mute_button;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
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

      // This is the last lookup; if only progress_bar is absent, id is R.id.progress_bar when the
      // block is left.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six views were found, so none of the fields is ever null.
      return new ArticlePlayerBinding((LinearLayout) rootView, containerView, draweeView,
          muteButton, playButton, playerView, progressBar);
    }
    // getResourceName turns the stored int into a name of the form package:id/progress_bar. An id
    // with no resource entry would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
