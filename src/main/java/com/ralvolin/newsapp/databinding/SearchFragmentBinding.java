/*
 * Finds the clear label, the empty label and the flex-wrapped container of search_fragment and
 * holds them together with the LinearLayout root. Inflating always goes through bind. bind checks
 * each id in a fixed order and, on the first miss, throws an exception naming that id instead of
 * returning a partly filled holder.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ralvolin.newsapp.R;

/**
 * Holds the three views of search_fragment that carry an id. An instance exists only when every one
 * of them is found.
 */
public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FlexboxLayout searchWrap;

  private SearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView clearView,
      @NonNull TextView emptyView, @NonNull FlexboxLayout searchWrap) {
    this.rootView = rootView;
    this.clearView = clearView;
    this.emptyView = emptyView;
    this.searchWrap = searchWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from the XML root are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the fragment layout's root, not the parent; a parent is still
    // used for layout params, and the attach follows only when requested, which requires the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for early returns: each failed lookup breaks out with id still
    // holding the id that was searched. The order is clearView, empty_view, searchWrap, so a
    // layout lacking all three reports clearView.
    missingId: {
      id = R.id.clearView;
      TextView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.searchWrap;
      FlexboxLayout searchWrap = ViewBindings.findChildViewById(rootView, id);
      if (searchWrap == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast throws if the root is not a
      // LinearLayout.
      return new SearchFragmentBinding((LinearLayout) rootView, clearView, emptyView, searchWrap);
    }
    // Resolves the id to its full name for the message, for example one ending in id/searchWrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
