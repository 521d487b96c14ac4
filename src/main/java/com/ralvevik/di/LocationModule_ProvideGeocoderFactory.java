/*
 * create wraps a context provider. get resolves it per call and returns LocationModule's Geocoder
 * for that context, and the factory caches nothing.
 */
package com.ralvevik.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the Geocoder. LocationModule is reached through INSTANCE, so no module instance is held.
 */
public final class LocationModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final Provider<Context> contextProvider;

  private LocationModule_ProvideGeocoderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(contextProvider.get());
  }

  public static LocationModule_ProvideGeocoderFactory create(Provider<Context> contextProvider) {
    return new LocationModule_ProvideGeocoderFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null from the module, so this path never yields a null
   * Geocoder.
   */
  public static Geocoder provideGeocoder(Context context) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideGeocoder(context));
  }
}
