/*
 * Wraps the adapter_breaking_news layout. The inflate methods build the tree and hand its root to
 * bind. bind looks up the container LinearLayout and the promoslot_typhoon ImageView, then keeps
 * them with the root FrameLayout. Each child field is set once and is non-null after bind returns.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

public final class AdapterBreakingNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView promoslotTyphoon;

  private AdapterBreakingNewsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView promoslotTyphoon) {
    this.rootView = rootView;
    this.container = container;
    this.promoslotTyphoon = promoslotTyphoon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBreakingNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root have nothing to resolve against, so
    // the inflated root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBreakingNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. The manual addView below does that, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_breaking_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBreakingNewsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.promoslot_typhoon;
      ImageView promoslotTyphoon = ViewBindings.findChildViewById(rootView, id);
      if (promoslotTyphoon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new AdapterBreakingNewsBinding((FrameLayout) rootView, container, promoslotTyphoon);
    }
    // id is whichever lookup broke out of the block. If container is missing, promoslot_typhoon is
    // never searched and only container is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
