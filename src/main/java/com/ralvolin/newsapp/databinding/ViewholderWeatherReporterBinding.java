/*
 * Typed handle for the viewholder_weather_reporter layout: a FrameLayout root holding an
 * AspectRatioView named container and a WebView. bind looks up both children and fails with a
 * NullPointerException naming the first absent id. The inflate overloads only inflate and
 * optionally attach before calling bind.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.view.widget.AspectRatioView;

public final class ViewholderWeatherReporterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioView container;

  @NonNull
  public final WebView webView;

  private ViewholderWeatherReporterBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioView container, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWeatherReporterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWeatherReporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_weather_reporter, parent, false);
    // The parent is used at inflation for layout params only; attaching happens here, and a null
    // parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWeatherReporterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found; if container exists but webView does not, the message names the webView id.
    missingId: {
      id = R.id.container;
      AspectRatioView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root itself must be a FrameLayout or the cast
      // throws.
      return new ViewholderWeatherReporterBinding((FrameLayout) rootView, container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
