/*
 * Holds the views of the social row layout: a RelativeLayout root and nine children, with the
 * avatar and poster as Fresco SimpleDraweeView and the body text as CustomTextView. It exposes the
 * same ids as the social event holder and differs only in that text type. Both inflate overloads
 * finish in bind, which resolves every child in alphabetical id order and returns a holder only
 * when all nine exist.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.view.CustomTextView;

public final class ViewholderSocialRowBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsAuthor;

  @NonNull
  public final SimpleDraweeView newsAuthorImage;

  @NonNull
  public final TextView newsCount;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsHighlight;

  @NonNull
  public final ImageView newsLogo;

  /**
   * The view under news_more must be a RelativeLayout or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout newsMore;

  @NonNull
  public final SimpleDraweeView newsPoster;

  /**
   * Needs a CustomTextView under news_text; a plain TextView there would fail the typed lookup.
   */
  @NonNull
  public final CustomTextView newsText;

  private ViewholderSocialRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newsAuthor, @NonNull SimpleDraweeView newsAuthorImage,
      @NonNull TextView newsCount, @NonNull TextView newsDate, @NonNull ImageView newsHighlight,
      @NonNull ImageView newsLogo, @NonNull RelativeLayout newsMore,
      @NonNull SimpleDraweeView newsPoster, @NonNull CustomTextView newsText) {
    this.rootView = rootView;
    this.newsAuthor = newsAuthor;
    this.newsAuthorImage = newsAuthorImage;
    this.newsCount = newsCount;
    this.newsDate = newsDate;
    this.newsHighlight = newsHighlight;
    this.newsLogo = newsLogo;
    this.newsMore = newsMore;
    this.newsPoster = newsPoster;
    this.newsText = newsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSocialRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSocialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while the inflater attaches nothing. The manual addView
    // runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_social_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSocialRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the failing id behind. With news_poster
    // absent, the first seven lookups pass and the exception names news_poster.
    missingId: {
      id = R.id.news_author;
      TextView newsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (newsAuthor == null) {
        break missingId;
      }

      id = R.id.news_author_image;
      SimpleDraweeView newsAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (newsAuthorImage == null) {
        break missingId;
      }

      id = R.id.news_count;
      TextView newsCount = ViewBindings.findChildViewById(rootView, id);
      if (newsCount == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_highlight;
      ImageView newsHighlight = ViewBindings.findChildViewById(rootView, id);
      if (newsHighlight == null) {
        break missingId;
      }

      id = R.id.news_logo;
      ImageView newsLogo = ViewBindings.findChildViewById(rootView, id);
      if (newsLogo == null) {
        break missingId;
      }

      id = R.id.news_more;
      RelativeLayout newsMore = ViewBindings.findChildViewById(rootView, id);
      if (newsMore == null) {
        break missingId;
      }

      id = R.id.news_poster;
      SimpleDraweeView newsPoster = ViewBindings.findChildViewById(rootView, id);
      if (newsPoster == null) {
        break missingId;
      }

      id = R.id.news_text;
      // The generic lookup casts on assignment, so a wrong view class throws ClassCastException
      // rather than breaking to the message below.
      CustomTextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      // Only reached when all nine children were found. The root cast fails if the layout root is
      // not a RelativeLayout.
      return new ViewholderSocialRowBinding((RelativeLayout) rootView, newsAuthor, newsAuthorImage,
          newsCount, newsDate, newsHighlight, newsLogo, newsMore, newsPoster, newsText);
    }
    // For the case traced above, the resource name reads com.ralvolin.newsapp:id/news_poster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
