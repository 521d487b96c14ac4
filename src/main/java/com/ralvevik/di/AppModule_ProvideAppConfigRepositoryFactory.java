/*
 * Exposes an AppConfigRepositoryImpl as the AppConfigRepository that other bindings depend on, by
 * calling AppModule's provideAppConfigRepository method. get() obtains the implementation from its
 * Provider and routes it through the static helper, which rejects a null result.
 */
package com.ralvevik.di;

import com.ralvevik.content.AppConfigRepository;
import com.ralvevik.data.AppConfigRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppConfigRepositoryFactory implements Factory<AppConfigRepository> {
  /**
   * The module is held as a plain object rather than through a Provider, so every repository
   * passes through the same AppModule instance.
   */
  private final AppModule module;

  private final Provider<AppConfigRepositoryImpl> appConfigRepositoryImplProvider;

  public AppModule_ProvideAppConfigRepositoryFactory(AppModule module,
      Provider<AppConfigRepositoryImpl> appConfigRepositoryImplProvider) {
    this.module = module;
    this.appConfigRepositoryImplProvider = appConfigRepositoryImplProvider;
  }

  @Override
  public AppConfigRepository get() {
    return provideAppConfigRepository(module, appConfigRepositoryImplProvider.get());
  }

  public static AppModule_ProvideAppConfigRepositoryFactory create(AppModule module,
      Provider<AppConfigRepositoryImpl> appConfigRepositoryImplProvider) {
    return new AppModule_ProvideAppConfigRepositoryFactory(module, appConfigRepositoryImplProvider);
  }

  public static AppConfigRepository provideAppConfigRepository(AppModule instance,
      AppConfigRepositoryImpl appConfigRepositoryImpl) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so that method must always return a value for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigRepository(appConfigRepositoryImpl));
  }
}
