/*
 * Supplies DataMigrationHelper to Dagger, wiring it to a SharedPreferences and an AppDataStore.
 * create() only stores the two providers. Each get() then reads both and passes them to
 * newInstance, which calls the constructor.
 */
package com.ralvevik.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataMigrationHelper_Factory implements Factory<DataMigrationHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  private DataMigrationHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public DataMigrationHelper get() {
    // The SharedPreferences provider is read before the AppDataStore one, matching the
    // constructor's parameter order, and a new helper is built on every call.
    return newInstance(sharedPreferencesProvider.get(), appDataStoreProvider.get());
  }

  public static DataMigrationHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new DataMigrationHelper_Factory(sharedPreferencesProvider, appDataStoreProvider);
  }

  public static DataMigrationHelper newInstance(SharedPreferences sharedPreferences,
      AppDataStore appDataStore) {
    return new DataMigrationHelper(sharedPreferences, appDataStore);
  }
}
