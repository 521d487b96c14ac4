/*
 * Supplies an AppService by calling NetworkModule.provideAppService with an OkHttpClient and a
 * Gson, each taken from its own provider. The factory stores the module and providers at create
 * time and resolves nothing until get runs. get then forwards to the static method, which invokes
 * the module and null-checks the result.
 */
package com.ralvevik.di;

import com.google.gson.Gson;
import com.ralvevik.data.remote.api.AppService;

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
public final class NetworkModule_ProvideAppServiceFactory implements Factory<AppService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private NetworkModule_ProvideAppServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppService get() {
    // Both providers are queried on every get call, client before Gson, so this factory adds no
    // caching of its own.
    return provideAppService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideAppServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideAppServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static AppService provideAppService(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // A null AppService from the module raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAppService(okHttpClient, gson));
  }
}
