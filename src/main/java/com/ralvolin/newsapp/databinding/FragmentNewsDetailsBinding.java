/*
 * Turns fragment_news_details into typed fields: inflate builds the tree and calls bind, which
 * looks up an AdControlView, a header TextView, a ProgressBar, a RecyclerView and a media3
 * PlayerView below the root and returns them with it.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.ralvevik.banner.AdControlView;
import com.ralvolin.newsapp.R;

/**
 * Holds the five views of fragment_news_details that carry an id. An instance exists only when
 * every one of them is found.
 */
public final class FragmentNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdControlView adControl5;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The media3 PlayerView from id vod_player; bind checks it last, so it is reported missing only
   * when the four earlier views exist.
   */
  @NonNull
  public final PlayerView vodPlayer;

  private FragmentNewsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AdControlView adControl5, @NonNull TextView header, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull PlayerView vodPlayer) {
    this.rootView = rootView;
    this.adControl5 = adControl5;
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.vodPlayer = vodPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends only layout params; addView next attaches when asked and throws on a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup; with adControl5 present and header absent, the break keeps
    // R.id.header, and the exception names id/header.
    missingId: {
      id = R.id.adControl5;
      // A view under adControl5 that is not an AdControlView throws ClassCastException here
      // instead of reaching the null check.
      AdControlView adControl5 = ViewBindings.findChildViewById(rootView, id);
      if (adControl5 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vod_player;
      PlayerView vodPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayer == null) {
        break missingId;
      }

      // Reached only when all five lookups found views; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentNewsDetailsBinding((LinearLayout) rootView, adControl5, header,
          progressBar, recyclerView, vodPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:id/name form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
