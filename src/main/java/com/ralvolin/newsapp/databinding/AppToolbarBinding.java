/*
 * Wraps the app_toolbar layout under a RelativeLayout root and exposes its five required children:
 * a CheckBox, a nested RelativeLayout, an ImageView and two TextViews. inflate builds the tree and
 * delegates to bind, which resolves each child by id in turn. The first lookup that returns null
 * ends the search and becomes a NullPointerException carrying that view's resource name.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class AppToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox button;

  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView title;

  private AppToolbarBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox button,
      @NonNull RelativeLayout home, @NonNull ImageView logo, @NonNull TextView menu,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.home = home;
    this.logo = logo;
    this.menu = menu;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent is given, so only its layout parameters are used. The
    // explicit addView then attaches the root, and throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      CheckBox button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.home;
      // home is typed as RelativeLayout, so a view with that id of another type fails at this
      // assignment with ClassCastException.
      RelativeLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root itself must be a RelativeLayout.
      return new AppToolbarBinding((RelativeLayout) rootView, button, home, logo, menu, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
