/*
 * Binds the adapter_notify_card layout: a FrameLayout root containing an inner FrameLayout, a date
 * text, a poster image and a CheckedTextView title. Inflating forwards the new root to bind, which
 * looks up the four children by id in a fixed order and returns a binding only when all are found.
 * A missing child stops the search and raises a NullPointerException whose message carries that
 * child's resource name.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

public final class AdapterNotifyCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final SimpleDraweeView newsPoster;

  @NonNull
  public final CheckedTextView newsTitle;

  private AdapterNotifyCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView newsDate,
      @NonNull SimpleDraweeView newsPoster, @NonNull CheckedTextView newsTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.newsDate = newsDate;
    this.newsPoster = newsPoster;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotifyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotifyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params; the separate addView below does the attaching and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_notify_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotifyCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's resource id.
    int id;
    // Checks run frameLayout, news_date, news_poster, news_title; with news_title absent, three
    // views are found and the error names news_title's resource.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      // rootView must be a FrameLayout; otherwise this cast throws a ClassCastException.
      return new AdapterNotifyCardBinding((FrameLayout) rootView, frameLayout, newsDate, newsPoster,
          newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
