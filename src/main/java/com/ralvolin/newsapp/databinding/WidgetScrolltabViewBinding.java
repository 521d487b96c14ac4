/*
 * Binds the scroll-tab layout: a LinearLayout root that also serves as bottomMenu, plus five
 * children. The children are an AdControlView, a RadioGroup, two ImageViews and a
 * HorizontalScrollView. inflate creates the tree from the layout resource and passes its root to
 * bind. bind looks the children up by ID and stops at the first one it cannot find.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.banner.AdControlView;

public final class WidgetScrolltabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdControlView adControl3;

  /**
   * Same object as the root; bind takes it by casting rootView rather than looking up an ID.
   */
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ImageView tabLeftArrow;

  @NonNull
  public final ImageView tabRightArrow;

  @NonNull
  public final HorizontalScrollView tabScrollview;

  private WidgetScrolltabViewBinding(@NonNull LinearLayout rootView,
      @NonNull AdControlView adControl3, @NonNull LinearLayout bottomMenu,
      @NonNull RadioGroup tabGroup, @NonNull ImageView tabLeftArrow,
      @NonNull ImageView tabRightArrow, @NonNull HorizontalScrollView tabScrollview) {
    this.rootView = rootView;
    this.adControl3 = adControl3;
    this.bottomMenu = bottomMenu;
    this.tabGroup = tabGroup;
    this.tabLeftArrow = tabLeftArrow;
    this.tabRightArrow = tabRightArrow;
    this.tabScrollview = tabScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetScrolltabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetScrolltabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params and nothing is attached until addView. That
    // call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_scrolltab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetScrolltabViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Example: if tab_left_arrow is missing, id is R.id.tab_left_arrow at the break.
    // tab_right_arrow and tab_scrollview are then not looked up.
    missingId: {
      id = R.id.adControl3;
      AdControlView adControl3 = ViewBindings.findChildViewById(rootView, id);
      if (adControl3 == null) {
        break missingId;
      }

      // This cast runs right after the adControl3 check. A root that is not a LinearLayout
      // therefore throws ClassCastException before tab_group and the later IDs are checked, and no
      // missing-ID message is produced for them.
      LinearLayout bottomMenu = (LinearLayout) rootView;

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tab_left_arrow;
      ImageView tabLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftArrow == null) {
        break missingId;
      }

      id = R.id.tab_right_arrow;
      ImageView tabRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (tabRightArrow == null) {
        break missingId;
      }

      id = R.id.tab_scrollview;
      HorizontalScrollView tabScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollview == null) {
        break missingId;
      }

      return new WidgetScrolltabViewBinding((LinearLayout) rootView, adControl3, bottomMenu,
          tabGroup, tabLeftArrow, tabRightArrow, tabScrollview);
    }
    // The message carries the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
