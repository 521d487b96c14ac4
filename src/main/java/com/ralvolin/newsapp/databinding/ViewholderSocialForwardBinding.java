/*
 * Holds the views of the social forward layout: a RelativeLayout root and twelve children, namely
 * the nine of the social row layout plus newsCaption, newsDescription and newsName. newsName and
 * newsText are CustomTextView, and the avatar and poster are Fresco SimpleDraweeView. Both inflate
 * overloads end in bind, which resolves every child in alphabetical order of id and constructs the
 * holder only if all twelve are found. The first absent id aborts with an exception naming it.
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

public final class ViewholderSocialForwardBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsAuthor;

  @NonNull
  public final SimpleDraweeView newsAuthorImage;

  /**
   * Among the social holders in this package, only this one has newsCaption and newsDescription,
   * so code written against the row or event fields cannot rely on them.
   */
  @NonNull
  public final TextView newsCaption;

  @NonNull
  public final TextView newsCount;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsDescription;

  @NonNull
  public final ImageView newsHighlight;

  @NonNull
  public final ImageView newsLogo;

  /**
   * newsMore is a RelativeLayout, so the view under news_more must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout newsMore;

  /**
   * Both newsName and newsText need a CustomTextView in the layout; a plain TextView there fails
   * the typed lookup in bind.
   */
  @NonNull
  public final CustomTextView newsName;

  @NonNull
  public final SimpleDraweeView newsPoster;

  @NonNull
  public final CustomTextView newsText;

  private ViewholderSocialForwardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newsAuthor, @NonNull SimpleDraweeView newsAuthorImage,
      @NonNull TextView newsCaption, @NonNull TextView newsCount, @NonNull TextView newsDate,
      @NonNull TextView newsDescription, @NonNull ImageView newsHighlight,
      @NonNull ImageView newsLogo, @NonNull RelativeLayout newsMore,
      @NonNull CustomTextView newsName, @NonNull SimpleDraweeView newsPoster,
      @NonNull CustomTextView newsText) {
    this.rootView = rootView;
    this.newsAuthor = newsAuthor;
    this.newsAuthorImage = newsAuthorImage;
    this.newsCaption = newsCaption;
    this.newsCount = newsCount;
    this.newsDate = newsDate;
    this.newsDescription = newsDescription;
    this.newsHighlight = newsHighlight;
    this.newsLogo = newsLogo;
    this.newsMore = newsMore;
    this.newsName = newsName;
    this.newsPoster = newsPoster;
    this.newsText = newsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSocialForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSocialForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent set layout parameters without adding the
    // view. The view is added afterwards only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_social_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSocialForwardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it on the id that failed. If only
    // news_name is missing, the nine lookups before it succeed and the exception names news_name.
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

      id = R.id.news_caption;
      TextView newsCaption = ViewBindings.findChildViewById(rootView, id);
      if (newsCaption == null) {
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

      id = R.id.news_description;
      TextView newsDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsDescription == null) {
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

      id = R.id.news_name;
      // Type inference casts the result to CustomTextView on assignment, so a view of another
      // class throws ClassCastException instead of reaching the break.
      CustomTextView newsName = ViewBindings.findChildViewById(rootView, id);
      if (newsName == null) {
        break missingId;
      }

      id = R.id.news_poster;
      SimpleDraweeView newsPoster = ViewBindings.findChildViewById(rootView, id);
      if (newsPoster == null) {
        break missingId;
      }

      id = R.id.news_text;
      CustomTextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups. The root cast then fails if the layout's root is
      // not a RelativeLayout.
      return new ViewholderSocialForwardBinding((RelativeLayout) rootView, newsAuthor,
          newsAuthorImage, newsCaption, newsCount, newsDate, newsDescription, newsHighlight,
          newsLogo, newsMore, newsName, newsPoster, newsText);
    }
    // getResourceName yields the package:type/name form, such as
    // com.ralvolin.newsapp:id/news_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
