/*
 * Binds adapter_topic_header to typed fields for its poster image and title text. Both inflate
 * overloads inflate the layout, optionally attach it, and hand the root to bind. bind looks up
 * each required child in turn and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import com.ralvolin.newsapp.R;

/**
 * Binds adapter_topic_header: the topic's poster and title.
 */
public final class AdapterTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView newsPoster;

  @NonNull
  public final TextView newsTitle;

  private AdapterTopicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView newsPoster, @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsPoster = newsPoster;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_topic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTopicHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.news_poster;
      // findChildViewById searches the root's descendants, not the root itself; a null means no
      // child has this id.
      SimpleDraweeView newsPoster = ViewBindings.findChildViewById(rootView, id);
      if (newsPoster == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      return new AdapterTopicHeaderBinding((LinearLayout) rootView, newsPoster, newsTitle);
    }
    // Reached only via break. For example, if the poster is found but the title is absent, id is
    // left as R.id.news_title, and the message carries its full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
