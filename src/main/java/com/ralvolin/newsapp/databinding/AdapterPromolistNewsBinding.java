/*
 * Wraps adapter_promolist_news, exposing its LinearLayout root, two TextViews, an ImageView and a
 * SimpleDraweeView. Both inflate overloads lead to bind, which resolves app_name, banner,
 * draweeView and title in turn under the root. It either returns a binding holding all four or
 * throws a NullPointerException naming the first one not found.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;

/**
 * Holds the four views of adapter_promolist_news that carry an id. An instance exists only when
 * every one of them is found.
 */
public final class AdapterPromolistNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final SimpleDraweeView draweeView;

  @NonNull
  public final TextView title;

  private AdapterPromolistNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull ImageView banner, @NonNull SimpleDraweeView draweeView, @NonNull TextView title) {
    this.rootView = rootView;
    this.appName = appName;
    this.banner = banner;
    this.draweeView = draweeView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPromolistNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPromolistNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. attachToParent true adds the view afterwards and
    // so requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_promolist_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPromolistNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check jumps past the return with id left on that view's resource id. For
    // example, if banner and title both lack ids, app_name passes, banner fails, and only banner
    // is reported.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.draweeView;
      SimpleDraweeView draweeView = ViewBindings.findChildViewById(rootView, id);
      if (draweeView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
      return new AdapterPromolistNewsBinding((LinearLayout) rootView, appName, banner, draweeView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
