/*
 * Wraps the adapter_important_news layout. The inflate methods build the tree and bind resolves
 * four views under a ConstraintLayout root: a linearLayout container, the news_date TextView, the
 * news_poster SimpleDraweeView and the news_title CheckedTextView. The binding holds them in final
 * fields that are non-null after bind returns.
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

public final class AdapterImportantNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final SimpleDraweeView newsPoster;

  @NonNull
  public final CheckedTextView newsTitle;

  private AdapterImportantNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView newsDate,
      @NonNull SimpleDraweeView newsPoster, @NonNull CheckedTextView newsTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.newsDate = newsDate;
    this.newsPoster = newsPoster;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImportantNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and root layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImportantNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches through addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_important_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImportantNewsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order and stop at the first null. For example, if linearLayout is found
    // but news_date is missing, id ends as news_date and the poster and title are not searched.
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

      id = R.id.news_title;
      CheckedTextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdapterImportantNewsBinding((ConstraintLayout) rootView, linearLayout, newsDate,
          newsPoster, newsTitle);
    }
    // The message gives the failing id in package:id/entry form, such as one ending in
    // id/news_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
