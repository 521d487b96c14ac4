/*
 * Supplies a SportsApi by calling NetworkModule.provideSportsApi with an OkHttpClient and a Gson
 * drawn from providers. The module and providers are recorded at create time. get resolves the
 * client and Gson and forwards them to the static provideSportsApi, which invokes the module and
 * null-checks what it returns.
 */
package com.ralvevik.di;

import com.google.gson.Gson;
import com.ralvevik.data.remote.api.SportsApi;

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
public final class NetworkModule_ProvideSportsApiFactory implements Factory<SportsApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private NetworkModule_ProvideSportsApiFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SportsApi get() {
    // Client first, Gson second, both fetched per call; no SportsApi is retained by this factory.
    return provideSportsApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideSportsApiFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideSportsApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static SportsApi provideSportsApi(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // A null SportsApi from the module causes a NullPointerException here, not a null handed to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideSportsApi(okHttpClient, gson));
  }
}
