/*
 * Supplies a LocationClient from LocationModule.INSTANCE.provideLocationClient, which combines
 * four inputs: a Context, SharedPreferences, a FusedLocationProviderClient and a Geocoder. Each
 * input has its own provider, so this factory depends on four other bindings and holds no module
 * field. get resolves all four in that order and passes them to the static helper, which makes the
 * module call and throws NullPointerException on a null result.
 */
package com.ralvevik.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.ralvevik.utils.LocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationModule_ProvideLocationClientFactory implements Factory<LocationClient> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The Google Play services location client, handed to the module as the third argument.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<Geocoder> geocoderProvider;

  private LocationModule_ProvideLocationClientFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<Geocoder> geocoderProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public LocationClient get() {
    // All four providers are queried on every call in declaration order, and the argument order
    // must match the module method's parameter order.
    return provideLocationClient(contextProvider.get(), sharedPreferencesProvider.get(), fusedLocationClientProvider.get(), geocoderProvider.get());
  }

  public static LocationModule_ProvideLocationClientFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<Geocoder> geocoderProvider) {
    return new LocationModule_ProvideLocationClientFactory(contextProvider, sharedPreferencesProvider, fusedLocationClientProvider, geocoderProvider);
  }

  public static LocationClient provideLocationClient(Context context,
      SharedPreferences sharedPreferences, FusedLocationProviderClient fusedLocationClient,
      Geocoder geocoder) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationClient(context, sharedPreferences, fusedLocationClient, geocoder));
  }
}
