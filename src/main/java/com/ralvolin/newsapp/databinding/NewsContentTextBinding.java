/*
 * Exposes the FrameLayout root of R.layout.news_content_text and the TextView under the id
 * news_text. Whether the binding comes from inflate or from an existing root, it is built by bind.
 * bind throws a NullPointerException naming news_text if that view is missing.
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

public final class NewsContentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView newsText;

  /**
   * Private, so bind is the only way to get an instance and its checks always run first.
   */
  private NewsContentTextBinding(@NonNull FrameLayout rootView, @NonNull TextView newsText) {
    this.rootView = rootView;
    this.newsText = newsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here. Passing parent together with false still lets the
    // inflater size the root for that container.
    View root = inflater.inflate(R.layout.news_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_text;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, not with the
      // NullPointerException below.
      return new NewsContentTextBinding((FrameLayout) rootView, newsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
