/*
 * Supplies an OkHttpClient to a Dagger graph. Each get() pulls a logging interceptor from
 * loggingProvider and passes it to the module's provideHttpClient. The static helper then runs the
 * result through checkNotNullFromProvides, which throws instead of returning null.
 */
package com.ralvevik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public AppModule_ProvideHttpClientFactory(AppModule module,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    // A fresh get() on loggingProvider runs on every call, so whether the interceptor is shared
    // depends on how that provider is scoped.
    return provideHttpClient(module, loggingProvider.get());
  }

  public static AppModule_ProvideHttpClientFactory create(AppModule module,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    return new AppModule_ProvideHttpClientFactory(module, loggingProvider);
  }

  public static OkHttpClient provideHttpClient(AppModule instance,
      HttpLoggingInterceptor logging) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(logging));
  }
}
