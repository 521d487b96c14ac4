/*
 * Holds the views of the social related layout: a RelativeLayout root with five children. The
 * date, title and provider name are TextViews, and the poster and provider image are plain
 * ImageViews. Both inflate overloads end in bind, which finds the five children in order and
 * builds the holder only when every one is present.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class ViewholderSocialRelatedBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView postDate;

  /**
   * A plain ImageView, unlike the Fresco SimpleDraweeView posters of the other social holders. A
   * SimpleDraweeView in the layout still binds here, as it is an ImageView subclass.
   */
  @NonNull
  public final ImageView postPoster;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final ImageView providerImage;

  @NonNull
  public final TextView providerName;

  private ViewholderSocialRelatedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView postDate, @NonNull ImageView postPoster, @NonNull TextView postTitle,
      @NonNull ImageView providerImage, @NonNull TextView providerName) {
    this.rootView = rootView;
    this.postDate = postDate;
    this.postPoster = postPoster;
    this.postTitle = postTitle;
    this.providerImage = providerImage;
    this.providerName = providerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSocialRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSocialRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout parameters only. With attachToParent true the view is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_social_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSocialRelatedBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break leaves the failed id for the message. If provider_image
    // is missing, the first three lookups pass and the error names provider_image.
    missingId: {
      id = R.id.post_date;
      TextView postDate = ViewBindings.findChildViewById(rootView, id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.post_poster;
      ImageView postPoster = ViewBindings.findChildViewById(rootView, id);
      if (postPoster == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.provider_image;
      ImageView providerImage = ViewBindings.findChildViewById(rootView, id);
      if (providerImage == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      return new ViewholderSocialRelatedBinding((RelativeLayout) rootView, postDate, postPoster,
          postTitle, providerImage, providerName);
    }
    // Builds the message from the resource name, such as com.ralvolin.newsapp:id/provider_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
