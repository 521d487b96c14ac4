/*
 * Wraps the news_content_fancybox layout, whose whole tree is a single RecyclerView exposed both
 * as getRoot and as recyclerView. inflate creates it detached, adds it to the parent on request,
 * and passes it to bind, which does no id lookups and only casts the root.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvolin.newsapp.R;

public final class NewsContentFancyboxBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private NewsContentFancyboxBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsContentFancyboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsContentFancyboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the RecyclerView itself; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.news_content_fancybox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsContentFancyboxBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and there is no child lookup to fail, so without this check a
    // null root would be stored in the binding; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; recyclerView and rootView end up as the
    // same instance.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new NewsContentFancyboxBinding((RecyclerView) rootView, recyclerView);
  }
}
