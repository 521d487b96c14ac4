/*
 * Holds typed references to the child views of the viewholder_widget_newstag layout, whose root is
 * a RelativeLayout. Callers either inflate the layout with one of the two inflate methods or pass
 * an already inflated view to bind. Both paths end in bind, which looks up every required child by
 * id and only then calls the private constructor. If any child is missing, bind throws a
 * NullPointerException naming that id, so every instance it returns has all fields set.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;
import com.ralvevik.widget.CustomRecyclerView;

public final class ViewholderWidgetNewstagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ImageView shadeBottom;

  @NonNull
  public final ImageView shadeOrange;

  @NonNull
  public final ImageView shadeTop;

  private ViewholderWidgetNewstagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout container, @NonNull FrameLayout more,
      @NonNull ProgressBar progressBar, @NonNull CustomRecyclerView recyclerView,
      @NonNull ImageView shadeBottom, @NonNull ImageView shadeOrange, @NonNull ImageView shadeTop) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.more = more;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shadeBottom = shadeBottom;
    this.shadeOrange = shadeOrange;
    this.shadeTop = shadeTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWidgetNewstagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWidgetNewstagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand afterwards, so bind
    // receives the layout's own root and not the parent. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.viewholder_widget_newstag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWidgetNewstagBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first
    // missing view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // No lookup is done here; the cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.more;
      FrameLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shade_bottom;
      ImageView shadeBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadeBottom == null) {
        break missingId;
      }

      id = R.id.shade_orange;
      ImageView shadeOrange = ViewBindings.findChildViewById(rootView, id);
      if (shadeOrange == null) {
        break missingId;
      }

      id = R.id.shade_top;
      ImageView shadeTop = ViewBindings.findChildViewById(rootView, id);
      if (shadeTop == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view.
      return new ViewholderWidgetNewstagBinding((RelativeLayout) rootView, arrow, container, more,
          progressBar, recyclerView, shadeBottom, shadeOrange, shadeTop);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
