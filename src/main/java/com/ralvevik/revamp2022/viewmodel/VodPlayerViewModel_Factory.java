/*
 * Builds VodPlayerViewModel for Dagger: create wraps a SavedStateHandle provider, and get pulls a
 * handle from it and passes it to newInstance, which calls the constructor.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VodPlayerViewModel_Factory implements Factory<VodPlayerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private VodPlayerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VodPlayerViewModel get() {
    // Asks the provider on every call, so each view model gets whatever handle the provider
    // returns at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static VodPlayerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VodPlayerViewModel_Factory(savedStateHandleProvider);
  }

  public static VodPlayerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new VodPlayerViewModel(savedStateHandle);
  }
}
