/*
 * Turns item_tagview into a holder of its LinearLayout root plus four TextViews, a
 * SimpleDraweeView, a FlexboxLayout and an ImageView. inflate creates the view tree and hands the
 * root to bind. bind looks up the ids one at a time and throws on the first that is missing.
 * Because the fields are final and set only after every lookup succeeded, they stay non-null for
 * the holder's lifetime.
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
import com.google.android.flexbox.FlexboxLayout;
import com.ralvolin.newsapp.R;

/**
 * Holds the seven views of item_tagview that carry an id. An instance exists only when every one of
 * them is found.
 */
public final class ItemTagviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView textView;

  /**
   * Reached only from bind, after all lookups have succeeded.
   */
  private ItemTagviewBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull SimpleDraweeView draweeView, @NonNull FlexboxLayout flexboxLayout,
      @NonNull TextView itemText, @NonNull TextView newsText, @NonNull ImageView playButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.caption = caption;
    this.draweeView = draweeView;
    this.flexboxLayout = flexboxLayout;
    this.itemText = itemText;
    this.newsText = newsText;
    this.playButton = playButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind checks its children, so a bind that
    // throws still leaves the root attached to parent.
    View root = inflater.inflate(R.layout.item_tagview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run caption, draweeView, flexboxLayout, item_text, news_text, play_button, then
    // textView, and the first null one decides the message. For example, if caption and
    // play_button are both absent, the message names caption.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      // A view with this id that is not a FlexboxLayout throws a ClassCastException at this
      // assignment instead of reaching the missing-id path.
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.news_text;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout.
      return new ItemTagviewBinding((LinearLayout) rootView, caption, draweeView, flexboxLayout,
          itemText, newsText, playButton, textView);
    }
    // getResourceName returns the full name of id in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
