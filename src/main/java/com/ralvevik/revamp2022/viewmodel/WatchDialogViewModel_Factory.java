/*
 * Builds WatchDialogViewModel for Dagger from three providers: create stores them, and each get
 * call reads the application, event manager and saved state handle and passes them to newInstance.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.utils.EventManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WatchDialogViewModel_Factory implements Factory<WatchDialogViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create.
   */
  private WatchDialogViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WatchDialogViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order on
    // every call.
    return newInstance(applicationProvider.get(), eventManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static WatchDialogViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WatchDialogViewModel_Factory(applicationProvider, eventManagerProvider, savedStateHandleProvider);
  }

  /**
   * Calls the constructor directly with ready values, so it can also build the view model without
   * any providers.
   */
  public static WatchDialogViewModel newInstance(Application application,
      EventManager eventManager, SavedStateHandle savedStateHandle) {
    return new WatchDialogViewModel(application, eventManager, savedStateHandle);
  }
}
