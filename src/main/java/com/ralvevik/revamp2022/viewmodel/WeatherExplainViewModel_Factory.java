/*
 * Builds WeatherExplainViewModel for Dagger from an analytics provider and a saved state handle
 * provider: create stores both, and get reads one value from each and passes them to newInstance.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeatherExplainViewModel_Factory implements Factory<WeatherExplainViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  private WeatherExplainViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public WeatherExplainViewModel get() {
    // Both providers are asked on every call, analytics first, so each view model is built from
    // freshly requested values.
    return newInstance(analyticsProvider.get(), stateHandleProvider.get());
  }

  public static WeatherExplainViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new WeatherExplainViewModel_Factory(analyticsProvider, stateHandleProvider);
  }

  /**
   * Usable directly with ready values.
   */
  public static WeatherExplainViewModel newInstance(Analytics analytics,
      SavedStateHandle stateHandle) {
    return new WeatherExplainViewModel(analytics, stateHandle);
  }
}
