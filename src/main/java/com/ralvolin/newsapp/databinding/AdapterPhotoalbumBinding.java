/*
 * Binds the adapter_photoalbum layout, a LinearLayout root holding one PhotoDraweeView named
 * image. inflate builds the root and passes it to bind, which fails with a NullPointerException
 * naming the image resource when that view is absent.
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

import com.ralvolin.newsapp.R;

import me.relex.photodraweeview.PhotoDraweeView;

public final class AdapterPhotoalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoDraweeView image;

  private AdapterPhotoalbumBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotoalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotoalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches the root and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.adapter_photoalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotoalbumBinding bind(@NonNull View rootView) {
    // Only one view is required, so the check throws directly instead of breaking out of a labeled
    // block.
    int id = R.id.image;
    PhotoDraweeView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new AdapterPhotoalbumBinding((LinearLayout) rootView, image);
  }
}
