/*
 * Binds the views of the control_live_fragment layout. inflate loads the layout, and bind looks up
 * seven required child views by id and wraps them, together with the root, in one immutable
 * holder. The lookups run in a fixed order, and the first one that finds nothing ends binding with
 * a NullPointerException, so a partly filled binding is never returned. The root must be a
 * FrameLayout, because bind casts it.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class ControlLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton audioButton;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final ImageButton pictureButton;

  @NonNull
  public final ImageView screenButton;

  @NonNull
  public final ImageButton shareButton;

  private ControlLiveFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton audioButton, @NonNull ImageView dot, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull ImageButton pictureButton,
      @NonNull ImageView screenButton, @NonNull ImageButton shareButton) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.dot = dot;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.pictureButton = pictureButton;
    this.screenButton = screenButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.control_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLiveFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_button;
      ImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // These two ids come from the media3 UI library's R class, not the app's, so the layout must
      // reuse that library's ids for these views.
      id = androidx.media3.ui.R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.picture_button;
      ImageButton pictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = R.id.screen_button;
      ImageView screenButton = ViewBindings.findChildViewById(rootView, id);
      if (screenButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new ControlLiveFragmentBinding((FrameLayout) rootView, audioButton, dot, exoPause,
          exoPlay, pictureButton, screenButton, shareButton);
    }
    // id still holds the lookup that failed. For example, if dot is absent, id is R.id.dot and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
