/*
 * Binds aw_newstags_recommend, holding the tag image, an icon, a foreground frame and the tag's
 * text. Callers inflate through the static methods or bind an existing root. bind requires
 * draweeView, icon, news_tags_image_foreground and textView in that order and yields a binding
 * only when all are found.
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

/**
 * Holds the four views of aw_newstags_recommend (one recommended tag: its image, add/check icon
 * and name) that carry an id. An instance exists only when every one of them is found.
 */
public final class AwNewstagsRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout newsTagsImageForeground;

  @NonNull
  public final TextView textView;

  private AwNewstagsRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView draweeView, @NonNull ImageView icon,
      @NonNull FrameLayout newsTagsImageForeground, @NonNull TextView textView) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.icon = icon;
    this.newsTagsImageForeground = newsTagsImageForeground;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwNewstagsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwNewstagsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate unattached, attach by hand if asked, then bind
    // the returned root.
    View root = inflater.inflate(R.layout.aw_newstags_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwNewstagsRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // draweeView is the id also used in article_header and article_poster; each binding searches
      // only its own root.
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

      // The frame's id is snake_case while the field is camel-case; the lookup uses the R.id
      // constant, not the field name.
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

      // All four views are non-null here, so the @NonNull fields hold for every constructed
      // instance.
      return new AwNewstagsRecommendBinding((LinearLayout) rootView, draweeView, icon,
          newsTagsImageForeground, textView);
    }
    // Example: with draweeView and icon found but the frame absent, id is
    // R.id.news_tags_image_foreground and textView is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
