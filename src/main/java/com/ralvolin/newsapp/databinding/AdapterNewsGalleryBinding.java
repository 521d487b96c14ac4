/*
 * Binds the adapter_news_gallery layout: a FrameLayout root with an image view and a text view,
 * both required. inflate builds the root and hands it to bind, which finds draweeView and then
 * textView by id and throws a NullPointerException naming the first one that is missing.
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

public final class AdapterNewsGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final TextView textView;

  private AdapterNewsGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView draweeView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_news_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewsGalleryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // If draweeView is missing, textView is never looked up and the error names draweeView's
    // resource.
    missingId: {
      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires the inflated root to be a FrameLayout, or the cast throws a ClassCastException.
      return new AdapterNewsGalleryBinding((FrameLayout) rootView, draweeView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
