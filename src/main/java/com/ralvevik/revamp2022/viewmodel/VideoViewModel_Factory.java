/*
 * Builds VideoViewModel instances from an Application, a SavedStateHandle and SharedPreferences,
 * each held behind a provider. create() stores the three providers, and each get() requests a
 * value from every one and passes them to newInstance(), which calls the constructor.
 * newInstance() also lets callers supply the three values directly.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Private, so instances only come from create().
  private VideoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VideoViewModel get() {
    // Values are requested left to right in the constructor's parameter order: application, saved
    // state, then preferences. The factory keeps none of them between calls.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), sharedPreferencesProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoViewModel_Factory(applicationProvider, savedStateHandleProvider, sharedPreferencesProvider);
  }

  public static VideoViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SharedPreferences sharedPreferences) {
    return new VideoViewModel(application, savedStateHandle, sharedPreferences);
  }
}
