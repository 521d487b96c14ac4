/*
 * Assembles an ApiServiceWrapper by passing four network dependencies to NetworkModule's
 * provideApiServiceWrapper method. get() resolves the NewsAppService, ApiService, NewsApi and
 * SportsApi providers, then hands them with the held module to a static helper, which rejects a
 * null result. The module is stored directly rather than through a Provider, so every wrapper is
 * built by the same NetworkModule instance.
 */
package com.ralvevik.di;

import com.ralvevik.utils.ApiServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiServiceWrapperFactory implements Factory<ApiServiceWrapper> {
  private final NetworkModule module;

  private final Provider<NewsAppService> newsAppServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NewsApi> newsApiProvider;

  private final Provider<SportsApi> sportsApiProvider;

  public NetworkModule_ProvideApiServiceWrapperFactory(NetworkModule module,
      Provider<NewsAppService> newsAppServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<NewsApi> newsApiProvider, Provider<SportsApi> sportsApiProvider) {
    this.module = module;
    this.newsAppServiceProvider = newsAppServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.newsApiProvider = newsApiProvider;
    this.sportsApiProvider = sportsApiProvider;
  }

  @Override
  public ApiServiceWrapper get() {
    // The providers are resolved left to right in the order of the module method's parameters. If
    // any provider throws, no wrapper is built.
    return provideApiServiceWrapper(module, newsAppServiceProvider.get(), apiServiceProvider.get(), newsApiProvider.get(), sportsApiProvider.get());
  }

  public static NetworkModule_ProvideApiServiceWrapperFactory create(NetworkModule module,
      Provider<NewsAppService> newsAppServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<NewsApi> newsApiProvider, Provider<SportsApi> sportsApiProvider) {
    return new NetworkModule_ProvideApiServiceWrapperFactory(module, newsAppServiceProvider, apiServiceProvider, newsApiProvider, sportsApiProvider);
  }

  public static ApiServiceWrapper provideApiServiceWrapper(NetworkModule instance,
      NewsAppService newsAppService, ApiService apiService, NewsApi newsApi, SportsApi sportsApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injected code never sees a null wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideApiServiceWrapper(newsAppService, apiService, newsApi, sportsApi));
  }
}
