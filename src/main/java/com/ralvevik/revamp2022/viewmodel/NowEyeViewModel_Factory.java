/*
 * Builds NowEyeViewModel instances from a single NewsAppService provider. get reads the provider
 * on each call and passes the value to newInstance, which calls the view model constructor.
 */
package com.ralvevik.revamp2022.viewmodel;

import com.ralvevik.di.NewsAppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NowEyeViewModel_Factory implements Factory<NowEyeViewModel> {
  private final Provider<NewsAppService> newsAppServiceProvider;

  public NowEyeViewModel_Factory(Provider<NewsAppService> newsAppServiceProvider) {
    this.newsAppServiceProvider = newsAppServiceProvider;
  }

  @Override
  public NowEyeViewModel get() {
    // Each call yields a new view model.
    return newInstance(newsAppServiceProvider.get());
  }

  /**
   * Creates a new factory on every call, with no caching.
   */
  public static NowEyeViewModel_Factory create(Provider<NewsAppService> newsAppServiceProvider) {
    return new NowEyeViewModel_Factory(newsAppServiceProvider);
  }

  public static NowEyeViewModel newInstance(NewsAppService newsAppService) {
    return new NowEyeViewModel(newsAppService);
  }
}
