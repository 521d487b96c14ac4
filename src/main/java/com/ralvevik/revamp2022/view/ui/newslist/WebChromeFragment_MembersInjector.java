/*
 * Sets a WebChromeFragment's analytics field from a provider that create captures. injectMembers
 * resolves the provider on each call and assigns the result through a static setter usable on its
 * own.
 */
package com.ralvevik.revamp2022.view.ui.newslist;

import com.obmemex.ralvevik.helpers.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebChromeFragment_MembersInjector implements MembersInjector<WebChromeFragment> {
  private final Provider<Analytics> analyticsProvider;

  private WebChromeFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WebChromeFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new WebChromeFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(WebChromeFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must be accessible from this package.
   */
  public static void injectAnalytics(WebChromeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
