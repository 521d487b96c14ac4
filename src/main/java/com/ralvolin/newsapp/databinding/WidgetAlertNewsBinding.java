/*
 * Provides typed access to three children of R.layout.widget_alert_news under a ConstraintLayout
 * root: a close ImageView, a ViewPager2 and a material TabLayout. inflate inflates without
 * attaching, adds the root to the parent when asked, and hands it to bind. bind returns an
 * instance only when all three ids are found.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;

/**
 * A view Binding object can be inflated in two ways:
 *
 * <p>1. Inflates {@code R.layout.widget_alert_news} view hierarchy to obtain the root view, using
 * {@link #inflate(LayoutInflater)}.
 *
 * <p>2. Bind a pre-inflated {@code R.layout.widget_alert_news} view hierarchy to a {@link WidgetAlertNewsBinding} object,
 * using {@link #bind(View)}.
 */
@SuppressWarnings("UnusedDeclaration")
public final class WidgetAlertNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These three public fields are non-null once bind has returned.
   */
  @NonNull
  public final ImageView alertNewsClose;

  @NonNull
  public final ViewPager2 alertNewsPager2;

  @NonNull
  public final TabLayout alertNewsTab;

  /**
   * The constructor is private, so bind is the only way to build an instance with all views
   * checked.
   */
  private WidgetAlertNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertNewsClose, @NonNull ViewPager2 alertNewsPager2,
      @NonNull TabLayout alertNewsTab) {
    this.rootView = rootView;
    this.alertNewsClose = alertNewsClose;
    this.alertNewsPager2 = alertNewsPager2;
    this.alertNewsTab = alertNewsTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAlertNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters while attachment is done by addView. attachToParent set
   * to true with a null parent throws there.
   */
  @NonNull
  public static WidgetAlertNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_alert_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order close, pager, tab. A layout that lacks both the pager and the tab
   * therefore reports only the pager id.
   */
  @NonNull
  public static WidgetAlertNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.alertNewsClose;
      ImageView alertNewsClose = ViewBindings.findChildViewById(rootView, id);
      if (alertNewsClose == null) {
        break missingId;
      }

      id = R.id.alertNewsPager2;
      ViewPager2 alertNewsPager2 = ViewBindings.findChildViewById(rootView, id);
      if (alertNewsPager2 == null) {
        break missingId;
      }

      id = R.id.alertNewsTab;
      TabLayout alertNewsTab = ViewBindings.findChildViewById(rootView, id);
      if (alertNewsTab == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException here.
      return new WidgetAlertNewsBinding((ConstraintLayout) rootView, alertNewsClose, alertNewsPager2,
          alertNewsTab);
    }
    // id still holds the last id tried, which is the one that was not found. The exception message
    // then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
