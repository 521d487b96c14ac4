/*
 * Turns fragment_live_video into typed fields: inflate builds the tree and calls bind, which looks
 * up eleven views below the root, from button2 to tab_layout, and returns them with the root only
 * when every lookup succeeds; otherwise it throws, naming the first id not found.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ralvevik.revamp2025.player.LivePlayerView;
import com.ralvolin.newsapp.R;

/**
 * Holds the eleven views of fragment_live_video that carry an id. An instance exists only when
 * every one of them is found.
 */
public final class FragmentLiveVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a Button under id button2; bind checks it first, so a layout lacking it reports
   * button2 whatever else is missing.
   */
  @NonNull
  public final Button button2;

  /**
   * Matched by id livePlayerView; any view there of another class fails the cast in bind.
   */
  @NonNull
  public final LivePlayerView livePlayerView;

  /**
   * loadingBar and progressBar are two separate ProgressBars from ids loading_bar and
   * progress_bar, found independently, so both must exist in the layout.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView programGuide;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  /**
   * Typed as FrameLayout, so bind accepts the view under sports_prime only if it is a FrameLayout
   * or a subclass.
   */
  @NonNull
  public final FrameLayout sportsPrime;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentLiveVideoBinding(@NonNull LinearLayout rootView, @NonNull Button button2,
      @NonNull LivePlayerView livePlayerView, @NonNull ProgressBar loadingBar,
      @NonNull Button loginButton, @NonNull TextView programGuide, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Button retryButton,
      @NonNull FrameLayout sportsPrime, @NonNull ImageView startButton,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.button2 = button2;
    this.livePlayerView = livePlayerView;
    this.loadingBar = loadingBar;
    this.loginButton = loginButton;
    this.programGuide = programGuide;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.sportsPrime = sportsPrime;
    this.startButton = startButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so the root stays unattached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params; addView attaches next when requested and throws
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failed id; with the first six views
    // present and recycler_view absent, the exception names id/recycler_view, and the later four
    // ids are never checked.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.livePlayerView;
      LivePlayerView livePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (livePlayerView == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.program_guide;
      TextView programGuide = ViewBindings.findChildViewById(rootView, id);
      if (programGuide == null) {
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

      // The ids mix styles, retryButton and startButton against login_button and loading_bar; each
      // is a distinct resource id and must match the layout exactly.
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.sports_prime;
      FrameLayout sportsPrime = ViewBindings.findChildViewById(rootView, id);
      if (sportsPrime == null) {
        break missingId;
      }

      id = R.id.startButton;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentLiveVideoBinding((LinearLayout) rootView, button2, livePlayerView,
          loadingBar, loginButton, programGuide, progressBar, recyclerView, retryButton,
          sportsPrime, startButton, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:id/name resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
