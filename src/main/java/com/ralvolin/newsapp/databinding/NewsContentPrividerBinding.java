/*
 * Binds the FrameLayout root of R.layout.news_content_privider to its one required child, a
 * SimpleDraweeView. Inflating also goes through bind, so every binding instance, however it was
 * made, has passed the same draweeView lookup.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public final class NewsContentPrividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  private NewsContentPrividerBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView draweeView) {
    this.rootView = rootView;
    this.draweeView = draweeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentPrividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentPrividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested. The addView below attaches
    // it, which leaves root as the layout's own root for bind.
    View root = inflater.inflate(R.layout.news_content_privider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentPrividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below the root. If no view is found under this id, control goes to the
      // throw after the block.
      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException.
      return new NewsContentPrividerBinding((FrameLayout) rootView, draweeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
