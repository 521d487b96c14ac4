/*
 * Binds the viewholder_widget_topic layout, a LinearLayout root holding a FrameLayout container
 * and a plain RecyclerView. The inflate methods create the view tree and pass its root to bind,
 * which resolves both children. Every instance returned has both fields set; a missing child
 * instead raises a NullPointerException carrying its resource name.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class ViewholderWidgetTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewholderWidgetTopicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWidgetTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached and without parent layout params, so the caller adds getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWidgetTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, and addView runs afterwards only when requested.
    // This keeps root pointing at the layout's own root for bind.
    View root = inflater.inflate(R.layout.viewholder_widget_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWidgetTopicBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the constructor and falls through to the error path with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new ViewholderWidgetTopicBinding((LinearLayout) rootView, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the missing id can be read without looking up
    // the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
