/*
 * Inflates or wraps activity_cp_newslist and resolves six views: an image, an error button, a
 * progress bar, a list, a toolbar and its collapsing container. Callers use either inflate
 * overload or bind; the inflate path ends in bind, which makes the only call to the private
 * constructor. Each lookup must succeed before the next is tried. A binding therefore exists only
 * with all six references set, and the first miss ends the method with a NullPointerException that
 * names the missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvolin.newsapp.R;

/**
 * Holds the six views of activity_cp_newslist that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class ActivityCpNewslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityCpNewslistBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView draweeView, @NonNull Button errorButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.errorButton = errorButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpNewslistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams. Whoever adds
    // getRoot() to a container must supply LayoutParams, or the container's defaults apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cp_newslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpNewslistBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order draweeView, errorButton, progress_bar, recycler_view, toolbar,
    // toolbarLayout. If both progress_bar and toolbar are absent, the message names progress_bar,
    // because the block exits at the first miss.
    missingId: {
      id = R.id.draweeView;
      // The generic result is cast to the declared type when it is assigned. An id placed on a
      // different view class therefore throws ClassCastException here instead of yielding null.
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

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

      // rootView itself must be a LinearLayout or this cast fails. The lookups above search
      // beneath the root, never the root itself.
      return new ActivityCpNewslistBinding((LinearLayout) rootView, draweeView, errorButton,
          progressBar, recyclerView, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
