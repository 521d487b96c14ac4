/*
 * Binds aw_newstags_fromuser to typed fields for the date, image, name and a CheckedTextView
 * title. inflate produces the layout and passes it to bind. bind searches the root's descendants
 * for date, draweeView, name and title in that order. It builds the binding when all four exist
 * and otherwise throws a NullPointerException with the first missing id's resource name.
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
 * Holds the four views of aw_newstags_fromuser (one article of a followed tag: image, tag name,
 * title checked once read, date) that carry an id. An instance exists only when every one of them
 * is found.
 */
public final class AwNewstagsFromuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckedTextView title;

  private AwNewstagsFromuserBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull SimpleDraweeView draweeView, @NonNull TextView name,
      @NonNull CheckedTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.draweeView = draweeView;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwNewstagsFromuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwNewstagsFromuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachToRoot is false. With
    // attachToParent true, the root is then added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.aw_newstags_fromuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwNewstagsFromuserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A non-ViewGroup root has no children to search, so the first lookup already returns null
      // and date is reported missing.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // title must be a CheckedTextView; a plain TextView with this id fails the assignment with
      // ClassCastException.
      id = R.id.title;
      CheckedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AwNewstagsFromuserBinding((LinearLayout) rootView, date, draweeView, name,
          title);
    }
    // id still holds the value set before the failed lookup, e.g. R.id.name when date and
    // draweeView were found but name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
