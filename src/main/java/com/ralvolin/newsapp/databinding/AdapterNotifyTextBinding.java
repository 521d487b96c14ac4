/*
 * Binds the adapter_notify_text layout, a FrameLayout root holding one required text view,
 * item_text. Both inflate overloads hand the new root to bind, which throws a NullPointerException
 * naming item_text's resource when that view is absent.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class AdapterNotifyTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemText;

  private AdapterNotifyTextBinding(@NonNull FrameLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotifyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotifyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params; addView below performs the attach and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.adapter_notify_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotifyTextBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the check throws directly.
    int id = R.id.item_text;
    TextView itemText = ViewBindings.findChildViewById(rootView, id);
    if (itemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or the cast throws.
    return new AdapterNotifyTextBinding((FrameLayout) rootView, itemText);
  }
}
