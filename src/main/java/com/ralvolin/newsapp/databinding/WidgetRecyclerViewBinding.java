/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, with no root
 * of their own. inflate adds the layout's views to parent and then binds parent itself, so getRoot
 * returns that parent. The seven child fields are looked up beneath it. bind can also be given any
 * existing view that already holds these IDs.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;
import com.ralvevik.widget.PublisherAdView;

public final class WidgetRecyclerViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were added to; bind never
   * casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PublisherAdView publisherAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private WidgetRecyclerViewBinding(@NonNull View rootView, @NonNull Button errorButton,
      @NonNull TextView errorText, @NonNull LinearLayout errorView, @NonNull ProgressBar progressBar,
      @NonNull PublisherAdView publisherAdView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorText = errorText;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.publisherAdView = publisherAdView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload and it has no attach flag, so the views are always added to
   * parent.
   */
  @NonNull
  public static WidgetRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message parent, even though the
    // parameter is annotated NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Called with a non-null parent, this two-argument inflate attaches the views as parent's
    // children. Its return value is not needed because bind starts from parent.
    inflater.inflate(R.layout.widget_recycler_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Example: if recyclerView is missing, id holds R.id.recyclerView at the break,
    // swipeRefreshLayout is not looked up, and the message names recyclerView.
    missingId: {
      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View works as the root as long as all seven IDs
      // are found beneath it.
      return new WidgetRecyclerViewBinding(rootView, errorButton, errorText, errorView, progressBar,
          publisherAdView, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
