/*
 * Wraps the activity_breaking_news layout in an object whose final fields point at its app bar,
 * list and toolbar, so callers look each view up only once. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so every instance has passed its null
 * checks. bind tries the ids one after another and throws on the first one it cannot find. The
 * root is kept as a LinearLayout and getRoot returns it.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvolin.newsapp.R;

/**
 * Holds the three views of activity_breaking_news that carry an id. An instance exists only when
 * every one of them is found.
 */
public final class ActivityBreakingNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBreakingNewsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakingNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakingNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. A non-null parent only supplies layout
    // parameters, and the view is added by hand below when attachToParent is true. In that case
    // parent must be non-null, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_breaking_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakingNewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being tried, so a break leaves the failing id in place for
    // the message after the block.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBreakingNewsBinding((LinearLayout) rootView, appbarLayout, recyclerView,
          toolbar);
    }
    // For a missing toolbar the message reads "Missing required view with ID:
    // com.ralvolin.newsapp:id/toolbar", because getResourceName returns the package, type and
    // entry together.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
