/*
 * Dagger factory that builds a BreakingNewsViewModel. create wraps a repository provider. Each get
 * call asks that provider for a NewsServiceRepository and passes it to newInstance, which calls
 * the constructor. newInstance can also be called directly with a repository already in hand.
 */
package com.obmemex.ralvevik.viewmodel;

import com.ralvevik.data.repository.NewsServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BreakingNewsViewModel_Factory implements Factory<BreakingNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private BreakingNewsViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
  }

  @Override
  public BreakingNewsViewModel get() {
    // The provider is queried on every call, and newInstance always constructs, so each get
    // returns a new view model.
    return newInstance(apiServiceWrapperProvider.get());
  }

  public static BreakingNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider) {
    return new BreakingNewsViewModel_Factory(apiServiceWrapperProvider);
  }

  public static BreakingNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper) {
    return new BreakingNewsViewModel(apiServiceWrapper);
  }
}
