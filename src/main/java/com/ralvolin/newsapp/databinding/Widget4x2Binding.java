/*
 * Provides typed access to the twelve named child views of R.layout.widget_4x2 under its
 * RelativeLayout root. inflate inflates the layout without attaching it, adds it to the parent
 * itself when asked, and passes the root to bind. bind looks up every id in a fixed order and
 * builds the instance only when all twelve views are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.ralvolin.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvolin.newsapp.R;

/**
 * A view Binding object can be inflated in two ways:
 *
 * <p>1. Inflates {@code R.layout.widget_4x2} view hierarchy to obtain the root view, using
 * {@link #inflate(LayoutInflater)}.
 *
 * <p>2. Bind a pre-inflated {@code R.layout.widget_4x2} view hierarchy to a {@link Widget4x2Binding} object,
 * using {@link #bind(View)}.
 */
@SuppressWarnings("UnusedDeclaration")
public final class Widget4x2Binding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, typed as RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null. bind fills them only after finding all twelve
   * views.
   */
  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsPoster;

  @NonNull
  public final LinearLayout newsPosterWrap;

  @NonNull
  public final TextView newsStatus;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final RelativeLayout widgetContent;

  @NonNull
  public final LinearLayout widgetError;

  @NonNull
  public final LinearLayout widgetHeader;

  @NonNull
  public final ImageView widgetLogo;

  @NonNull
  public final ProgressBar widgetPb;

  @NonNull
  public final ImageButton widgetReload;

  @NonNull
  public final ImageView widgetWeather;

  /**
   * The constructor is private, so instances exist only after bind has checked every view.
   */
  private Widget4x2Binding(@NonNull RelativeLayout rootView, @NonNull TextView newsDate,
      @NonNull ImageView newsPoster, @NonNull LinearLayout newsPosterWrap,
      @NonNull TextView newsStatus, @NonNull TextView newsTitle,
      @NonNull RelativeLayout widgetContent, @NonNull LinearLayout widgetError,
      @NonNull LinearLayout widgetHeader, @NonNull ImageView widgetLogo,
      @NonNull ProgressBar widgetPb, @NonNull ImageButton widgetReload,
      @NonNull ImageView widgetWeather) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsPoster = newsPoster;
    this.newsPosterWrap = newsPosterWrap;
    this.newsStatus = newsStatus;
    this.newsTitle = newsTitle;
    this.widgetContent = widgetContent;
    this.widgetError = widgetError;
    this.widgetHeader = widgetHeader;
    this.widgetLogo = widgetLogo;
    this.widgetPb = widgetPb;
    this.widgetReload = widgetReload;
    this.widgetWeather = widgetWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container-supplied layout parameters and stays
   * detached.
   */
  @NonNull
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment and then calls addView, so the parent's layout
   * parameters still shape the root. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at construction throws ClassCastException. Each
   * lookup searches the root's descendants.
   */
  @NonNull
  public static Widget4x2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so it still holds the failing id after a break. For
    // example, if news_date is found but news_poster is not, the exception names the news_poster
    // id.
    missingId: {
      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_poster;
      ImageView newsPoster = ViewBindings.findChildViewById(rootView, id);
      if (newsPoster == null) {
        break missingId;
      }

      id = R.id.news_poster_wrap;
      LinearLayout newsPosterWrap = ViewBindings.findChildViewById(rootView, id);
      if (newsPosterWrap == null) {
        break missingId;
      }

      id = R.id.news_status;
      TextView newsStatus = ViewBindings.findChildViewById(rootView, id);
      if (newsStatus == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.widget_content;
      RelativeLayout widgetContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetContent == null) {
        break missingId;
      }

      id = R.id.widget_error;
      LinearLayout widgetError = ViewBindings.findChildViewById(rootView, id);
      if (widgetError == null) {
        break missingId;
      }

      id = R.id.widget_header;
      LinearLayout widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      id = R.id.widget_logo;
      ImageView widgetLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetLogo == null) {
        break missingId;
      }

      id = R.id.widget_pb;
      ProgressBar widgetPb = ViewBindings.findChildViewById(rootView, id);
      if (widgetPb == null) {
        break missingId;
      }

      id = R.id.widget_reload;
      ImageButton widgetReload = ViewBindings.findChildViewById(rootView, id);
      if (widgetReload == null) {
        break missingId;
      }

      id = R.id.widget_weather;
      ImageView widgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeather == null) {
        break missingId;
      }

      return new Widget4x2Binding((RelativeLayout) rootView, newsDate, newsPoster, newsPosterWrap,
          newsStatus, newsTitle, widgetContent, widgetError, widgetHeader, widgetLogo, widgetPb,
          widgetReload, widgetWeather);
    }
    // getResourceName returns the full name in package:id/entry form. Because of that, the message
    // points at the exact missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
