/*
 * Turns the fragment_simple_webview layout, whose root is itself a WebView, into a binding. Unlike
 * the other bindings, bind does no id lookup: it casts the root and stores it twice, as rootView
 * and as simpleWebView.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolin.newsapp.R;

/**
 * Holds the one view of fragment_simple_webview that carry an id. An instance exists only when
 * every one of them is found.
 */
public final class FragmentSimpleWebviewBinding implements ViewBinding {
  /**
   * Same object as simpleWebView; getRoot returns it typed as WebView.
   */
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView simpleWebView;

  private FragmentSimpleWebviewBinding(@NonNull WebView rootView, @NonNull WebView simpleWebView) {
    this.rootView = rootView;
    this.simpleWebView = simpleWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done manually and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_simple_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleWebviewBinding bind(@NonNull View rootView) {
    // The only failure bind reports by name; no child is searched, so no missing-id message exists
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the web view; if the layout root is not a WebView this cast throws
    // ClassCastException.
    WebView simpleWebView = (WebView) rootView;

    // Both fields end up referring to the one view passed in.
    return new FragmentSimpleWebviewBinding((WebView) rootView, simpleWebView);
  }
}
