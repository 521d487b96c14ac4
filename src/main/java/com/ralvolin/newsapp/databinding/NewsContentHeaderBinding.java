/*
 * Wraps the view tree of R.layout.news_content_header and exposes its eight required child views
 * as final fields under a LinearLayout root. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or hand an already inflated root to bind directly.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent, so a
 * binding object exists only when all eight views were found. Each field holds a reference to a
 * view in that tree, so changes made through a field act on the displayed views.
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

import com.ralvolin.newsapp.R;

public final class NewsContentHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind fills it by casting the view it was given to LinearLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fbCommentButton;

  @NonNull
  public final TextView fbCommentCount;

  @NonNull
  public final ImageView iconClock;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final LinearLayout newsHeader;

  @NonNull
  public final ImageView newsShare;

  @NonNull
  public final ImageView newsText;

  @NonNull
  public final TextView newsTitle;

  private NewsContentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fbCommentButton, @NonNull TextView fbCommentCount,
      @NonNull ImageView iconClock, @NonNull TextView newsDate, @NonNull LinearLayout newsHeader,
      @NonNull ImageView newsShare, @NonNull ImageView newsText, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.fbCommentButton = fbCommentButton;
    this.fbCommentCount = fbCommentCount;
    this.iconClock = iconClock;
    this.newsDate = newsDate;
    this.newsHeader = newsHeader;
    this.newsShare = newsShare;
    this.newsText = newsText;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NewsContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Passing false
    // keeps the inflater from attaching, and the attaching is done below by hand, so bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.news_content_header, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was tried. The
    // code after the block turns that id into the exception message.
    missingId: {
      id = R.id.fb_comment_button;
      ImageView fbCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (fbCommentButton == null) {
        break missingId;
      }

      id = R.id.fb_comment_count;
      TextView fbCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (fbCommentCount == null) {
        break missingId;
      }

      id = R.id.icon_clock;
      ImageView iconClock = ViewBindings.findChildViewById(rootView, id);
      if (iconClock == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_header;
      LinearLayout newsHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsHeader == null) {
        break missingId;
      }

      id = R.id.news_share;
      ImageView newsShare = ViewBindings.findChildViewById(rootView, id);
      if (newsShare == null) {
        break missingId;
      }

      id = R.id.news_text;
      ImageView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new NewsContentHeaderBinding((LinearLayout) rootView, fbCommentButton, fbCommentCount,
          iconClock, newsDate, newsHeader, newsShare, newsText, newsTitle);
    }
    // For example, if the first three views exist but news_date is missing, id is R.id.news_date
    // here and the message ends with its resource name id/news_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
