/*
 * Turns the fragment_news_pager2 layout into one object that holds its root LinearLayout and seven
 * typed child views. Both inflate overloads build the view tree and pass its root to bind, and
 * callers that already hold an inflated root can call bind directly, so every path runs the same
 * lookups. bind finds each child by id in a fixed order. It then either calls the private
 * constructor with all of them or throws, naming the first id it could not find.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvevik.widget.AlertNewsView;
import com.ralvolin.newsapp.R;

/**
 * Holds the seven views of fragment_news_pager2 that carry an id. An instance exists only when
 * every one of them is found.
 */
public final class FragmentNewsPager2Binding implements ViewBinding {
  /**
   * The exact view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final AlertNewsView alertNewsView;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentNewsPager2Binding(@NonNull LinearLayout rootView, @NonNull ImageView addButton,
      @NonNull AlertNewsView alertNewsView, @NonNull Button errorButton,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.alertNewsView = alertNewsView;
    this.errorButton = errorButton;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsPager2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach (literal false), so parent only supplies layout params
    // and attaching is done by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_news_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays in it.
    return bind(root);
  }

  @NonNull
  public static FragmentNewsPager2Binding bind(@NonNull View rootView) {
    int id;
    // id holds the constant of the lookup in progress, so a break leaves it naming the missing
    // view: if addButton and alertNewsView are found but errorButton is not, id is
    // R.id.errorButton when the throw below runs.
    missingId: {
      id = R.id.addButton;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no view has the id; a view of another type with this id fails the
      // assignment with ClassCastException.
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.alertNewsView;
      AlertNewsView alertNewsView = ViewBindings.findChildViewById(rootView, id);
      if (alertNewsView == null) {
        break missingId;
      }

      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentNewsPager2Binding((LinearLayout) rootView, addButton, alertNewsView,
          errorButton, progressBar, tabLayout, toolbar, viewPager2);
    }
    // getResourceName gives the full package:type/entry name of the id, ending in id/tab_layout
    // for example, so the message shows the layout id rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
