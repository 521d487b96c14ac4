/*
 * Builds NavigateViewModel for Dagger from a single SavedStateHandle Provider; create wraps the
 * Provider, and get resolves it on each call and passes the handle to newInstance.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigateViewModel_Factory implements Factory<NavigateViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private NavigateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NavigateViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static NavigateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NavigateViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Constructs directly from an already-resolved handle, bypassing the Provider.
   */
  public static NavigateViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new NavigateViewModel(savedStateHandle);
  }
}
