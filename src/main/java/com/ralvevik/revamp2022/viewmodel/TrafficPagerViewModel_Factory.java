/*
 * Builds TrafficPagerViewModel instances whose only dependency is a SavedStateHandle. create()
 * wraps the provider, and each get() fetches a handle from it and passes it to newInstance(),
 * which calls the constructor.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrafficPagerViewModel_Factory implements Factory<TrafficPagerViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private TrafficPagerViewModel_Factory(Provider<SavedStateHandle> stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public TrafficPagerViewModel get() {
    // The handle is requested on each get() call, and this factory caches nothing.
    return newInstance(stateProvider.get());
  }

  public static TrafficPagerViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider) {
    return new TrafficPagerViewModel_Factory(stateProvider);
  }

  public static TrafficPagerViewModel newInstance(SavedStateHandle state) {
    return new TrafficPagerViewModel(state);
  }
}
