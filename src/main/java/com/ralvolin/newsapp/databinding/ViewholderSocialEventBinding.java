/*
 * Holds the views of the social event layout: a RelativeLayout root and nine children. Two are
 * Fresco SimpleDraweeView images (newsAuthorImage and newsPoster), three are the newsHighlight and
 * newsLogo ImageViews and the newsMore container, and four are TextViews. Both inflate overloads
 * finish in bind, which looks every child up in alphabetical order of id and builds the holder
 * only when all nine are present, so a layout missing any one of them cannot produce a holder.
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

public final class ViewholderSocialEventBinding implements ViewBinding {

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
   * Typed RelativeLayout, so the view under news_more must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout newsMore;

  @NonNull
  public final SimpleDraweeView newsPoster;

  /**
   * A plain TextView here, whereas the row and forward holders bind news_text as CustomTextView.
   */
  @NonNull
  public final TextView newsText;

  private ViewholderSocialEventBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newsAuthor, @NonNull SimpleDraweeView newsAuthorImage,
      @NonNull TextView newsCount, @NonNull TextView newsDate, @NonNull ImageView newsHighlight,
      @NonNull ImageView newsLogo, @NonNull RelativeLayout newsMore,
      @NonNull SimpleDraweeView newsPoster, @NonNull TextView newsText) {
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
  public static ViewholderSocialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSocialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. The view is added by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_social_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSocialEventBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so any break leaves the failing id behind. With news_count
    // absent, for example, author and author_image pass and the third check breaks with id equal
    // to R.id.news_count.
    missingId: {
      id = R.id.news_author;
      TextView newsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (newsAuthor == null) {
        break missingId;
      }

      id = R.id.news_author_image;
      // The lookup's type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException rather than taking the break.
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
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      return new ViewholderSocialEventBinding((RelativeLayout) rootView, newsAuthor,
          newsAuthorImage, newsCount, newsDate, newsHighlight, newsLogo, newsMore, newsPoster,
          newsText);
    }
    // The message carries the full resource name, such as com.ralvolin.newsapp:id/news_count for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
