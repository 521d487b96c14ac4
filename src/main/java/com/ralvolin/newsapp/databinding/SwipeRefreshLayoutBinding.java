/*
 * Finds the error button, progress bar, list and swipe-to-refresh container of
 * swipe_refresh_layout and holds them together with its root. The root is a LinearLayout, and the
 * SwipeRefreshLayout is a separate descendant found by id, not the root itself. Each inflate
 * overload ends in bind. bind searches the four ids in a fixed order and builds the holder only
 * when all are present; otherwise it throws an exception naming the first id that is absent.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the four views of swipe_refresh_layout that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class SwipeRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SwipeRefreshLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button errorButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the XML root are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned; a given parent is still used
    // for layout params. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.swipe_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is errorButton, progress_bar, recycler_view, swipe_refresh_layout, and id is set
    // before each search. If, for example, only the progress bar and the list were missing, the
    // message would name progress_bar and the list would not be searched.
    missingId: {
      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all four views are found; the root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new SwipeRefreshLayoutBinding((LinearLayout) rootView, errorButton, progressBar,
          recyclerView, swipeRefreshLayout);
    }
    // getResourceName gives the package-qualified name, such as one ending in
    // id/swipe_refresh_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
