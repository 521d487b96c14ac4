/*
 * Builds LocationRepository objects from four collaborators: an Android Context,
 * SharedPreferences, a Play services FusedLocationProviderClient and a Geocoder. create keeps one
 * provider for each collaborator. Each get pulls all four in constructor order and passes them to
 * newInstance, which constructs a new repository. Callers can also call newInstance with the four
 * values themselves and skip the providers.
 */
package com.ralvevik.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<Geocoder> geocoderProvider;

  private LocationRepository_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<Geocoder> geocoderProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public LocationRepository get() {
    // Java evaluates these arguments from left to right, so the providers run in this order:
    // context, preferences, location client, geocoder. An exception from one of them means the
    // later providers are never asked.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), fusedLocationClientProvider.get(), geocoderProvider.get());
  }

  public static LocationRepository_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<Geocoder> geocoderProvider) {
    return new LocationRepository_Factory(contextProvider, sharedPreferencesProvider, fusedLocationClientProvider, geocoderProvider);
  }

  public static LocationRepository newInstance(Context context,
      SharedPreferences sharedPreferences, FusedLocationProviderClient fusedLocationClient,
      Geocoder geocoder) {
    return new LocationRepository(context, sharedPreferences, fusedLocationClient, geocoder);
  }
}
