/*
 * Supplies an OkHttpClient by passing three interceptors, each drawn from its own provider, to
 * NetworkModule.provideHttpClient. The three are a logging interceptor, a RandomErrorInterceptor
 * and a DynamicUrlInterceptor. create only records the module and the providers. Each get call
 * resolves all three interceptors and hands them to the static provideHttpClient, which invokes
 * the module and refuses a null client.
 */
package com.ralvevik.di;

import com.ralvevik.data.remote.interceptor.DynamicUrlInterceptor;
import com.ralvevik.data.remote.interceptor.RandomErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  // Module instance whose provideHttpClient does the actual assembly; this class adds no
  // configuration of its own.
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<RandomErrorInterceptor> randomErrorProvider;

  private final Provider<DynamicUrlInterceptor> dynamicUrlInterceptorProvider;

  private NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<RandomErrorInterceptor> randomErrorProvider,
      Provider<DynamicUrlInterceptor> dynamicUrlInterceptorProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
    this.randomErrorProvider = randomErrorProvider;
    this.dynamicUrlInterceptorProvider = dynamicUrlInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are resolved left to right (logging, random error, dynamic URL), one fetch
    // each per get call. The interceptors are then passed in the same order the module method
    // declares its parameters.
    return provideHttpClient(module, loggingProvider.get(), randomErrorProvider.get(), dynamicUrlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<RandomErrorInterceptor> randomErrorProvider,
      Provider<DynamicUrlInterceptor> dynamicUrlInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, loggingProvider, randomErrorProvider, dynamicUrlInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance,
      HttpLoggingInterceptor logging, RandomErrorInterceptor randomErrorInterceptor,
      DynamicUrlInterceptor dynamicUrlInterceptor) {
    // A null client from the module triggers a NullPointerException here, so callers of get either
    // receive a client or fail immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(logging, randomErrorInterceptor, dynamicUrlInterceptor));
  }
}
