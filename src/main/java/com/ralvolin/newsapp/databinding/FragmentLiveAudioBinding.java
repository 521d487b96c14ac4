/*
 * Turns fragment_live_audio into typed fields: inflate builds the tree and calls bind, which walks
 * eleven ids from livebar to tab_layout and either returns all of them with the root or throws on
 * the first one missing.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralvolin.newsapp.R;

/**
 * Holds the eleven views of fragment_live_audio that carry an id. An instance exists only when
 * every one of them is found.
 */
public final class FragmentLiveAudioBinding implements ViewBinding {
  /**
   * The same object bind got; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView livebar;

  /**
   * Four text views come from next_program_name, next_program_time, now_program_name and
   * now_program_time, and bind fills them in that order.
   */
  @NonNull
  public final TextView nextProgramName;

  @NonNull
  public final TextView nextProgramTime;

  @NonNull
  public final TextView nowProgramName;

  @NonNull
  public final TextView nowProgramTime;

  /**
   * pause_button, play_button and stop_button are bound as ImageView, so a Button under one of
   * these ids would fail the cast in bind.
   */
  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentLiveAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView livebar,
      @NonNull TextView nextProgramName, @NonNull TextView nextProgramTime,
      @NonNull TextView nowProgramName, @NonNull TextView nowProgramTime,
      @NonNull ImageView pauseButton, @NonNull ImageView playButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView stopButton, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.livebar = livebar;
    this.nextProgramName = nextProgramName;
    this.nextProgramTime = nextProgramTime;
    this.nowProgramName = nowProgramName;
    this.nowProgramTime = nowProgramTime;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.stopButton = stopButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent's layout params; addView below attaches when asked, and
    // throws NullPointerException if the flag is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_live_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so after a break id holds the failed one; if livebar
    // and the next three text views are found but now_program_time is not, the message ends in
    // id/now_program_time.
    missingId: {
      id = R.id.livebar;
      ImageView livebar = ViewBindings.findChildViewById(rootView, id);
      if (livebar == null) {
        break missingId;
      }

      id = R.id.next_program_name;
      TextView nextProgramName = ViewBindings.findChildViewById(rootView, id);
      if (nextProgramName == null) {
        break missingId;
      }

      id = R.id.next_program_time;
      TextView nextProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (nextProgramTime == null) {
        break missingId;
      }

      id = R.id.now_program_name;
      TextView nowProgramName = ViewBindings.findChildViewById(rootView, id);
      if (nowProgramName == null) {
        break missingId;
      }

      id = R.id.now_program_time;
      TextView nowProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (nowProgramTime == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar, recycler_view and tab_layout are also used by other layouts; the lookup is
      // confined to this root, so a match outside it cannot be picked up.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentLiveAudioBinding((LinearLayout) rootView, livebar, nextProgramName,
          nextProgramTime, nowProgramName, nowProgramTime, pauseButton, playButton, progressBar,
          recyclerView, stopButton, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form, so the message reads like Missing required
    // view with ID: package:id/tab_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
