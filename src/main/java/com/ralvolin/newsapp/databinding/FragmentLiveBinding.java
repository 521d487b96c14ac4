/*
 * Holds typed references to the eight required child views of the fragment_live layout, whose root
 * is a ConstraintLayout. The inflate overloads build the tree from R.layout.fragment_live and pass
 * its root to bind. bind looks up each child by id in a fixed order and either returns a binding
 * or throws, naming the first id it could not find. Callers then use the public final fields and
 * getRoot, for example to pass the root to a container.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;
import com.ralvevik.widget.AudioPlayerView;
import com.ralvevik.widget.VideoPlayerView;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioPlayerView audioPlayerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Button testButton;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioPlayerView audioPlayerView, @NonNull FrameLayout frameLayout,
      @NonNull TextView headerView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout, @NonNull Button testButton,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.audioPlayerView = audioPlayerView;
    this.frameLayout = frameLayout;
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.testButton = testButton;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no container layout params and is not attached;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, so bind receives the
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The lookups run in the order listed, so when several ids are absent, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.audio_player_view;
      AudioPlayerView audioPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.test_button;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLiveBinding((ConstraintLayout) rootView, audioPlayerView, frameLayout,
          headerView, progressBar, recyclerView, tabLayout, testButton, videoPlayerView);
    }
    // Each step sets id before its lookup, so id still holds the failing id here, which is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
