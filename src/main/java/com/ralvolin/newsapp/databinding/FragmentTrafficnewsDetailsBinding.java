/*
 * Turns the fragment_trafficnews_details layout into an object holding its root LinearLayout and
 * seven typed children: an AdControlView, an AppBarLayout, three TextViews, a Toolbar and a
 * ViewPager2. Both inflate overloads end in bind. bind searches the ids in the same order as the
 * constructor parameters. It either builds the binding or throws naming the first id it could not
 * find.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.obmemex.ralvevik.banner.AdControlView;
import com.ralvolin.newsapp.R;

/**
 * Holds the seven views of fragment_trafficnews_details that carry an id. An instance exists only
 * when every one of them is found.
 */
public final class FragmentTrafficnewsDetailsBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdControlView adControl;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentTrafficnewsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AdControlView adControl, @NonNull AppBarLayout appbarLayout,
      @NonNull TextView newsContent, @NonNull TextView newsText, @NonNull TextView newsTitle,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.adControl = adControl;
    this.appbarLayout = appbarLayout;
    this.newsContent = newsContent;
    this.newsText = newsText;
    this.newsTitle = newsTitle;
    this.toolbar = toolbar;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficnewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficnewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trafficnews_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root added to parent above remains attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficnewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the constant currently searched; if adControl, appbarLayout and news_content are
    // found but news_text is not, the break leaves id at R.id.news_text.
    missingId: {
      id = R.id.adControl;
      // Searches below the root only; returns null when no descendant has the id.
      AdControlView adControl = ViewBindings.findChildViewById(rootView, id);
      if (adControl == null) {
        break missingId;
      }

      // appbarLayout here is a different R constant from the appbar_layout used by the video
      // bindings; this layout must use the camel-case spelling.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.news_content;
      TextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      // news_text is a TextView in this layout, while the task news binding holds a field named
      // newsText as an ImageView; each binding follows its own layout.
      id = R.id.news_text;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // viewpager2 in lower case is a separate R constant from viewPager2 in the other bindings,
      // so the layout id must keep this exact spelling.
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a LinearLayout root.
      return new FragmentTrafficnewsDetailsBinding((LinearLayout) rootView, adControl, appbarLayout,
          newsContent, newsText, newsTitle, toolbar, viewpager2);
    }
    // Resource name of the id that failed, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
