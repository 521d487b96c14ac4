/*
 * Wraps an inflated koala_toolbar layout, whose root is a LinearLayout, and exposes its
 * StateRecyclerView and Toolbar as typed fields. Both inflate overloads end in bind. bind looks up
 * each id under the root in a fixed order and builds the holder only when both lookups succeed;
 * otherwise it throws, naming the first id that was absent.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.ralvevik.widget.StateRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the two views of koala_toolbar that carry an id. An instance exists only when every one of
 * them is found.
 */
public final class KoalaToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateRecyclerView stateRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private KoalaToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull StateRecyclerView stateRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.stateRecyclerView = stateRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KoalaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KoalaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the inflater never attaches the view and uses parent only
    // to supply layout params. Attachment happens just below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.koala_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KoalaToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was not found,
    // so the code after the block can name it.
    missingId: {
      id = R.id.stateRecyclerView;
      StateRecyclerView stateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new KoalaToolbarBinding((LinearLayout) rootView, stateRecyclerView, toolbar);
    }
    // Turns the numeric id into its full resource name for the message. For example, if the
    // toolbar is absent, id holds R.id.toolbar and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
