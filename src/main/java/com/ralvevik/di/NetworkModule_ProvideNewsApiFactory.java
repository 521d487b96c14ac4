/*
 * Supplies a NewsApi by delegating to NetworkModule.provideNewsApi with an OkHttpClient and a Gson
 * obtained from providers. create only stores the module and providers. Each get resolves the two
 * dependencies and calls the static provideNewsApi, which runs the module method and fails on a
 * null return.
 */
package com.ralvevik.di;

import com.google.gson.Gson;
import com.ralvevik.data.remote.api.NewsApi;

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
public final class NetworkModule_ProvideNewsApiFactory implements Factory<NewsApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private NetworkModule_ProvideNewsApiFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NewsApi get() {
    // On every get call the client is resolved first and Gson second; the factory keeps no
    // instance between calls.
    return provideNewsApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideNewsApiFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideNewsApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static NewsApi provideNewsApi(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // checkNotNullFromProvides turns a null NewsApi from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApi(okHttpClient, gson));
  }
}
