/*
 * Supplies NewsServiceRepository to Dagger, combining four API types (NewsApi, SportsApi,
 * NowService and MiscApiService) with a CustomException object. create() keeps the five providers.
 * Each get() resolves all five and passes them to newInstance, which calls the repository
 * constructor.
 */
package com.ralvevik.data.repository;

import com.ralvevik.data.remote.api.MiscApiService;
import com.ralvevik.data.remote.api.NewsApi;
import com.ralvevik.data.remote.api.NowService;
import com.ralvevik.data.remote.api.SportsApi;
import com.ralvevik.utils.CustomException;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsServiceRepository_Factory implements Factory<NewsServiceRepository> {
  private final Provider<NewsApi> newsApiProvider;

  private final Provider<SportsApi> sportsApiProvider;

  private final Provider<NowService> nowServiceProvider;

  private final Provider<MiscApiService> miscApiServiceProvider;

  /**
   * CustomException is injected as an object, not thrown here. Its provider is resolved on every
   * get() like the API providers, and the result is handed to the repository when it is
   * constructed.
   */
  private final Provider<CustomException> customExceptionProvider;

  private NewsServiceRepository_Factory(Provider<NewsApi> newsApiProvider,
      Provider<SportsApi> sportsApiProvider, Provider<NowService> nowServiceProvider,
      Provider<MiscApiService> miscApiServiceProvider,
      Provider<CustomException> customExceptionProvider) {
    this.newsApiProvider = newsApiProvider;
    this.sportsApiProvider = sportsApiProvider;
    this.nowServiceProvider = nowServiceProvider;
    this.miscApiServiceProvider = miscApiServiceProvider;
    this.customExceptionProvider = customExceptionProvider;
  }

  @Override
  public NewsServiceRepository get() {
    // Argument order follows the constructor: news, sports, now and misc, then the exception
    // object. Since each type is distinct, a wrong order fails to compile, and a new repository is
    // built on every call.
    return newInstance(newsApiProvider.get(), sportsApiProvider.get(), nowServiceProvider.get(), miscApiServiceProvider.get(), customExceptionProvider.get());
  }

  public static NewsServiceRepository_Factory create(Provider<NewsApi> newsApiProvider,
      Provider<SportsApi> sportsApiProvider, Provider<NowService> nowServiceProvider,
      Provider<MiscApiService> miscApiServiceProvider,
      Provider<CustomException> customExceptionProvider) {
    return new NewsServiceRepository_Factory(newsApiProvider, sportsApiProvider, nowServiceProvider, miscApiServiceProvider, customExceptionProvider);
  }

  public static NewsServiceRepository newInstance(NewsApi newsApi, SportsApi sportsApi,
      NowService nowService, MiscApiService miscApiService, CustomException customException) {
    return new NewsServiceRepository(newsApi, sportsApi, nowService, miscApiService, customException);
  }
}
