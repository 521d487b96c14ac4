/*
 * Binds adapter_watch_news, exposing an inner LinearLayout, the poster image and the title text as
 * final fields. Callers either inflate the layout here or pass an already inflated root to bind.
 * bind checks for each required id and throws if any is absent, so a constructed binding never
 * holds a null view.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

/**
 * Holds the three views of adapter_watch_news that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class AdapterWatchNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SimpleDraweeView newsPoster;

  @NonNull
  public final TextView newsTitle;

  private AdapterWatchNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull SimpleDraweeView newsPoster,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.newsPoster = newsPoster;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWatchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWatchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_watch_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWatchNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The inner layout is a separate view from rootView; it is found among the root's
      // descendants.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.news_poster;
      SimpleDraweeView newsPoster = ViewBindings.findChildViewById(rootView, id);
      if (newsPoster == null) {
        break missingId;
      }

      // This layout uses the id newsTitle, unlike the news_title looked up by other header
      // bindings, so the two ids are not interchangeable.
      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // rootView itself is cast, so the layout's root must be a LinearLayout.
      return new AdapterWatchNewsBinding((LinearLayout) rootView, linearLayout, newsPoster,
          newsTitle);
    }
    // Turns the int id back into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
