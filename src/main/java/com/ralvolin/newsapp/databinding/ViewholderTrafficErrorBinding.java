/*
 * Wraps the root LinearLayout of the viewholder_traffic_error layout, which exposes no child
 * views, so a binding is only a typed handle to that root. Both inflate overloads end in bind,
 * which checks for null and casts the root.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolin.newsapp.R;

public final class ViewholderTrafficErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderTrafficErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTrafficErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTrafficErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view itself; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.viewholder_traffic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTrafficErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderTrafficErrorBinding((LinearLayout) rootView);
  }
}
