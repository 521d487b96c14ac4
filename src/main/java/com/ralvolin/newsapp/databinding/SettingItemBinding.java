/*
 * Finds the delete icon, the drag handle and the text view of setting_item and holds them together
 * with the LinearLayout root. Each inflate overload ends in bind. bind searches the root for each
 * id in a fixed order and builds the holder only if all three exist; otherwise it throws an
 * exception that names the first one missing.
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
 * Holds the three views of setting_item that carry an id. An instance exists only when every one of
 * them is found.
 */
public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView dragView;

  @NonNull
  public final TextView itemText;

  private SettingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteView,
      @NonNull ImageView dragView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.dragView = dragView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params resolved from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the item's root; the parent is still used
    // for layout params, and adding to it is done separately. attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as deleteView, dragView, item_text, and id is set before each one; a break
    // therefore leaves id on the first absent view, so if dragView and item_text are both missing,
    // only dragView is named.
    missingId: {
      id = R.id.deleteView;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.dragView;
      ImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SettingItemBinding((LinearLayout) rootView, deleteView, dragView, itemText);
    }
    // getResourceName yields the package-qualified name, such as one ending in id/item_text,
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
