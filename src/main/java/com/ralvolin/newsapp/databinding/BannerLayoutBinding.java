/*
 * Turns banner_layout into typed fields: both inflate overloads build the tree and pass it to
 * bind, which finds the PublisherAdView and the LinearLayout below the root by id and keeps them
 * with the root.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvevik.widget.PublisherAdView;
import com.ralvolin.newsapp.R;

/**
 * Holds the two views of banner_layout that carry an id. An instance exists only when every one of
 * them is found.
 */
public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PublisherAdView frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  private BannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull PublisherAdView frameLayout,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only lends layout params; attaching is done next by
    // addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves the first missing id for the
    // message; with frame_layout found and linear_layout absent, the text ends in
    // id/linear_layout.
    missingId: {
      id = R.id.frame_layout;
      PublisherAdView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new BannerLayoutBinding((LinearLayout) rootView, frameLayout, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
