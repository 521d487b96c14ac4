/*
 * Wraps the adapter_image_view layout. The inflate methods create the tree and bind finds the
 * draweeView SimpleDraweeView and the textView TextView under a ConstraintLayout root. The binding
 * keeps all three views in final fields for the caller.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public final class AdapterImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final TextView textView;

  private AdapterImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView draweeView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params. addView below attaches, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdapterImageViewBinding((ConstraintLayout) rootView, draweeView, textView);
    }
    // Reports the first failed lookup. A missing draweeView is named even if textView is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
