/*
 * Turns fragment_news2025 into typed fields: inflate builds the tree and calls bind, which looks
 * up seven views below the root, from errorText to smartRefreshLayout, and either wraps them with
 * the root or throws for the first id it cannot find.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvevik.widget.PublisherAdView;
import com.ralvolin.newsapp.R;

/**
 * Holds the seven views of fragment_news2025 that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class FragmentNews2025Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView posterImage;

  /**
   * Bound from id progressBar, not progress_bar as fragment_appbar uses; the two are separate
   * resource ids, so a layout using the other spelling fails bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PublisherAdView publisherAdView;

  /**
   * Likewise bound from recyclerView, not recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentNews2025Binding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView posterImage, @NonNull ProgressBar progressBar,
      @NonNull PublisherAdView publisherAdView, @NonNull RecyclerView recyclerView,
      @NonNull Button retryButton, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.posterImage = posterImage;
    this.progressBar = progressBar;
    this.publisherAdView = publisherAdView;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNews2025Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNews2025Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params; attaching, when asked for, happens through addView next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news2025, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNews2025Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; if errorText, posterImage and progressBar are found but
    // publisherAdView is not, the break leaves R.id.publisherAdView in id and the message names
    // it.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.posterImage;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publisherAdView;
      PublisherAdView publisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // Typed as SmartRefreshLayout; a different refresh container under this id throws
      // ClassCastException at this assignment.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // All seven views were found; the root is cast to LinearLayout and throws ClassCastException
      // if it is some other view.
      return new FragmentNews2025Binding((LinearLayout) rootView, errorText, posterImage,
          progressBar, publisherAdView, recyclerView, retryButton, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the package:id/name resource name,
    // not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
