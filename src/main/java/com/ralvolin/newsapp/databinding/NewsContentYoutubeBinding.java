/*
 * Binds the ConstraintLayout root of R.layout.news_content_youtube to a SimpleDraweeView and an
 * ImageView under the id playButton. Both inflate paths end in bind, which looks up draweeView and
 * then playButton and builds the binding only when both exist. A missing view ends in a
 * NullPointerException carrying its resource name.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public final class NewsContentYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  /**
   * Looked up by R.id.playButton, which is a different id from the R.id.play_button that
   * NewsContentPosterBinding uses.
   */
  @NonNull
  public final ImageView playButton;

  private NewsContentYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView draweeView, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand below, so bind sees the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.news_content_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentYoutubeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new NewsContentYoutubeBinding((ConstraintLayout) rootView, draweeView, playButton);
    }
    // If draweeView is present and playButton is missing, id holds R.id.playButton and the message
    // ends with id/playButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
