/*
 * Supplies a NowService by delegating to NetworkModule.provideApiService with an OkHttpClient and
 * a Gson resolved from providers. create only records the module and the two providers. Each get
 * call resolves both dependencies and passes them to the static provideApiService, which calls the
 * module and rejects a null result.
 */
package com.ralvevik.di;

import com.google.gson.Gson;
import com.ralvevik.data.remote.api.NowService;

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
public final class NetworkModule_ProvideApiServiceFactory implements Factory<NowService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NowService get() {
    // The client is fetched first, then Gson, once per get call; nothing is cached in this class.
    return provideApiService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static NowService provideApiService(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so dependents never receive a null NowService.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(okHttpClient, gson));
  }
}
