/*
 * Binds the control_watch_control layout, whose root is a LinearLayout, to eight required
 * children: text views, a DefaultTimeBar and two ConstraintLayouts. bind walks those ids in a
 * fixed order and stops at the first one that is not found, throwing a NullPointerException that
 * names it. Otherwise it returns an immutable binding whose getRoot hands back the LinearLayout.
 * Both inflate overloads end in bind, so they enforce the same checks.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class ControlWatchControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView dateDiff;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final TextView exoRemain;

  @NonNull
  public final TextView exoSpeed;

  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final ConstraintLayout mediaView;

  @NonNull
  public final TextView newsTitle;

  private ControlWatchControlBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView dateDiff, @NonNull DefaultTimeBar exoProgress,
      @NonNull TextView exoRemain, @NonNull TextView exoSpeed,
      @NonNull ConstraintLayout infoView, @NonNull ConstraintLayout mediaView,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.category = category;
    this.dateDiff = dateDiff;
    this.exoProgress = exoProgress;
    this.exoRemain = exoRemain;
    this.exoSpeed = exoSpeed;
    this.infoView = infoView;
    this.mediaView = mediaView;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlWatchControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlWatchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens by hand below, and only if
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.control_watch_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlWatchControlBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Every id in this binding resolves through the app's R, including those with an exo_
      // prefix, so none of them depends on the media3 library's ids.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.dateDiff;
      TextView dateDiff = ViewBindings.findChildViewById(rootView, id);
      if (dateDiff == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_remain;
      TextView exoRemain = ViewBindings.findChildViewById(rootView, id);
      if (exoRemain == null) {
        break missingId;
      }

      id = R.id.exo_speed;
      TextView exoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (exoSpeed == null) {
        break missingId;
      }

      // infoView and mediaView are looked up below the root and must be ConstraintLayouts.
      // Otherwise, assigning the result of the generic lookup throws ClassCastException.
      id = R.id.infoView;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.mediaView;
      ConstraintLayout mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. This line runs only when all eight lookups have
      // returned views.
      return new ControlWatchControlBinding((LinearLayout) rootView, category, dateDiff,
          exoProgress, exoRemain, exoSpeed, infoView, mediaView, newsTitle);
    }
    // id names the lookup that failed. For example, with newsTitle absent, the seven earlier
    // lookups pass and the message names R.id.newsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
