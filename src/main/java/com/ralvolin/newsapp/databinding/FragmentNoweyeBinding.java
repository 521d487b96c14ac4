/*
 * Turns the fragment_noweye layout into an object holding its root LinearLayout and the two
 * TextViews lbl_email and lbl_whatsapp. Both inflate overloads end in bind, which finds the two
 * labels below the root or throws naming the absent id.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * Holds the two views of fragment_noweye that carry an id. An instance exists only when every one
 * of them is found.
 */
public final class FragmentNoweyeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblWhatsapp;

  /**
   * Stores the views bind found; private, so instances come only from bind.
   */
  private FragmentNoweyeBinding(@NonNull LinearLayout rootView, @NonNull TextView lblEmail,
      @NonNull TextView lblWhatsapp) {
    this.rootView = rootView;
    this.lblEmail = lblEmail;
    this.lblWhatsapp = lblWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoweyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoweyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching happens below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_noweye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoweyeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lbl_email is searched first, so when both labels are missing the message names lbl_email.
      id = R.id.lbl_email;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_whatsapp;
      // A view with id lbl_whatsapp that is not a TextView fails this assignment with
      // ClassCastException rather than returning null.
      TextView lblWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (lblWhatsapp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentNoweyeBinding((LinearLayout) rootView, lblEmail, lblWhatsapp);
    }
    // id still holds the constant of the failed lookup, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
