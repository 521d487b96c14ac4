/*
 * Wraps the adapter_focus_news layout. The inflate methods build the tree and bind looks up five
 * views under a RelativeLayout root: news_date, news_poster, news_rank, news_title and underline.
 * The title is a CheckedTextView and the poster a SimpleDraweeView. The binding keeps them all in
 * final fields.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public final class AdapterFocusNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final SimpleDraweeView newsPoster;

  @NonNull
  public final TextView newsRank;

  @NonNull
  public final CheckedTextView newsTitle;

  @NonNull
  public final View underline;

  private AdapterFocusNewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView newsDate,
      @NonNull SimpleDraweeView newsPoster, @NonNull TextView newsRank,
      @NonNull CheckedTextView newsTitle, @NonNull View underline) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsPoster = newsPoster;
    this.newsRank = newsRank;
    this.newsTitle = newsTitle;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFocusNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFocusNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_focus_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFocusNewsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order, and the first null breaks out. For example, if news_date and
    // news_poster are found but news_rank is missing, id ends as news_rank and news_title and
    // underline are never searched.
    missingId: {
      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_poster;
      SimpleDraweeView newsPoster = ViewBindings.findChildViewById(rootView, id);
      if (newsPoster == null) {
        break missingId;
      }

      id = R.id.news_rank;
      TextView newsRank = ViewBindings.findChildViewById(rootView, id);
      if (newsRank == null) {
        break missingId;
      }

      id = R.id.news_title;
      CheckedTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AdapterFocusNewsBinding((RelativeLayout) rootView, newsDate, newsPoster, newsRank,
          newsTitle, underline);
    }
    // The message carries the failing id in package:id/entry form, such as one ending in
    // id/news_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
