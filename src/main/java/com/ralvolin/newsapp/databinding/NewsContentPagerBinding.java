/*
 * Holds the LinearLayout root of R.layout.news_content_pager and the single ViewPager inside it.
 * inflate builds the tree and passes it to bind, which needs the viewpage child to exist and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralvolin.newsapp.R;

public final class NewsContentPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The pager found under the root. bind never returns a binding without it.
   */
  @NonNull
  public final ViewPager viewpage;

  private NewsContentPagerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_content_pager, parent, false);
    // Attaching here, after inflation, instead of inside inflate keeps root pointing at the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewpage;
      ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      return new NewsContentPagerBinding((LinearLayout) rootView, viewpage);
    }
    // Only one id is looked up, so whenever this line runs the message names viewpage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
