/*
 * Inflates or wraps activity_main2022 and resolves seven views into final fields: an ad frame, a
 * bottom navigation bar, two buttons, a coordinator layout, a fragment container and a toolbar.
 * Both inflate overloads pass the new tree to bind. bind tries each id in a fixed order and stops
 * with a NullPointerException naming the first one absent. Only when all seven are found does bind
 * call the private constructor, so every public field is non-null on a returned binding.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvolin.newsapp.R;

/**
 * Holds the seven views of activity_main2022 that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class ActivityMain2022Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adControl;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMain2022Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adControl,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button button1,
      @NonNull Button button2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adControl = adControl;
    this.bottomNavigationView = bottomNavigationView;
    this.button1 = button1;
    this.button2 = button2;
    this.coordinatorLayout = coordinatorLayout;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2022Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the root's layout_* attributes yield no LayoutParams
    // until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; a requested attach is done below through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2022Binding bind(@NonNull View rootView) {
    int id;
    // The order is adControl, bottom_navigation_view, button1, button2, coordinatorLayout,
    // nav_host_fragment, toolbar. For example, a layout lacking button2 passes three checks, then
    // breaks, and the message names button2.
    missingId: {
      id = R.id.adControl;
      FrameLayout adControl = ViewBindings.findChildViewById(rootView, id);
      if (adControl == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // findChildViewById searches the whole subtree beneath the root, so views nested inside the
      // coordinator layout are found as well as direct children.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException even after
      // all seven lookups succeed.
      return new ActivityMain2022Binding((LinearLayout) rootView, adControl, bottomNavigationView,
          button1, button2, coordinatorLayout, navHostFragment, toolbar);
    }
    // getResourceName maps the last id tried back to its package:id/name form, for example
    // com.ralvolin.newsapp:id/nav_host_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
