/*
 * Supplies a MiscApiService through NetworkModule.provideNewsAppService, feeding it an
 * OkHttpClient and a Gson from their providers. The factory keeps the module and both providers
 * from create. Each get resolves the dependencies and passes them to the static
 * provideNewsAppService, which calls the module and rejects a null result.
 */
package com.ralvevik.di;

import com.google.gson.Gson;
import com.ralvevik.data.remote.api.MiscApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideNewsAppServiceFactory implements Factory<MiscApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private NetworkModule_ProvideNewsAppServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MiscApiService get() {
    // Each get call resolves the client and then Gson, so every request reaches the module method
    // again.
    return provideNewsAppService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideNewsAppServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideNewsAppServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static MiscApiService provideNewsAppService(NetworkModule instance,
      OkHttpClient okHttpClient, Gson gson) {
    // The module method is named provideNewsAppService yet returns MiscApiService. A null return
    // raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsAppService(okHttpClient, gson));
  }
}
