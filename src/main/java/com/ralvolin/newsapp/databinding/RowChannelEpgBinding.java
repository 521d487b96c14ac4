/*
 * Finds the three required child views of row_channel_epg and holds them together with the
 * LinearLayout root. The inflate overloads inflate the layout, attach it when asked, and pass the
 * root to bind. bind looks up each id in turn and either builds the holder or throws an exception
 * naming the first id it could not find.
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

/**
 * Holds the three views of row_channel_epg that carry an id. An instance exists only when every one
 * of them is found.
 */
public final class RowChannelEpgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView currentPoint;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private RowChannelEpgBinding(@NonNull LinearLayout rootView, @NonNull ImageView currentPoint,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.currentPoint = currentPoint;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChannelEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChannelEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root rather than the parent, while the
    // parent still supplies layout params; the attach happens on the next line. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_channel_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChannelEpgBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the missing view. The
    // lookups run as current_point, time, title, so if both time and title are absent, only time
    // is reported.
    missingId: {
      id = R.id.current_point;
      ImageView currentPoint = ViewBindings.findChildViewById(rootView, id);
      if (currentPoint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new RowChannelEpgBinding((LinearLayout) rootView, currentPoint, time, title);
    }
    // getResourceName returns the package-qualified name, such as one ending in id/time, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
