/*
 * Gives typed access to the content text, item number text and ViewPager2 of adapter_viewpager2.
 * Inflation goes through the three-argument inflate, which delegates to bind. bind looks up the
 * ids in a fixed order (content, item_number, viewPager2) and stops at the first one that is
 * absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralvolin.newsapp.R;

/**
 * Holds the three views of adapter_viewpager2 that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class AdapterViewpager2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final ViewPager2 viewPager2;

  private AdapterViewpager2Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView itemNumber, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.content = content;
    this.itemNumber = itemNumber;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching; parent, if given, only provides layout
    // params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewpager2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path
    // below.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // A view with this id that is not a ViewPager2 fails at this assignment with
      // ClassCastException rather than the missing-id error.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new AdapterViewpager2Binding((LinearLayout) rootView, content, itemNumber, viewPager2);
    }
    // If both content and viewPager2 are missing, only content is reported, since the search stops
    // at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
