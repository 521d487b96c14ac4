/*
 * Turns the fragment_watch_video layout into an object holding its root LinearLayout and 22 typed
 * child views: bars, text labels, frames, a SeekBar, a media3 PlayerView, three ProgressBars, a
 * RecyclerView, a TabLayout and a ViewPager2. Both inflate overloads build the tree and pass the
 * root to bind, the single place where views are found. bind searches the 22 ids one after another
 * in the same order as the constructor parameters. It stops at the first id with no matching view
 * and throws, or else calls the private constructor with all of them.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralvolin.newsapp.R;

/**
 * Holds the 22 views of fragment_watch_video that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class FragmentWatchVideoBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView dateDiff;

  @NonNull
  public final TextView exoRemain;

  @NonNull
  public final TextView exoSpeed;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout infoView;

  @NonNull
  public final SeekBar junoSeekBar;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Takes the root followed by the 22 views in the order bind finds them; being private, it only
   * ever receives non-null views from bind.
   */
  private FragmentWatchVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView category, @NonNull TextView dateDiff,
      @NonNull TextView exoRemain, @NonNull TextView exoSpeed, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull FrameLayout infoView, @NonNull SeekBar junoSeekBar,
      @NonNull TextView newsTitle, @NonNull ImageView playButton, @NonNull FrameLayout playerLayout,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerView, @NonNull Button retryButton,
      @NonNull ImageView shareButton, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.category = category;
    this.dateDiff = dateDiff;
    this.exoRemain = exoRemain;
    this.exoSpeed = exoSpeed;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.infoView = infoView;
    this.junoSeekBar = junoSeekBar;
    this.newsTitle = newsTitle;
    this.playButton = playButton;
    this.playerLayout = playerLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so attachment happens below; the parent only shapes layout params, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_watch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentWatchVideoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the constant being searched when a lookup fails: if the eight views up to infoView
    // are found but junoSeekBar is not, the break leaves id at R.id.junoSeekBar, the eight found
    // views are discarded, and the remaining thirteen ids are never searched.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, returns null
      // when no view has the id, and is called anew for each of the 22 ids.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // dateDiff is camel case in the layout, so field and R constant share the spelling, unlike
      // the underscore ids around it.
      id = R.id.dateDiff;
      TextView dateDiff = ViewBindings.findChildViewById(rootView, id);
      if (dateDiff == null) {
        break missingId;
      }

      // exo_remain and exo_speed are TextViews found by id in this layout like every other child;
      // the field names drop the underscore, but the R constant must keep the layout's spelling.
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

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoView;
      FrameLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // A view with this id that is not a SeekBar throws ClassCastException at the assignment
      // instead of returning null.
      id = R.id.junoSeekBar;
      SeekBar junoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (junoSeekBar == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // playerLayout (a FrameLayout) and player_view (the PlayerView) are two distinct ids whose
      // names differ only in spelling, and each lookup must use its own constant.
      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The field progressBar comes from id progress_bar, while progressBar2 and progressBar3 keep
      // their ids' camel-case spelling; all three are separate R constants.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // recycler_view, tab_layout and toolbar share constants with other bindings, but the search
      // stays under this root, so only this layout's views match.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentWatchVideoBinding((LinearLayout) rootView, appbarLayout, category,
          dateDiff, exoRemain, exoSpeed, frameLayout, imageView, infoView, junoSeekBar, newsTitle,
          playButton, playerLayout, playerView, progressBar, progressBar2, progressBar3,
          recyclerView, retryButton, shareButton, tabLayout, toolbar, viewPager2);
    }
    // getResourceName turns the failing id into its package:type/entry name, ending in
    // id/junoSeekBar in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
