/*
 * Wraps the adapter_custom_header layout, whose root is itself a SimpleDraweeView. bind stores
 * that one view twice, as the root and as draweeView, so both refer to the same object.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public final class AdapterCustomHeaderBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  private AdapterCustomHeaderBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView draweeView) {
    this.rootView = rootView;
    this.draweeView = draweeView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_custom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, because the drawee view is the root. A root of another type throws
    // ClassCastException here.
    SimpleDraweeView draweeView = (SimpleDraweeView) rootView;

    return new AdapterCustomHeaderBinding((SimpleDraweeView) rootView, draweeView);
  }
}
