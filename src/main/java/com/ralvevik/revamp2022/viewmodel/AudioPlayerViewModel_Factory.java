/*
 * Builds an AudioPlayerViewModel from an Application provider. create wraps the provider, and each
 * get asks it for the Application and passes it to newInstance, so every get call constructs a new
 * view model.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioPlayerViewModel_Factory implements Factory<AudioPlayerViewModel> {
  private final Provider<Application> applicationProvider;

  private AudioPlayerViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioPlayerViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static AudioPlayerViewModel_Factory create(Provider<Application> applicationProvider) {
    return new AudioPlayerViewModel_Factory(applicationProvider);
  }

  /**
   * Static so a caller holding an Application can construct the view model without a provider or
   * factory instance.
   */
  public static AudioPlayerViewModel newInstance(Application application) {
    return new AudioPlayerViewModel(application);
  }
}
