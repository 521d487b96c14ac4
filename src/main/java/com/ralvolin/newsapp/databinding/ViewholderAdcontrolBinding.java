/*
 * Finds the adControl view and the bottom FrameLayout of viewholder_adcontrol and holds them
 * together with the LinearLayout root. The inflate overloads inflate the layout, add it to a
 * parent only on request, and call bind. bind looks up the two ids in order and throws an
 * exception naming the first one missing, so a holder always has both views.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmemex.ralvevik.banner.AdControlView;
import com.ralvolin.newsapp.R;

/**
 * Holds the two views of viewholder_adcontrol that carry an id. An instance exists only when every
 * one of them is found.
 */
public final class ViewholderAdcontrolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdControlView adControl;

  @NonNull
  public final FrameLayout bottom;

  private ViewholderAdcontrolBinding(@NonNull LinearLayout rootView,
      @NonNull AdControlView adControl, @NonNull FrameLayout bottom) {
    this.rootView = rootView;
    this.adControl = adControl;
    this.bottom = bottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAdcontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params resolved from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAdcontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root; a parent still supplies layout params, and
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.viewholder_adcontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAdcontrolBinding bind(@NonNull View rootView) {
    int id;
    // adControl is checked before bottom, and id is set before each search, so a break leaves id
    // on the first view not found.
    missingId: {
      id = R.id.adControl;
      // The result is assigned to AdControlView, so the view under this id must be of that type.
      AdControlView adControl = ViewBindings.findChildViewById(rootView, id);
      if (adControl == null) {
        break missingId;
      }

      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewholderAdcontrolBinding((LinearLayout) rootView, adControl, bottom);
    }
    // The message carries the full resource name, such as one ending in id/bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
