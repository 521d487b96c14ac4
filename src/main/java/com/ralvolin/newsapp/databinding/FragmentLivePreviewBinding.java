/*
 * Turns fragment_live_preview into a typed field: inflate builds the tree, and bind finds its one
 * TextView, message, below the root.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the one view of fragment_live_preview that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class FragmentLivePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private FragmentLivePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params; addView next attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePreviewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit, so id is always R.id.message when the
    // throw below runs.
    missingId: {
      id = R.id.message;
      // Any TextView subclass under this id passes the cast; any other view type throws
      // ClassCastException here.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new FragmentLivePreviewBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
