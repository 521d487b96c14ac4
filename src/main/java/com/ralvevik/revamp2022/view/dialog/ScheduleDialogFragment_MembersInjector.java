/*
 * Fills the analytics field of a ScheduleDialogFragment for Dagger: injectMembers takes an
 * Analytics from the provider given to create and writes it through injectAnalytics.
 */
package com.ralvevik.revamp2022.view.dialog;

import com.obmemex.ralvevik.helpers.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleDialogFragment_MembersInjector implements MembersInjector<ScheduleDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  private ScheduleDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ScheduleDialogFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<ScheduleDialogFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new ScheduleDialogFragment_MembersInjector(analyticsProvider);
  }

  /**
   * Assigns the field directly, so analytics has to be accessible from this package.
   */
  public static void injectAnalytics(ScheduleDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
