/*
 * Binds the LinearLayout root of R.layout.news_tags_grid_rectangle to six required descendants: an
 * AspectRatioView container, an image view, an icon, two text views and a FrameLayout. Both
 * inflate methods build the tree and pass its root to bind. bind looks up the ids one after
 * another in a fixed order and stops at the first that has no view, throwing a
 * NullPointerException with that id's resource name. Otherwise it returns a binding with every
 * field set.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.view.widget.AspectRatioView;

public final class NewsTagsGridRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AspectRatioView, so a view of any other class under the id container makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AspectRatioView container;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemCaption;

  @NonNull
  public final FrameLayout newsTagsImageForeground;

  @NonNull
  public final TextView textView;

  private NewsTagsGridRectangleBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioView container, @NonNull SimpleDraweeView draweeView,
      @NonNull ImageView icon, @NonNull TextView itemCaption,
      @NonNull FrameLayout newsTagsImageForeground, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.draweeView = draweeView;
    this.icon = icon;
    this.itemCaption = itemCaption;
    this.newsTagsImageForeground = newsTagsImageForeground;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTagsGridRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTagsGridRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, which keeps the value passed to bind as the
    // layout's own root.
    View root = inflater.inflate(R.layout.news_tags_grid_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTagsGridRectangleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is checked first, so when several ids are missing the exception names container
      // before any other.
      id = R.id.container;
      AspectRatioView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_caption;
      TextView itemCaption = ViewBindings.findChildViewById(rootView, id);
      if (itemCaption == null) {
        break missingId;
      }

      id = R.id.news_tags_image_foreground;
      FrameLayout newsTagsImageForeground = ViewBindings.findChildViewById(rootView, id);
      if (newsTagsImageForeground == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root type is checked only at this cast, after all six lookups have succeeded.
      return new NewsTagsGridRectangleBinding((LinearLayout) rootView, container, draweeView, icon,
          itemCaption, newsTagsImageForeground, textView);
    }
    // For example, if container, draweeView, icon and item_caption are present but
    // news_tags_image_foreground is absent, id here is R.id.news_tags_image_foreground and the
    // message ends with id/news_tags_image_foreground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
