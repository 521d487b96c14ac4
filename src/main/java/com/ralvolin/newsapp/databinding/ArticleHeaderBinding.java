/*
 * Binds article_header, giving typed access to its image, date, share icon, body text and title.
 * Both inflate overloads inflate the layout, attach it to the parent when asked, and finish in
 * bind. bind checks the five ids one after another and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the five views of article_header that carry an id. An instance exists only when every one of
 * them is found.
 */
public final class ArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsShare;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView newsTitle;

  private ArticleHeaderBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView draweeView,
      @NonNull TextView newsDate, @NonNull ImageView newsShare, @NonNull TextView newsText,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.draweeView = draweeView;
    this.newsDate = newsDate;
    this.newsShare = newsShare;
    this.newsText = newsText;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done below with addView, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so whatever id is current at a break is the
      // one that failed.
      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_share;
      ImageView newsShare = ViewBindings.findChildViewById(rootView, id);
      if (newsShare == null) {
        break missingId;
      }

      id = R.id.news_text;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a different root type throws ClassCastException here,
      // even after all five lookups succeeded.
      return new ArticleHeaderBinding((LinearLayout) rootView, draweeView, newsDate, newsShare,
          newsText, newsTitle);
    }
    // Example: with draweeView and news_date present but news_share absent, id is R.id.news_share
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
