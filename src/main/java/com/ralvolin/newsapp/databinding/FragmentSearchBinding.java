/*
 * Holds direct references to the search fragment's views: a floating search view, a header, a
 * parent relative layout and a search image, all under a relative layout root. The inflate
 * overloads load fragment_search and pass the result to bind. bind looks up each view by id and
 * fails fast with the name of the first one missing. No data is bound; callers read the public
 * fields.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.ralvolin.newsapp.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final View header;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView search;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingSearchView floatingSearchView, @NonNull View header,
      @NonNull RelativeLayout parentView, @NonNull ImageView search) {
    this.rootView = rootView;
    this.floatingSearchView = floatingSearchView;
    this.header = header;
    this.parentView = parentView;
    this.search = search;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root; attaching, if
    // asked, is done by hand afterwards. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    String missingName;
    // Each lookup sets missingName first, so breaking out of this labelled block keeps the name of
    // the absent view. For example, a layout without R.id.header throws with "header".
    missingId: {
      missingName = "floatingSearchView";
      FloatingSearchView floatingSearchView = rootView.findViewById(R.id.floating_search_view);
      if (floatingSearchView == null) {
        break missingId;
      }

      missingName = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingName = "parentView";
      RelativeLayout parentView = rootView.findViewById(R.id.parent_view);
      if (parentView == null) {
        break missingId;
      }

      missingName = "search";
      ImageView search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new FragmentSearchBinding((RelativeLayout) rootView, floatingSearchView, header,
          parentView, search);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
