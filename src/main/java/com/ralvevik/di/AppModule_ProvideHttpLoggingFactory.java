/*
 * Supplies an HttpLoggingInterceptor by calling provideHttpLogging on the stored AppModule each
 * time get() runs. The static helper passes the result through checkNotNullFromProvides, which
 * throws rather than returning null.
 */
package com.ralvevik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHttpLoggingFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public AppModule_ProvideHttpLoggingFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLogging(module);
  }

  // Same as calling the constructor; the factory keeps no cached instance of its own.
  public static AppModule_ProvideHttpLoggingFactory create(AppModule module) {
    return new AppModule_ProvideHttpLoggingFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLogging(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLogging());
  }
}
