/*
 * Binds article_poster, whose only required child is the poster image. inflate creates the layout
 * and hands it to bind, which looks up that single id and either wraps it with the root or throws
 * naming it.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

/**
 * Holds the one view of article_poster that carry an id. An instance exists only when every one of
 * them is found.
 */
public final class ArticlePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  private ArticlePosterBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView draweeView) {
    this.rootView = rootView;
    this.draweeView = draweeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.article_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlePosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a failure always reports R.id.draweeView.
      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ArticlePosterBinding((LinearLayout) rootView, draweeView);
    }
    // Only reached after the break, with id still set to the draweeView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
