/*
 * Builds WebViewViewModel instances for Dagger from an Application provider and a SavedStateHandle
 * provider. create stores both providers, and get draws one value from each and passes them to
 * newInstance.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private WebViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WebViewViewModel get() {
    // The Application is queried before the state handle, and each call constructs a new
    // WebViewViewModel; newInstance bypasses the providers when the values are already at hand.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static WebViewViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WebViewViewModel_Factory(applicationProvider, savedStateHandleProvider);
  }

  public static WebViewViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new WebViewViewModel(application, savedStateHandle);
  }
}
