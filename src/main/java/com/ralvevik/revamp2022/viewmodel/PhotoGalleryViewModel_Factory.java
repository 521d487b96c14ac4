/*
 * Builds PhotoGalleryViewModel objects for Dagger from one SavedStateHandle provider. create wraps
 * the provider, and get reads it and passes the handle to newInstance, which calls the
 * constructor.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoGalleryViewModel_Factory implements Factory<PhotoGalleryViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private PhotoGalleryViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider) {
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public PhotoGalleryViewModel get() {
    // The provider is read again on each call, and each call returns a new view model.
    return newInstance(stateHandleProvider.get());
  }

  public static PhotoGalleryViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider) {
    return new PhotoGalleryViewModel_Factory(stateHandleProvider);
  }

  public static PhotoGalleryViewModel newInstance(SavedStateHandle stateHandle) {
    return new PhotoGalleryViewModel(stateHandle);
  }
}
