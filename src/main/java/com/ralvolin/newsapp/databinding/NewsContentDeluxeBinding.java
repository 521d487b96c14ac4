/*
 * Binds the news_content_deluxe layout: a FrameLayout root with two required descendants, a
 * FrameLayout container and a TextView newsTag. inflate produces the detached root, optionally
 * adds it to the parent, and passes it to bind. bind looks up container, then news_tag, and builds
 * the object only if both exist; otherwise it throws a NullPointerException naming the first id
 * not found.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class NewsContentDeluxeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate view found below the root by R.id.container, not the root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView newsTag;

  private NewsContentDeluxeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView newsTag) {
    this.rootView = rootView;
    this.container = container;
    this.newsTag = newsTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentDeluxeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentDeluxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_content_deluxe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentDeluxeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.news_tag;
      TextView newsTag = ViewBindings.findChildViewById(rootView, id);
      if (newsTag == null) {
        break missingId;
      }

      // If both lookups succeed but the root is not a FrameLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      return new NewsContentDeluxeBinding((FrameLayout) rootView, container, newsTag);
    }
    // If container is absent, news_tag is never searched, so the message names container even when
    // both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
