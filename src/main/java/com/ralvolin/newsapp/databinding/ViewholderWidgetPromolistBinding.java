/*
 * Holds typed references to the viewholder_widget_promolist layout: a LinearLayout root holding a
 * FrameLayout container and a ViewPager. Both inflate methods inflate the layout and hand its root
 * to bind. bind finds the two children by id and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralvolin.newsapp.R;

public final class ViewholderWidgetPromolistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager viewpager;

  private ViewholderWidgetPromolistBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.container = container;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWidgetPromolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWidgetPromolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.viewholder_widget_promolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWidgetPromolistBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup so that a break leaves id at the missing view. container
    // is checked before viewpager, so if both are absent the message names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewholderWidgetPromolistBinding((LinearLayout) rootView, container, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
