/*
 * Builds a CustomizeNewsViewModel from a Context provider and an AppDataStore provider. create
 * stores both providers. Each get resolves the context first, then the data store, and hands both
 * to newInstance, so every call constructs a new view model.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.content.Context;

import com.ralvevik.data.AppDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomizeNewsViewModel_Factory implements Factory<CustomizeNewsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  private CustomizeNewsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public CustomizeNewsViewModel get() {
    // Arguments follow constructor order: context, then data store.
    return newInstance(contextProvider.get(), appDataStoreProvider.get());
  }

  public static CustomizeNewsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new CustomizeNewsViewModel_Factory(contextProvider, appDataStoreProvider);
  }

  /**
   * Lets a caller holding both values construct the view model without providers.
   */
  public static CustomizeNewsViewModel newInstance(Context context, AppDataStore appDataStore) {
    return new CustomizeNewsViewModel(context, appDataStore);
  }
}
