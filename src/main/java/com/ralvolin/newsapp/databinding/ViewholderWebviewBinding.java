/*
 * Typed handle for the viewholder_webview layout, a LinearLayout root with one required WebView,
 * webView3. The inflate overloads inflate detached, optionally add the view to the parent, and
 * call bind. bind fails with a NullPointerException carrying the resource name if webView3 is not
 * found below the root.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class ViewholderWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView3;

  private ViewholderWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView3) {
    this.rootView = rootView;
    this.webView3 = webView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the lookup break out to the error path with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.webView3;
      WebView webView3 = ViewBindings.findChildViewById(rootView, id);
      if (webView3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewholderWebviewBinding((LinearLayout) rootView, webView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
