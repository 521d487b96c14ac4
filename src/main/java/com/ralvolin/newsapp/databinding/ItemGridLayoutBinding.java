/*
 * Holds references to a grid news item's views: a count text, a poster image view and a text view
 * under a ratio relative layout root. inflate loads item_grid_layout and passes it to bind. bind
 * resolves each view by id and throws, naming the first one that is absent.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.view.widget.RatioRelativeLayout;

public final class ItemGridLayoutBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout rootView;

  @NonNull
  public final TextView newsCount;

  @NonNull
  public final SimpleDraweeView newsPoster;

  @NonNull
  public final TextView newsText;

  private ItemGridLayoutBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull TextView newsCount, @NonNull SimpleDraweeView newsPoster, @NonNull TextView newsText) {
    this.rootView = rootView;
    this.newsCount = newsCount;
    this.newsPoster = newsPoster;
    this.newsText = newsText;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the item itself. When attachToParent is true,
    // the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // missingName is set before each lookup, so a break reports the view that was not found. For
    // example, it reports "newsPoster" when R.id.news_poster is absent.
    missingId: {
      missingName = "newsCount";
      TextView newsCount = rootView.findViewById(R.id.news_count);
      if (newsCount == null) {
        break missingId;
      }

      missingName = "newsPoster";
      SimpleDraweeView newsPoster = rootView.findViewById(R.id.news_poster);
      if (newsPoster == null) {
        break missingId;
      }

      missingName = "newsText";
      TextView newsText = rootView.findViewById(R.id.news_text);
      if (newsText == null) {
        break missingId;
      }

      // rootView must be a RatioRelativeLayout, or the cast throws.
      return new ItemGridLayoutBinding((RatioRelativeLayout) rootView, newsCount, newsPoster,
          newsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
