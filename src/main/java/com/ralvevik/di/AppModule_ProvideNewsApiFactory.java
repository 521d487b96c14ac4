/*
 * Supplies the ApiService. get() obtains a Retrofit from retrofitProvider and hands it to the
 * module's provideNewsApi. The static helper throws via checkNotNullFromProvides if that method
 * returns null.
 */
package com.ralvevik.di;

import com.obmemex.ralvevik.services.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideNewsApiFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideNewsApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit is resolved before the module method runs, so a failure building it surfaces here,
    // ahead of provideNewsApi.
    return provideNewsApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideNewsApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideNewsApiFactory(module, retrofitProvider);
  }

  public static ApiService provideNewsApi(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApi(retrofit));
  }
}
