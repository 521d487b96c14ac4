/*
 * Turns fragment_appbar into typed fields: inflate builds the tree and calls bind, which looks up
 * seven views below the root in a fixed order, from draweeView to toolbarLayout, and stops at the
 * first id it cannot find.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvevik.widget.PublisherAdView;
import com.ralvolin.newsapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the seven views of fragment_appbar that carry an id. An instance exists only when every one
 * of them is found.
 */
public final class FragmentAppbarBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to it, and it returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PublisherAdView publisherAdView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from id swipe_refresh_layout, though the view there must be a SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentAppbarBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView draweeView, @NonNull ProgressBar progressBar,
      @NonNull PublisherAdView publisherAdView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.progressBar = progressBar;
    this.publisherAdView = publisherAdView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so parent only supplies layout params; the attach, when asked for,
    // is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppbarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so breaking out leaves the id that was not found; if
    // draweeView and progress_bar exist but publisherAdView does not, the message names
    // id/publisherAdView.
    missingId: {
      id = R.id.draweeView;
      // findChildViewById returns whatever type the caller declares, so a view of another class
      // under this id throws ClassCastException at this assignment rather than returning null.
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publisherAdView;
      PublisherAdView publisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups found views; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentAppbarBinding((LinearLayout) rootView, draweeView, progressBar,
          publisherAdView, recyclerView, swipeRefreshLayout, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name from getResourceName, in the form
    // package:id/name, such as package:id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
