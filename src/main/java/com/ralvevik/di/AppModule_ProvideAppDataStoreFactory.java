/*
 * Exposes an AppDataStoreImpl as an AppDataStore by passing it through AppModule's
 * provideAppDataStore method. get() resolves the implementation from its Provider, then lets the
 * static helper call the module and check the result.
 */
package com.ralvevik.di;

import com.ralvevik.content.AppDataStore;
import com.ralvevik.data.AppDataStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDataStoreFactory implements Factory<AppDataStore> {
  private final AppModule module;

  private final Provider<AppDataStoreImpl> appDataStoreImplProvider;

  public AppModule_ProvideAppDataStoreFactory(AppModule module,
      Provider<AppDataStoreImpl> appDataStoreImplProvider) {
    this.module = module;
    this.appDataStoreImplProvider = appDataStoreImplProvider;
  }

  @Override
  public AppDataStore get() {
    // The implementation is resolved on each get(), and AppModule can return it as is or swap in
    // another object.
    return provideAppDataStore(module, appDataStoreImplProvider.get());
  }

  public static AppModule_ProvideAppDataStoreFactory create(AppModule module,
      Provider<AppDataStoreImpl> appDataStoreImplProvider) {
    return new AppModule_ProvideAppDataStoreFactory(module, appDataStoreImplProvider);
  }

  public static AppDataStore provideAppDataStore(AppModule instance,
      AppDataStoreImpl appDataStoreImpl) {
    // A null return from the module method raises a NullPointerException here instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDataStore(appDataStoreImpl));
  }
}
