/*
 * Provides typed access to fourteen children of R.layout.widget_app_drawer under a LinearLayout
 * root. The children are three channel groups (331, 332 and 332a) plus title, description and
 * weather text views. inflate inflates the layout unattached, optionally adds it to the parent,
 * and delegates to bind. bind resolves every id in declaration order and builds the instance only
 * when all fourteen are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * A view Binding object can be inflated in two ways:
 *
 * <p>1. Inflates {@code R.layout.widget_app_drawer} view hierarchy to obtain the root view, using
 * {@link #inflate(LayoutInflater)}.
 *
 * <p>2. Bind a pre-inflated {@code R.layout.widget_app_drawer} view hierarchy to a {@link WidgetAppDrawerBinding} object,
 * using {@link #bind(View)}.
 */
@SuppressWarnings("UnusedDeclaration")
public final class WidgetAppDrawerBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The 331 and 332 groups each bind a banner image, a button container and a text view.
   */
  @NonNull
  public final ImageView channel331Banner;

  @NonNull
  public final LinearLayout channel331Button;

  @NonNull
  public final TextView channel331Textview;

  @NonNull
  public final ImageView channel332Banner;

  @NonNull
  public final LinearLayout channel332Button;

  @NonNull
  public final TextView channel332Textview;

  /**
   * The 332a group has two extra views beyond the other groups: an image and a progress bar.
   */
  @NonNull
  public final ImageView channel332aBanner;

  @NonNull
  public final LinearLayout channel332aButton;

  @NonNull
  public final ImageView channel332aImage;

  @NonNull
  public final ProgressBar channel332aPb;

  @NonNull
  public final TextView channel332aTextview;

  /**
   * The channel title, channel description and weather text views stand apart from the channel
   * groups.
   */
  @NonNull
  public final TextView channelDescription;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final TextView weather;

  /**
   * The constructor is private, so every instance comes from bind with all fourteen views checked
   * as non-null.
   */
  private WidgetAppDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView channel331Banner, @NonNull LinearLayout channel331Button,
      @NonNull TextView channel331Textview, @NonNull ImageView channel332Banner,
      @NonNull LinearLayout channel332Button, @NonNull TextView channel332Textview,
      @NonNull ImageView channel332aBanner, @NonNull LinearLayout channel332aButton,
      @NonNull ImageView channel332aImage, @NonNull ProgressBar channel332aPb,
      @NonNull TextView channel332aTextview, @NonNull TextView channelDescription,
      @NonNull TextView channelTitle, @NonNull TextView weather) {
    this.rootView = rootView;
    this.channel331Banner = channel331Banner;
    this.channel331Button = channel331Button;
    this.channel331Textview = channel331Textview;
    this.channel332Banner = channel332Banner;
    this.channel332Button = channel332Button;
    this.channel332Textview = channel332Textview;
    this.channel332aBanner = channel332aBanner;
    this.channel332aButton = channel332aButton;
    this.channel332aImage = channel332aImage;
    this.channel332aPb = channel332aPb;
    this.channel332aTextview = channel332aTextview;
    this.channelDescription = channelDescription;
    this.channelTitle = channelTitle;
    this.weather = weather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static WidgetAppDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater, and attachment happens through addView. A true
   * attachToParent with a null parent throws at that call.
   */
  @NonNull
  public static WidgetAppDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_app_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at construction throws ClassCastException.
   * Lookups search the root's descendants by id.
   */
  @NonNull
  public static WidgetAppDrawerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if the three 331 views resolve but channel_332_banner does not, the message names
    // channel_332_banner, and the remaining ids are never looked up.
    missingId: {
      id = R.id.channel_331_banner;
      ImageView channel331Banner = ViewBindings.findChildViewById(rootView, id);
      if (channel331Banner == null) {
        break missingId;
      }

      id = R.id.channel_331_button;
      LinearLayout channel331Button = ViewBindings.findChildViewById(rootView, id);
      if (channel331Button == null) {
        break missingId;
      }

      id = R.id.channel_331_textview;
      TextView channel331Textview = ViewBindings.findChildViewById(rootView, id);
      if (channel331Textview == null) {
        break missingId;
      }

      id = R.id.channel_332_banner;
      ImageView channel332Banner = ViewBindings.findChildViewById(rootView, id);
      if (channel332Banner == null) {
        break missingId;
      }

      id = R.id.channel_332_button;
      LinearLayout channel332Button = ViewBindings.findChildViewById(rootView, id);
      if (channel332Button == null) {
        break missingId;
      }

      id = R.id.channel_332_textview;
      TextView channel332Textview = ViewBindings.findChildViewById(rootView, id);
      if (channel332Textview == null) {
        break missingId;
      }

      id = R.id.channel_332a_banner;
      ImageView channel332aBanner = ViewBindings.findChildViewById(rootView, id);
      if (channel332aBanner == null) {
        break missingId;
      }

      id = R.id.channel_332a_button;
      LinearLayout channel332aButton = ViewBindings.findChildViewById(rootView, id);
      if (channel332aButton == null) {
        break missingId;
      }

      id = R.id.channel_332a_image;
      ImageView channel332aImage = ViewBindings.findChildViewById(rootView, id);
      if (channel332aImage == null) {
        break missingId;
      }

      id = R.id.channel_332a_pb;
      ProgressBar channel332aPb = ViewBindings.findChildViewById(rootView, id);
      if (channel332aPb == null) {
        break missingId;
      }

      id = R.id.channel_332a_textview;
      TextView channel332aTextview = ViewBindings.findChildViewById(rootView, id);
      if (channel332aTextview == null) {
        break missingId;
      }

      id = R.id.channel_description;
      TextView channelDescription = ViewBindings.findChildViewById(rootView, id);
      if (channelDescription == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so adding a view means updating
      // this call, the constructor and the field list together.
      return new WidgetAppDrawerBinding((LinearLayout) rootView, channel331Banner, channel331Button,
          channel331Textview, channel332Banner, channel332Button, channel332Textview,
          channel332aBanner, channel332aButton, channel332aImage, channel332aPb, channel332aTextview,
          channelDescription, channelTitle, weather);
    }
    // getResourceName turns the failing id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
