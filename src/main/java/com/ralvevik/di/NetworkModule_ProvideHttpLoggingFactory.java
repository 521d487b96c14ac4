/*
 * Supplies an HttpLoggingInterceptor by handing an AppHttpLogger from its provider to
 * NetworkModule.provideHttpLogging. get performs the provider lookup. The static method makes the
 * module call and applies the null check.
 */
package com.ralvevik.di;

import com.ralvevik.data.remote.interceptor.AppHttpLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideHttpLoggingFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  private final Provider<AppHttpLogger> loggerProvider;

  private NetworkModule_ProvideHttpLoggingFactory(NetworkModule module,
      Provider<AppHttpLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The logger is fetched again on each get call, and nothing is cached in the factory.
    return provideHttpLogging(module, loggerProvider.get());
  }

  public static NetworkModule_ProvideHttpLoggingFactory create(NetworkModule module,
      Provider<AppHttpLogger> loggerProvider) {
    return new NetworkModule_ProvideHttpLoggingFactory(module, loggerProvider);
  }

  public static HttpLoggingInterceptor provideHttpLogging(NetworkModule instance,
      AppHttpLogger logger) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLogging(logger));
  }
}
