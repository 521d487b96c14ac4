/*
 * Inflates actionbar_home, or takes an existing view tree of it, and resolves its ids in one pass,
 * so callers reach the logo, search, weather icon and temperature views as fields. Both inflate
 * overloads end in bind, and bind is the only place an instance is made.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the four views of actionbar_home that carry an id. An instance exists only when every one
 * of them is found.
 */
public final class ActionbarHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherTemp;

  private ActionbarHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull ImageView searchView, @NonNull ImageView weatherIcon,
      @NonNull TextView weatherTemp) {
    this.rootView = rootView;
    this.logo = logo;
    this.searchView = searchView;
    this.weatherIcon = weatherIcon;
    this.weatherTemp = weatherTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the returned binding's root is the layout's own root
    // rather than parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarHomeBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first missing view. For
    // example, if logo is found but searchView is not, it names searchView.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.searchView;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weatherTemp;
      TextView weatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherTemp == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast.
      return new ActionbarHomeBinding((LinearLayout) rootView, logo, searchView, weatherIcon,
          weatherTemp);
    }
    // Reached only through a break; the thrown message carries the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
