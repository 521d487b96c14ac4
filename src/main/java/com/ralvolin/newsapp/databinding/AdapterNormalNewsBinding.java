/*
 * Binds the adapter_normal_news layout, whose ConstraintLayout root holds a LinearLayout, date and
 * rank text views, a poster image and a CheckedTextView title. Both inflate overloads end in bind,
 * which searches for the five children in field order and constructs the binding only when every
 * one is present. The first missing child ends the search with a NullPointerException naming its
 * resource. Callers then reach the root through getRoot and the children through the public final
 * fields.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public final class AdapterNormalNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final SimpleDraweeView newsPoster;

  @NonNull
  public final TextView newsRank;

  @NonNull
  public final CheckedTextView newsTitle;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private AdapterNormalNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView newsDate,
      @NonNull SimpleDraweeView newsPoster, @NonNull TextView newsRank,
      @NonNull CheckedTextView newsTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.newsDate = newsDate;
    this.newsPoster = newsPoster;
    this.newsRank = newsRank;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNormalNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNormalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attaching is done below by addView; a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.adapter_normal_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNormalNewsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // Lookups run linearLayout, news_date, news_poster, news_rank, news_title; if news_poster is
    // absent, the first two succeed, id is left at R.id.news_poster, and the last two are skipped.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new AdapterNormalNewsBinding((ConstraintLayout) rootView, linearLayout, newsDate,
          newsPoster, newsRank, newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
