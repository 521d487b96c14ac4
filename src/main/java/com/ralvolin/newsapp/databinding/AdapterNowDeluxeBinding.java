/*
 * Binds the adapter_now_deluxe layout: a FrameLayout root holding an AspectRatioView container, an
 * image view and a title text view. inflate creates the root and passes it to bind, which looks up
 * container, imageView and title in that order and builds the binding only once all three exist.
 * The first missing one raises a NullPointerException naming its resource.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.view.widget.AspectRatioView;

public final class AdapterNowDeluxeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioView container;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView title;

  private AdapterNowDeluxeBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioView container, @NonNull SimpleDraweeView imageView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and gets no container layout params.
   */
  @NonNull
  public static AdapterNowDeluxeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNowDeluxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to addView below, which
    // throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_now_deluxe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNowDeluxeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // With imageView missing, container is found, id stays at R.id.imageView, and title is not
    // searched.
    missingId: {
      id = R.id.container;
      AspectRatioView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new AdapterNowDeluxeBinding((FrameLayout) rootView, container, imageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
