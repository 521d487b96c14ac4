/*
 * Assigns an Analytics object to a NowIdFragment's analytics field for Dagger, taking it from the
 * provider that create stores.
 */
package com.ralvevik.revamp2022.view.fragment;

import com.obmemex.ralvevik.helpers.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NowIdFragment_MembersInjector implements MembersInjector<NowIdFragment> {
  private final Provider<Analytics> analyticsProvider;

  private NowIdFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(NowIdFragment instance) {
    // The provider is asked again on each injection, so repeated calls can assign a different
    // Analytics instance.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<NowIdFragment> create(Provider<Analytics> analyticsProvider) {
    return new NowIdFragment_MembersInjector(analyticsProvider);
  }

  public static void injectAnalytics(NowIdFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
