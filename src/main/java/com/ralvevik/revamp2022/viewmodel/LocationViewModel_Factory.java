/*
 * Builds LocationViewModel objects from one Application provider. create() stores the provider,
 * and each get() reads the Application and passes it to newInstance(), which calls the
 * constructor.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<Application> applicationProvider;

  private LocationViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationViewModel get() {
    // The Application is fetched again and a new LocationViewModel is built on every call.
    return newInstance(applicationProvider.get());
  }

  public static LocationViewModel_Factory create(Provider<Application> applicationProvider) {
    return new LocationViewModel_Factory(applicationProvider);
  }

  public static LocationViewModel newInstance(Application application) {
    return new LocationViewModel(application);
  }
}
