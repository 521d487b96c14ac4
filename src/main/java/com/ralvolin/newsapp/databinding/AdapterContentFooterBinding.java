/*
 * Wraps the adapter_content_footer layout. The layout has no child views bound by id, so the
 * binding holds only its LinearLayout root.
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

public final class AdapterContentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterContentFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and root layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent.addView below is the only attaching step, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_content_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContentFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, the null check is the only validation before the cast, which throws
    // ClassCastException for a non-LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterContentFooterBinding((LinearLayout) rootView);
  }
}
