/*
 * Wraps the media_control layout, a RelativeLayout holding seven named child views, so callers
 * reach them as typed fields. inflate creates the layout detached, adds it to the parent if asked,
 * and hands the root to bind. bind resolves every child by id in a fixed order and builds the
 * object only when all seven are found. A missing child aborts with a NullPointerException naming
 * its resource, so a constructed binding never holds a null view.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class MediaControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final TextView live;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCurrent;

  private MediaControlBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout control,
      @NonNull ImageView dot, @NonNull ImageView fullscreen, @NonNull TextView live,
      @NonNull SeekBar mediacontrollerProgress, @NonNull TextView time,
      @NonNull TextView timeCurrent) {
    this.rootView = rootView;
    this.control = control;
    this.dot = dot;
    this.fullscreen = fullscreen;
    this.live = live;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.time = time;
    this.timeCurrent = timeCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, because inflating with attach
    // true would return the parent rather than the layout root that bind needs. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.media_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.control;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches; the check below turns that into a jump out of the block.
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // seven children were found.
      return new MediaControlBinding((RelativeLayout) rootView, control, dot, fullscreen, live,
          mediacontrollerProgress, time, timeCurrent);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.ralvolin.newsapp:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if control and dot resolve but fullscreen is absent, id still holds R.id.fullscreen
    // here, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
