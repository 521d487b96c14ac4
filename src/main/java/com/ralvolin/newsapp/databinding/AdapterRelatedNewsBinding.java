/*
 * Wraps adapter_related_news, giving callers its LinearLayout root, a TextView, a SimpleDraweeView
 * and a CheckedTextView. Both inflate overloads inflate unattached, attach to the parent only when
 * asked, and finish in bind. bind looks up news_date, news_poster and news_title in that order and
 * builds the binding only when all three are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

/**
 * Holds the three views of adapter_related_news that carry an id. An instance exists only when
 * every one of them is found.
 */
public final class AdapterRelatedNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final SimpleDraweeView newsPoster;

  @NonNull
  public final CheckedTextView newsTitle;

  private AdapterRelatedNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView newsDate,
      @NonNull SimpleDraweeView newsPoster, @NonNull CheckedTextView newsTitle) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsPoster = newsPoster;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRelatedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. The view is added below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_related_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRelatedNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the shared throw names whichever view was missing first. If
    // news_poster is absent, news_date passes and the message names news_poster.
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

      id = R.id.news_title;
      CheckedTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout; each found child must
      // likewise match the type of the variable it is assigned to.
      return new AdapterRelatedNewsBinding((LinearLayout) rootView, newsDate, newsPoster,
          newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
